/*
 * Checks each scoring rule of the constraint provider alone with OptaPlanner's ConstraintVerifier.
 * Each check hands the rule hand-built shifts, availabilities and settings and asserts the total
 * weight it yields. Fixtures share one ward spot needing nursing, one contract, Ann with nursing,
 * and Bob with nursing and surgery. All times are whole hours in UTC from one anchor Monday, so
 * weights are match counts or minutes that can be traced by hand.
 */
package org.bravotia.employeerostering.service.solver;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.Set;

import org.bravotia.employeerostering.domain.common.AbstractPersistable;
import org.bravotia.employeerostering.domain.contract.Contract;
import org.bravotia.employeerostering.domain.employee.Employee;
import org.bravotia.employeerostering.domain.employee.EmployeeAvailability;
import org.bravotia.employeerostering.domain.employee.EmployeeAvailabilityState;
import org.bravotia.employeerostering.domain.roster.Roster;
import org.bravotia.employeerostering.domain.roster.RosterState;
import org.bravotia.employeerostering.domain.shift.Shift;
import org.bravotia.employeerostering.domain.skill.Skill;
import org.bravotia.employeerostering.domain.spot.Spot;
import org.bravotia.employeerostering.domain.tenant.RosterConstraintConfiguration;
import org.junit.jupiter.api.Test;
import org.optaplanner.test.api.score.stream.ConstraintVerifier;

class EmployeeRosteringConstraintProviderTest {

    /**
     * Anchor day; the weekly grouping checks rely on it being a Monday.
     */
    private static final LocalDate MONDAY = LocalDate.of(2030, 1, 7);

    /**
     * Built from the provider, the solution class and Shift as planning entity; each verifyThat
     * picks one constraint method by reference.
     */
    private final ConstraintVerifier<EmployeeRosteringConstraintProvider, Roster> constraintVerifier =
            ConstraintVerifier.build(new EmployeeRosteringConstraintProvider(), Roster.class, Shift.class);

    /**
     * Field initialisers run in written order, so this counter must come before the fixtures that
     * call withId, or their ids would start at 0 and later repeat.
     */
    private long nextId = 1;
    private final Skill nursing = withId(new Skill(0, "Nursing"));
    private final Skill surgery = withId(new Skill(0, "Surgery"));
    private final Spot ward = withId(new Spot(0, "Ward", Set.of(nursing)));
    /**
     * Maxima in minutes per day, week, month and year: 480, 600, 900 and 1200, as the over-minutes
     * in contractMaximaPerPeriodByMinutesOver confirm.
     */
    private final Contract contract = withId(new Contract(0, "Limited", 480, 600, 900, 1200));
    private final Employee ann = withId(new Employee(0, "Ann", contract, Set.of(nursing)));
    private final Employee bob = withId(new Employee(0, "Bob", contract, Set.of(nursing, surgery)));

    /**
     * Gives the next id and returns the same object, so building and numbering fit one expression.
     */
    private <T extends AbstractPersistable> T withId(T persistable) {
        persistable.setId(nextId++);
        return persistable;
    }

    private static OffsetDateTime at(LocalDate date, int hour) {
        // A fixed UTC offset makes each hour an exact instant, with no daylight change altering a
        // duration.
        return date.atTime(hour, 0).atOffset(ZoneOffset.UTC);
    }

    /**
     * Start and end share one date, so a shift crossing midnight can't be built here; 16 to 20 is
     * 240 minutes.
     */
    private Shift shift(Employee employee, LocalDate date, int startHour, int endHour) {
        Shift shift = withId(new Shift(0, ward, at(date, startHour), at(date, endHour)));
        shift.setEmployee(employee);
        return shift;
    }

    private EmployeeAvailability availability(Employee employee, int startHour, int endHour,
            EmployeeAvailabilityState state) {
        // Availabilities always fall on MONDAY.
        return withId(new EmployeeAvailability(0, employee, at(MONDAY, startHour), at(MONDAY, endHour), state));
    }

    /**
     * Only the time zone is set, to UTC, matching the shift offsets.
     */
    private static RosterState rosterState() {
        RosterState rosterState = new RosterState();
        rosterState.setTimeZone(ZoneId.of("UTC"));
        return rosterState;
    }

    @Test
    void requiredSkill() {
        Shift surgeryShift = shift(ann, MONDAY, 8, 16);
        surgeryShift.setRequiredSkillSet(Set.of(surgery));
        // Ann lacks surgery and Cat lacks nursing, one match each. Bob has both skills, and the
        // unassigned shift is skipped, so the total is 2.
        constraintVerifier.verifyThat(EmployeeRosteringConstraintProvider::requiredSkill)
                .given(surgeryShift, shift(bob, MONDAY, 8, 16), shift(null, MONDAY, 8, 16),
                        shift(withId(new Employee(0, "Cat", contract, Set.of())), MONDAY, 8, 16))
                .penalizesBy(2);
    }

    /**
     * Ann's 08 to 16 shift overlaps her 14 to 20 slot by 120 minutes and touches her 16 to 18 slot
     * with no overlap. Bob's 17 to 20 slot misses his shift, so each rule totals 120.
     */
    private Object[] shiftsOverlappingAvailabilities(EmployeeAvailabilityState state) {
        return new Object[] { shift(ann, MONDAY, 8, 16), shift(bob, MONDAY, 8, 16), availability(ann, 14, 20, state),
                availability(ann, 16, 18, state), availability(bob, 17, 20, state) };
    }

    @Test
    void availabilitiesByMinutesOfOverlap() {
        constraintVerifier.verifyThat(EmployeeRosteringConstraintProvider::unavailableTimeSlot)
                .given(shiftsOverlappingAvailabilities(EmployeeAvailabilityState.UNAVAILABLE)).penalizesBy(120);
        constraintVerifier.verifyThat(EmployeeRosteringConstraintProvider::undesiredTimeSlot)
                .given(shiftsOverlappingAvailabilities(EmployeeAvailabilityState.UNDESIRED)).penalizesBy(120);
        constraintVerifier.verifyThat(EmployeeRosteringConstraintProvider::desiredTimeSlot)
                .given(shiftsOverlappingAvailabilities(EmployeeAvailabilityState.DESIRED)).rewardsWith(120);
        // A desired slot doesn't match the unavailable rule, so it scores nothing there.
        constraintVerifier.verifyThat(EmployeeRosteringConstraintProvider::unavailableTimeSlot)
                .given(shiftsOverlappingAvailabilities(EmployeeAvailabilityState.DESIRED)).penalizesBy(0);
    }

    @Test
    void overlappingShiftsByMinutes() {
        // Ann's 08 to 16 and 15 to 20 overlap by 60 minutes, while 15 to 20 and 20 to 22 only
        // touch. Bob works alone, and the two unassigned shifts don't clash with each other, so
        // the total is 60.
        constraintVerifier.verifyThat(EmployeeRosteringConstraintProvider::noOverlappingShifts)
                .given(shift(ann, MONDAY, 8, 16), shift(ann, MONDAY, 15, 20), shift(ann, MONDAY, 20, 22),
                        shift(bob, MONDAY, 8, 16), shift(null, MONDAY, 8, 16), shift(null, MONDAY, 8, 16))
                .penalizesBy(60);
    }

    @Test
    void consecutiveShiftsAndBreaks() {
        Object[] shifts = { shift(ann, MONDAY, 0, 8), shift(ann, MONDAY, 8, 16), shift(ann, MONDAY, 16, 20),
                shift(bob, MONDAY, 0, 8), shift(bob, MONDAY, 8, 16), shift(bob, MONDAY.plusDays(1), 0, 8),
                shift(bob, MONDAY.plusDays(1), 18, 20) };
        // Ann's three back-to-back shifts from 00:00 to 20:00 give one match. Bob's two adjacent
        // shifts are allowed, and his next-day shift starts 8 hours later, so it doesn't extend
        // the chain.
        constraintVerifier.verifyThat(EmployeeRosteringConstraintProvider::noMoreThan2ConsecutiveShifts)
                .given(shifts).penalizesBy(1);
        // Ann's 08:00 to 16:00 and Bob's 16:00 to 00:00 are 120 minutes short; Bob's 08:00 to 18:00 is 10 hours.
        constraintVerifier
                .verifyThat(EmployeeRosteringConstraintProvider::breakBetweenNonConsecutiveShiftsAtLeast10Hours)
                .given(shifts).penalizesBy(240);
    }

    @Test
    void contractMaximaPerPeriodByMinutesOver() {
        RosterConstraintConfiguration configuration = new RosterConstraintConfiguration(0);
        // With weeks starting Tuesday, Monday's shifts fall in one week and Tuesday's and
        // Wednesday's in the next; a Monday start would put all 1440 minutes in one week.
        configuration.setWeekStartDay(DayOfWeek.TUESDAY);
        // The unassigned 20-hour shift must count for nobody, or Monday's daily total would be far
        // above 720.
        Object[] facts = { rosterState(), configuration,
                shift(ann, MONDAY, 0, 6), shift(ann, MONDAY, 12, 18), shift(ann, MONDAY.plusDays(1), 0, 6),
                shift(ann, MONDAY.plusDays(2), 0, 6), shift(ann, MONDAY.plusDays(30), 0, 6),
                shift(bob, MONDAY.plusDays(365), 0, 6), shift(null, MONDAY, 0, 20) };
        // Day: 720 on Monday (240 over); weeks from Tuesday: 720 and 720 (120 over each); month: 1440 (540 over);
        // year: Ann 1800 in 2030 (600 over), Bob alone in 2031.
        constraintVerifier.verifyThat(EmployeeRosteringConstraintProvider::contractMaximumDailyMinutes)
                .given(facts).penalizesBy(240);
        // Two weeks of 720 against a 600 maximum give 120 each, 240 in all.
        constraintVerifier.verifyThat(EmployeeRosteringConstraintProvider::contractMaximumWeeklyMinutes)
                .given(facts).penalizesBy(240);
        constraintVerifier.verifyThat(EmployeeRosteringConstraintProvider::contractMaximumMonthlyMinutes)
                .given(facts).penalizesBy(540);
        constraintVerifier.verifyThat(EmployeeRosteringConstraintProvider::contractMaximumYearlyMinutes)
                .given(facts).penalizesBy(600);
    }

    @Test
    void unassignedAndChangedEmployees() {
        Shift unassigned = shift(null, MONDAY, 8, 16);
        unassigned.setOriginalEmployee(ann);
        unassigned.setRotationEmployee(ann);
        Shift reassigned = shift(bob, MONDAY, 8, 16);
        reassigned.setOriginalEmployee(ann);
        reassigned.setRotationEmployee(ann);
        Shift kept = shift(ann, MONDAY, 8, 16);
        kept.setOriginalEmployee(ann);
        kept.setRotationEmployee(ann);
        Object[] shifts = { unassigned, reassigned, kept, shift(bob, MONDAY, 8, 16) };
        // Only the shift with no employee counts toward this rule, giving 1.
        constraintVerifier.verifyThat(EmployeeRosteringConstraintProvider::assignEveryShift)
                .given(shifts).penalizesBy(1);
        // The unassigned and reassigned shifts differ from their original Ann and count. The kept
        // shift matches, and Bob's last shift has no original employee, so it is skipped.
        constraintVerifier.verifyThat(EmployeeRosteringConstraintProvider::notOriginalEmployee)
                .given(shifts).penalizesBy(2);
        // Same reasoning with the rotation employee, also giving 2.
        constraintVerifier.verifyThat(EmployeeRosteringConstraintProvider::notRotationEmployee)
                .given(shifts).penalizesBy(2);
    }
}
