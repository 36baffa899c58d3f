/*
 * Builds one night time bucket on a ward, from 22:00 to 06:00 on Mondays and Tuesdays, with Ann
 * seated on rotation day 0 and Bob on day 1. Through createShift it checks that other days give no
 * shift, that times resolve in the given zone across midnight, and that a seat chooses the
 * employee.
 */
package org.bravotia.employeerostering.domain.rotation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import org.bravotia.employeerostering.domain.contract.Contract;
import org.bravotia.employeerostering.domain.employee.Employee;
import org.bravotia.employeerostering.domain.shift.Shift;
import org.bravotia.employeerostering.domain.skill.Skill;
import org.bravotia.employeerostering.domain.spot.Spot;
import org.junit.jupiter.api.Test;

class TimeBucketTest {

    private static final ZoneId ZONE = ZoneId.of("Europe/Brussels");
    /**
     * 2030-01-07 falls on a Monday, so plusDays(1) is a Tuesday and plusDays(2) a Wednesday.
     */
    private static final LocalDate MONDAY = LocalDate.of(2030, 1, 7);

    private final Employee ann = new Employee(1, "Ann", new Contract(1, "Contract"), Set.of());
    private final Employee bob = new Employee(1, "Bob", new Contract(1, "Contract"), Set.of());
    private final Skill nursing = new Skill(1, "Nursing");
    /**
     * The end time comes before the start time, so each shift ends on the following day. JUnit
     * builds a new test instance per test, so the skill set added in one test does not reach the
     * others.
     */
    private final TimeBucket night = new TimeBucket(1, new Spot(1, "Ward", Set.of()), LocalTime.of(22, 0),
            LocalTime.of(6, 0), EnumSet.of(DayOfWeek.MONDAY, DayOfWeek.TUESDAY),
            List.of(new Seat(0, ann), new Seat(1, bob)));

    @Test
    void noShiftOnDayNotRepeated() {
        // Wednesday is not in the repeat set, so the Optional is empty.
        assertTrue(night.createShift(MONDAY.plusDays(2), 0, ZONE).isEmpty());
    }

    @Test
    void shiftEndsNextDayInTenantZone() {
        night.setAdditionalSkillSet(Set.of(nursing));
        // The second argument is the day in the rotation, which picks the seat independently of
        // the date.
        Shift shift = night.createShift(MONDAY, 0, ZONE).orElseThrow();
        // 22:00 Monday to 06:00 Tuesday in Europe/Brussels is 8 hours, so the length is 480
        // minutes.
        assertEquals(MONDAY.atTime(22, 0).atZone(ZONE).toInstant(), shift.getStartDateTime().toInstant());
        assertEquals(MONDAY.plusDays(1).atTime(6, 0).atZone(ZONE).toInstant(), shift.getEndDateTime().toInstant());
        assertEquals(480, shift.getLengthInMinutes());
        // The spot requires no skills, so the required set comes only from the bucket's additional
        // skill set.
        assertEquals(Set.of(nursing), shift.getRequiredSkillSet());
    }

    @Test
    void seatOfRotationDayGivesEmployee() {
        // Rotation day 1 matches Bob's seat, so he becomes both the rotation employee and the
        // assigned employee.
        Shift shift = night.createShift(MONDAY.plusDays(1), 1, ZONE).orElseThrow();
        assertEquals(bob, shift.getRotationEmployee());
        assertEquals(bob, shift.getEmployee());
        // No seat exists for rotation day 5, so the shift is created but nobody is assigned to it.
        Shift unseated = night.createShift(MONDAY, 5, ZONE).orElseThrow();
        assertNull(unseated.getRotationEmployee());
        assertNull(unseated.getEmployee());
    }
}
