/*
 * Defines the rules OptaPlanner uses to score a roster, drawing on shifts, employee
 * availabilities, contracts, and the tenant's roster state and configuration. Most rules start
 * from assignedShifts, the shifts that have an employee, and pair or group them by that employee.
 * Time overlaps are measured in whole minutes by overlapMinutes and reused as penalty or reward
 * weights. Rules about unassigned shifts or changed employees read all shifts through
 * fromUnfiltered.
 */
package org.bravotia.employeerostering.service.solver;

import static org.optaplanner.core.api.score.stream.ConstraintCollectors.sumLong;
import static org.optaplanner.core.api.score.stream.Joiners.equal;
import static org.optaplanner.core.api.score.stream.Joiners.lessThan;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.temporal.TemporalAdjusters;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Function;

import org.bravotia.employeerostering.domain.contract.Contract;
import org.bravotia.employeerostering.domain.employee.EmployeeAvailability;
import org.bravotia.employeerostering.domain.employee.EmployeeAvailabilityState;
import org.bravotia.employeerostering.domain.roster.RosterState;
import org.bravotia.employeerostering.domain.shift.Shift;
import org.bravotia.employeerostering.domain.skill.Skill;
import org.bravotia.employeerostering.domain.tenant.RosterConstraintConfiguration;
import org.optaplanner.core.api.score.stream.Constraint;
import org.optaplanner.core.api.score.stream.ConstraintFactory;
import org.optaplanner.core.api.score.stream.ConstraintProvider;
import org.optaplanner.core.api.score.stream.bi.BiConstraintStream;
import org.optaplanner.core.api.score.stream.uni.UniConstraintStream;

/**
 * The rostering rules; each constraint is named after its weight in {@link RosterConstraintConfiguration}.
 */
public class EmployeeRosteringConstraintProvider implements ConstraintProvider {

    /**
     * Ten hours in minutes, used both as the break threshold and as the base of the break penalty.
     */
    private static final long MINIMUM_BREAK_MINUTES = 10 * 60;

    @Override
    public Constraint[] defineConstraints(ConstraintFactory constraintFactory) {
        return new Constraint[] {
                requiredSkill(constraintFactory),
                unavailableTimeSlot(constraintFactory),
                noOverlappingShifts(constraintFactory),
                noMoreThan2ConsecutiveShifts(constraintFactory),
                breakBetweenNonConsecutiveShiftsAtLeast10Hours(constraintFactory),
                contractMaximumDailyMinutes(constraintFactory),
                contractMaximumWeeklyMinutes(constraintFactory),
                contractMaximumMonthlyMinutes(constraintFactory),
                contractMaximumYearlyMinutes(constraintFactory),
                assignEveryShift(constraintFactory),
                notOriginalEmployee(constraintFactory),
                undesiredTimeSlot(constraintFactory),
                desiredTimeSlot(constraintFactory),
                notRotationEmployee(constraintFactory)
        };
    }

    /**
     * Shifts with no employee are dropped here, so later joins and employee getters never see
     * null.
     */
    private static UniConstraintStream<Shift> assignedShifts(ConstraintFactory constraintFactory) {
        return constraintFactory.from(Shift.class).filter(shift -> shift.getEmployee() != null);
    }

    /**
     * The overlap runs from the later start to the earlier end, clamped at zero. For example,
     * 06:00–14:00 and 12:00–22:00 share 12:00–14:00, 120 minutes, while shifts that only touch or
     * lie apart give 0.
     */
    private static long overlapMinutes(OffsetDateTime start1, OffsetDateTime end1,
            OffsetDateTime start2, OffsetDateTime end2) {
        OffsetDateTime start = start1.isAfter(start2) ? start1 : start2;
        OffsetDateTime end = end1.isBefore(end2) ? end1 : end2;
        return Math.max(0, Duration.between(start, end).toMinutes());
    }

    private static long overlapMinutes(Shift shift, Shift otherShift) {
        return overlapMinutes(shift.getStartDateTime(), shift.getEndDateTime(),
                otherShift.getStartDateTime(), otherShift.getEndDateTime());
    }

    private static long overlapMinutes(EmployeeAvailability availability, Shift shift) {
        return overlapMinutes(availability.getStartDateTime(), availability.getEndDateTime(),
                shift.getStartDateTime(), shift.getEndDateTime());
    }

    /**
     * The needed skills are the spot's plus the shift's own, copied into a new set so addAll
     * leaves the spot's set untouched. There is one match per shift, however many skills are
     * missing.
     */
    Constraint requiredSkill(ConstraintFactory constraintFactory) {
        return assignedShifts(constraintFactory)
                .filter(shift -> {
                    Set<Skill> requiredSkillSet = new HashSet<>(shift.getSpot().getRequiredSkillSet());
                    requiredSkillSet.addAll(shift.getRequiredSkillSet());
                    return !shift.getEmployee().getSkillProficiencySet().containsAll(requiredSkillSet);
                })
                .penalizeConfigurable("requiredSkill");
    }

    /**
     * Pairs each availability in the given state with the same employee's shifts that overlap it
     * by at least a minute; the three rules below weigh each pair by that overlap.
     */
    private static BiConstraintStream<EmployeeAvailability, Shift> overlappingAvailabilities(
            ConstraintFactory constraintFactory, EmployeeAvailabilityState state) {
        return constraintFactory.from(EmployeeAvailability.class)
                .filter(availability -> availability.getState() == state)
                .join(Shift.class, equal(EmployeeAvailability::getEmployee, Shift::getEmployee))
                .filter((availability, shift) -> overlapMinutes(availability, shift) > 0);
    }

    /**
     * A full-day unavailability over a 06:00–14:00 shift on that day is penalized 480.
     */
    Constraint unavailableTimeSlot(ConstraintFactory constraintFactory) {
        return overlappingAvailabilities(constraintFactory, EmployeeAvailabilityState.UNAVAILABLE)
                .penalizeConfigurableLong("unavailableTimeSlot", EmployeeRosteringConstraintProvider::overlapMinutes);
    }

    Constraint undesiredTimeSlot(ConstraintFactory constraintFactory) {
        return overlappingAvailabilities(constraintFactory, EmployeeAvailabilityState.UNDESIRED)
                .penalizeConfigurableLong("undesiredTimeSlot", EmployeeRosteringConstraintProvider::overlapMinutes);
    }

    /**
     * Same pairing as the two rules above, but rewards the overlap instead of penalizing it.
     */
    Constraint desiredTimeSlot(ConstraintFactory constraintFactory) {
        return overlappingAvailabilities(constraintFactory, EmployeeAvailabilityState.DESIRED)
                .rewardConfigurableLong("desiredTimeSlot", EmployeeRosteringConstraintProvider::overlapMinutes);
    }

    /**
     * lessThan on id counts each overlapping pair once and never pairs a shift with itself; the
     * weight is the overlap in minutes.
     */
    Constraint noOverlappingShifts(ConstraintFactory constraintFactory) {
        return assignedShifts(constraintFactory)
                .join(Shift.class, equal(Shift::getEmployee), lessThan(Shift::getId))
                .filter((shift, otherShift) -> overlapMinutes(shift, otherShift) > 0)
                .penalizeConfigurableLong("noOverlappingShifts", EmployeeRosteringConstraintProvider::overlapMinutes);
    }

    /**
     * Matches chains of three shifts where each starts exactly when the previous one ends; isEqual
     * compares instants, so differing offsets still match. A run of four back-to-back shifts holds
     * two such chains and is penalized twice.
     */
    Constraint noMoreThan2ConsecutiveShifts(ConstraintFactory constraintFactory) {
        return assignedShifts(constraintFactory)
                .join(Shift.class, equal(Shift::getEmployee))
                .filter((first, second) -> first.getEndDateTime().isEqual(second.getStartDateTime()))
                .join(Shift.class, equal((first, second) -> second.getEmployee(), Shift::getEmployee))
                .filter((first, second, third) -> second.getEndDateTime().isEqual(third.getStartDateTime()))
                .penalizeConfigurable("noMoreThan2ConsecutiveShifts");
    }

    /**
     * Covers true gaps only: back-to-back shifts fall to the consecutive rule and overlapping ones
     * to noOverlappingShifts. The penalty is the missing break: 22:00 to 06:00 leaves 480 minutes,
     * so the penalty is 600 − 480 = 120.
     */
    Constraint breakBetweenNonConsecutiveShiftsAtLeast10Hours(ConstraintFactory constraintFactory) {
        return assignedShifts(constraintFactory)
                .join(Shift.class, equal(Shift::getEmployee))
                .filter((first, second) -> second.getStartDateTime().isAfter(first.getEndDateTime())
                        && breakMinutes(first, second) < MINIMUM_BREAK_MINUTES)
                .penalizeConfigurableLong("breakBetweenNonConsecutiveShiftsAtLeast10Hours",
                        (first, second) -> MINIMUM_BREAK_MINUTES - breakMinutes(first, second));
    }

    /**
     * Only called for pairs whose second shift starts after the first ends, so the result is never
     * negative.
     */
    private static long breakMinutes(Shift first, Shift second) {
        return Duration.between(first.getEndDateTime(), second.getStartDateTime()).toMinutes();
    }

    Constraint contractMaximumDailyMinutes(ConstraintFactory constraintFactory) {
        return contractMaximumMinutes(constraintFactory, "contractMaximumDailyMinutes",
                Contract::getMaximumMinutesPerDay, (date, weekStartDay) -> date);
    }

    Constraint contractMaximumWeeklyMinutes(ConstraintFactory constraintFactory) {
        // previousOrSame maps a date to the latest configured week start day on or before it, so a
        // shift starting on that day stays in its own week.
        return contractMaximumMinutes(constraintFactory, "contractMaximumWeeklyMinutes",
                Contract::getMaximumMinutesPerWeek,
                (date, weekStartDay) -> date.with(TemporalAdjusters.previousOrSame(weekStartDay)));
    }

    Constraint contractMaximumMonthlyMinutes(ConstraintFactory constraintFactory) {
        return contractMaximumMinutes(constraintFactory, "contractMaximumMonthlyMinutes",
                Contract::getMaximumMinutesPerMonth, (date, weekStartDay) -> date.withDayOfMonth(1));
    }

    Constraint contractMaximumYearlyMinutes(ConstraintFactory constraintFactory) {
        return contractMaximumMinutes(constraintFactory, "contractMaximumYearlyMinutes",
                Contract::getMaximumMinutesPerYear, (date, weekStartDay) -> date.withDayOfYear(1));
    }

    /**
     * Sums an employee's shift minutes per period, by each shift's start date in the tenant's zone, and penalizes
     * the minutes over the contract's maximum for that period.
     */
    private static Constraint contractMaximumMinutes(ConstraintFactory constraintFactory, String name,
            Function<Contract, Integer> maximumFunction, BiFunction<LocalDate, DayOfWeek, LocalDate> periodStart) {
        // Contracts with a null maximum of this kind are skipped. The joins have no joiners, so
        // each shift is paired with every roster state and configuration; the sums hold only with
        // one of each in the problem. A shift counts wholly in the period of its start date. For
        // example, a maximum of 600 against 720 summed minutes gives a penalty of 120.
        return assignedShifts(constraintFactory)
                .filter(shift -> maximumFunction.apply(shift.getEmployee().getContract()) != null)
                .join(RosterState.class)
                .join(RosterConstraintConfiguration.class)
                .groupBy((shift, rosterState, configuration) -> shift.getEmployee(),
                        (shift, rosterState, configuration) -> periodStart.apply(
                                shift.getStartDateTime().atZoneSameInstant(rosterState.getTimeZone()).toLocalDate(),
                                configuration.getWeekStartDay()),
                        sumLong((shift, rosterState, configuration) -> shift.getLengthInMinutes()))
                .filter((employee, start, minutes) -> minutes > maximumFunction.apply(employee.getContract()))
                .penalizeConfigurableLong(name,
                        (employee, start, minutes) -> minutes - maximumFunction.apply(employee.getContract()));
    }

    /**
     * fromUnfiltered also passes shifts whose employee is uninitialized, which from can leave out;
     * each shift without an employee is penalized once.
     */
    Constraint assignEveryShift(ConstraintFactory constraintFactory) {
        return constraintFactory.fromUnfiltered(Shift.class)
                .filter(shift -> shift.getEmployee() == null)
                .penalizeConfigurable("assignEveryShift");
    }

    /**
     * Only shifts with an original employee count, which RosterGenerator sets for the published
     * week. Moving such a shift to someone else, or to nobody, is penalized once.
     */
    Constraint notOriginalEmployee(ConstraintFactory constraintFactory) {
        return constraintFactory.fromUnfiltered(Shift.class)
                .filter(shift -> shift.getOriginalEmployee() != null
                        && !shift.getOriginalEmployee().equals(shift.getEmployee()))
                .penalizeConfigurable("notOriginalEmployee");
    }

    /**
     * The same check against the rotation employee; a shift with no rotation employee never
     * matches.
     */
    Constraint notRotationEmployee(ConstraintFactory constraintFactory) {
        return constraintFactory.fromUnfiltered(Shift.class)
                .filter(shift -> shift.getRotationEmployee() != null
                        && !shift.getRotationEmployee().equals(shift.getEmployee()))
                .penalizeConfigurable("notRotationEmployee");
    }
}
