/*
 * A recurring slot at a spot: a daily start and end time, the weekdays it repeats on, extra
 * required skills, and seats that give an employee per rotation day. createShift turns the bucket
 * into one concrete Shift for a date, rotation day and time zone, and it is the only logic here.
 * Skills, weekdays and seats load eagerly, so they are already present when createShift reads
 * them.
 */
package org.bravotia.employeerostering.domain.rotation;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import javax.persistence.ElementCollection;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.OrderColumn;
import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import org.bravotia.employeerostering.domain.common.AbstractPersistable;
import org.bravotia.employeerostering.domain.shift.Shift;
import org.bravotia.employeerostering.domain.skill.Skill;
import org.bravotia.employeerostering.domain.spot.Spot;

@Entity
public class TimeBucket extends AbstractPersistable {

    @NotNull
    @ManyToOne
    private Spot spot;

    @NotNull
    private LocalTime startTime;

    /**
     * An end time not after the start time means the next day.
     */
    @NotNull
    private LocalTime endTime;

    @NotNull
    @ManyToMany(fetch = FetchType.EAGER)
    private Set<Skill> additionalSkillSet = new HashSet<>();

    @NotNull
    @Enumerated(EnumType.STRING)
    @ElementCollection(fetch = FetchType.EAGER)
    private Set<DayOfWeek> repeatOnDaySet = EnumSet.noneOf(DayOfWeek.class);

    @NotNull
    @Valid
    @ElementCollection(fetch = FetchType.EAGER)
    @OrderColumn
    private List<Seat> seatList = new ArrayList<>();

    public TimeBucket() {
    }

    public TimeBucket(Integer tenantId, Spot spot, LocalTime startTime, LocalTime endTime,
            Set<DayOfWeek> repeatOnDaySet, List<Seat> seatList) {
        super(tenantId);
        this.spot = spot;
        this.startTime = startTime;
        this.endTime = endTime;
        this.repeatOnDaySet = repeatOnDaySet;
        this.seatList = seatList;
    }

    /**
     * The shift of this time bucket on a date, if it repeats on that date's day of week. Its times are the date at
     * the start and end time in the time zone; its rotation employee, and first employee, is the employee of the
     * seat of that rotation day, if any.
     */
    public Optional<Shift> createShift(LocalDate date, int rotationDay, ZoneId timeZone) {
        // Dates on other weekdays give an empty result, so an empty repeatOnDaySet never yields a
        // shift.
        if (!repeatOnDaySet.contains(date.getDayOfWeek())) {
            return Optional.empty();
        }
        // Equal start and end times count as crossing midnight. So 08:00 to 08:00 ends at 08:00
        // the next date, and 22:00 to 06:00 ends at 06:00 the next date.
        LocalDate endDate = endTime.isAfter(startTime) ? date : date.plusDays(1);
        // atZone resolves local times in a daylight-saving gap or overlap by java.time rules. A
        // shift across a clock change can therefore be an hour shorter or longer than its
        // wall-clock span.
        Shift shift = new Shift(tenantId, spot, date.atTime(startTime).atZone(timeZone).toOffsetDateTime(),
                endDate.atTime(endTime).atZone(timeZone).toOffsetDateTime());
        // Copies the skills so later edits to the shift's set leave the bucket unchanged.
        shift.setRequiredSkillSet(new HashSet<>(additionalSkillSet));
        // Only the first seat with this rotation day counts. If there is none, both employee
        // fields stay null and the shift starts unassigned.
        seatList.stream()
                .filter(seat -> seat.getDayInRotation() == rotationDay)
                .findFirst()
                .ifPresent(seat -> {
                    // The seat's employee becomes both the rotation employee and the current
                    // assignment, so the shift starts with its planned employee in place.
                    shift.setRotationEmployee(seat.getEmployee());
                    shift.setEmployee(seat.getEmployee());
                });
        return Optional.of(shift);
    }

    public Spot getSpot() {
        return spot;
    }

    public void setSpot(Spot spot) {
        this.spot = spot;
    }

    public LocalTime getStartTime() {
        return startTime;
    }

    public void setStartTime(LocalTime startTime) {
        this.startTime = startTime;
    }

    public LocalTime getEndTime() {
        return endTime;
    }

    public void setEndTime(LocalTime endTime) {
        this.endTime = endTime;
    }

    public Set<Skill> getAdditionalSkillSet() {
        return additionalSkillSet;
    }

    public void setAdditionalSkillSet(Set<Skill> additionalSkillSet) {
        this.additionalSkillSet = additionalSkillSet;
    }

    public Set<DayOfWeek> getRepeatOnDaySet() {
        return repeatOnDaySet;
    }

    public void setRepeatOnDaySet(Set<DayOfWeek> repeatOnDaySet) {
        this.repeatOnDaySet = repeatOnDaySet;
    }

    public List<Seat> getSeatList() {
        return seatList;
    }

    public void setSeatList(List<Seat> seatList) {
        this.seatList = seatList;
    }
}
