/*
 * Holds one tenant's weight for every solver constraint, plus the day its week starts on, as a
 * persisted entity that OptaPlanner reads as the constraint configuration. The solver pairs each
 * @ConstraintWeight field with the constraint whose name equals the annotation's string, so
 * renaming a constraint means changing that string too. Each weight is a hard/medium/soft score,
 * and scores compare on hard first, then medium, then soft, so any difference in hard outranks
 * every medium or soft difference. By default nine constraints weigh one hard point,
 * assignEveryShift weighs one medium point, and four weigh soft points.
 */
package org.bravotia.employeerostering.domain.tenant;

import java.time.DayOfWeek;

import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.validation.constraints.NotNull;

import org.bravotia.employeerostering.domain.common.AbstractPersistable;
import org.optaplanner.core.api.domain.constraintweight.ConstraintConfiguration;
import org.optaplanner.core.api.domain.constraintweight.ConstraintWeight;
import org.optaplanner.core.api.score.buildin.hardmediumsoftlong.HardMediumSoftLongScore;
import org.optaplanner.persistence.jpa.api.score.buildin.hardmediumsoftlong.HardMediumSoftLongScoreConverter;

/**
 * The weights of the solver's constraints for one tenant; each constraint is named after its field.
 */
@Entity
@ConstraintConfiguration
public class RosterConstraintConfiguration extends AbstractPersistable {

    /**
     * Stored as the day's name, such as MONDAY, rather than its ordinal, and must not be null when
     * validated; both constructors leave it at Monday.
     */
    @NotNull
    @Enumerated(EnumType.STRING)
    private DayOfWeek weekStartDay = DayOfWeek.MONDAY;

    /**
     * ONE_HARD means 1 on the hard level and 0 on medium and soft; the converter stores the whole
     * three-level score in a single column, and the same pattern repeats for every weight below.
     */
    @ConstraintWeight("requiredSkill")
    @Convert(converter = HardMediumSoftLongScoreConverter.class)
    private HardMediumSoftLongScore requiredSkill = HardMediumSoftLongScore.ONE_HARD;

    @ConstraintWeight("unavailableTimeSlot")
    @Convert(converter = HardMediumSoftLongScoreConverter.class)
    private HardMediumSoftLongScore unavailableTimeSlot = HardMediumSoftLongScore.ONE_HARD;

    @ConstraintWeight("noOverlappingShifts")
    @Convert(converter = HardMediumSoftLongScoreConverter.class)
    private HardMediumSoftLongScore noOverlappingShifts = HardMediumSoftLongScore.ONE_HARD;

    @ConstraintWeight("noMoreThan2ConsecutiveShifts")
    @Convert(converter = HardMediumSoftLongScoreConverter.class)
    private HardMediumSoftLongScore noMoreThan2ConsecutiveShifts = HardMediumSoftLongScore.ONE_HARD;

    @ConstraintWeight("breakBetweenNonConsecutiveShiftsAtLeast10Hours")
    @Convert(converter = HardMediumSoftLongScoreConverter.class)
    private HardMediumSoftLongScore breakBetweenNonConsecutiveShiftsAtLeast10Hours = HardMediumSoftLongScore.ONE_HARD;

    /**
     * The daily, weekly, monthly and yearly contract limits have separate weights, so a tenant
     * can, for example, move the yearly limit to a soft weight while the daily one stays hard.
     */
    @ConstraintWeight("contractMaximumDailyMinutes")
    @Convert(converter = HardMediumSoftLongScoreConverter.class)
    private HardMediumSoftLongScore contractMaximumDailyMinutes = HardMediumSoftLongScore.ONE_HARD;

    @ConstraintWeight("contractMaximumWeeklyMinutes")
    @Convert(converter = HardMediumSoftLongScoreConverter.class)
    private HardMediumSoftLongScore contractMaximumWeeklyMinutes = HardMediumSoftLongScore.ONE_HARD;

    @ConstraintWeight("contractMaximumMonthlyMinutes")
    @Convert(converter = HardMediumSoftLongScoreConverter.class)
    private HardMediumSoftLongScore contractMaximumMonthlyMinutes = HardMediumSoftLongScore.ONE_HARD;

    @ConstraintWeight("contractMaximumYearlyMinutes")
    @Convert(converter = HardMediumSoftLongScoreConverter.class)
    private HardMediumSoftLongScore contractMaximumYearlyMinutes = HardMediumSoftLongScore.ONE_HARD;

    /**
     * The only default on the medium level: a medium difference outranks any soft difference but
     * never a hard one, so a worse hard score cannot be made up by better medium totals.
     */
    @ConstraintWeight("assignEveryShift")
    @Convert(converter = HardMediumSoftLongScoreConverter.class)
    private HardMediumSoftLongScore assignEveryShift = HardMediumSoftLongScore.ONE_MEDIUM;

    /**
     * At equal match weights, one match of this constraint weighs as much as two
     * notRotationEmployee matches (2 × 500 = 1000) or a thousand matches of a weight-1 soft
     * constraint such as undesiredTimeSlot.
     */
    @ConstraintWeight("notOriginalEmployee")
    @Convert(converter = HardMediumSoftLongScoreConverter.class)
    private HardMediumSoftLongScore notOriginalEmployee = HardMediumSoftLongScore.ofSoft(1000);

    @ConstraintWeight("undesiredTimeSlot")
    @Convert(converter = HardMediumSoftLongScoreConverter.class)
    private HardMediumSoftLongScore undesiredTimeSlot = HardMediumSoftLongScore.ONE_SOFT;

    /**
     * Same soft weight as undesiredTimeSlot, so by default neither preference outweighs the other.
     */
    @ConstraintWeight("desiredTimeSlot")
    @Convert(converter = HardMediumSoftLongScoreConverter.class)
    private HardMediumSoftLongScore desiredTimeSlot = HardMediumSoftLongScore.ONE_SOFT;

    @ConstraintWeight("notRotationEmployee")
    @Convert(converter = HardMediumSoftLongScoreConverter.class)
    private HardMediumSoftLongScore notRotationEmployee = HardMediumSoftLongScore.ofSoft(500);

    /**
     * JPA needs this no-argument constructor to instantiate the entity when loading it.
     */
    public RosterConstraintConfiguration() {
    }

    /**
     * Only the tenant id is set, through the superclass; every weight starts at the defaults
     * above.
     */
    public RosterConstraintConfiguration(Integer tenantId) {
        super(tenantId);
    }

    public DayOfWeek getWeekStartDay() {
        return weekStartDay;
    }

    public void setWeekStartDay(DayOfWeek weekStartDay) {
        this.weekStartDay = weekStartDay;
    }

    public HardMediumSoftLongScore getRequiredSkill() {
        return requiredSkill;
    }

    /**
     * Setting a weight to HardMediumSoftLongScore.ZERO disables that constraint in the solver,
     * which lets a tenant turn one off without removing it.
     */
    public void setRequiredSkill(HardMediumSoftLongScore requiredSkill) {
        this.requiredSkill = requiredSkill;
    }

    public HardMediumSoftLongScore getUnavailableTimeSlot() {
        return unavailableTimeSlot;
    }

    public void setUnavailableTimeSlot(HardMediumSoftLongScore unavailableTimeSlot) {
        this.unavailableTimeSlot = unavailableTimeSlot;
    }

    public HardMediumSoftLongScore getNoOverlappingShifts() {
        return noOverlappingShifts;
    }

    public void setNoOverlappingShifts(HardMediumSoftLongScore noOverlappingShifts) {
        this.noOverlappingShifts = noOverlappingShifts;
    }

    public HardMediumSoftLongScore getNoMoreThan2ConsecutiveShifts() {
        return noMoreThan2ConsecutiveShifts;
    }

    public void setNoMoreThan2ConsecutiveShifts(HardMediumSoftLongScore noMoreThan2ConsecutiveShifts) {
        this.noMoreThan2ConsecutiveShifts = noMoreThan2ConsecutiveShifts;
    }

    public HardMediumSoftLongScore getBreakBetweenNonConsecutiveShiftsAtLeast10Hours() {
        return breakBetweenNonConsecutiveShiftsAtLeast10Hours;
    }

    public void setBreakBetweenNonConsecutiveShiftsAtLeast10Hours(
            HardMediumSoftLongScore breakBetweenNonConsecutiveShiftsAtLeast10Hours) {
        this.breakBetweenNonConsecutiveShiftsAtLeast10Hours = breakBetweenNonConsecutiveShiftsAtLeast10Hours;
    }

    public HardMediumSoftLongScore getContractMaximumDailyMinutes() {
        return contractMaximumDailyMinutes;
    }

    public void setContractMaximumDailyMinutes(HardMediumSoftLongScore contractMaximumDailyMinutes) {
        this.contractMaximumDailyMinutes = contractMaximumDailyMinutes;
    }

    public HardMediumSoftLongScore getContractMaximumWeeklyMinutes() {
        return contractMaximumWeeklyMinutes;
    }

    public void setContractMaximumWeeklyMinutes(HardMediumSoftLongScore contractMaximumWeeklyMinutes) {
        this.contractMaximumWeeklyMinutes = contractMaximumWeeklyMinutes;
    }

    public HardMediumSoftLongScore getContractMaximumMonthlyMinutes() {
        return contractMaximumMonthlyMinutes;
    }

    public void setContractMaximumMonthlyMinutes(HardMediumSoftLongScore contractMaximumMonthlyMinutes) {
        this.contractMaximumMonthlyMinutes = contractMaximumMonthlyMinutes;
    }

    public HardMediumSoftLongScore getContractMaximumYearlyMinutes() {
        return contractMaximumYearlyMinutes;
    }

    public void setContractMaximumYearlyMinutes(HardMediumSoftLongScore contractMaximumYearlyMinutes) {
        this.contractMaximumYearlyMinutes = contractMaximumYearlyMinutes;
    }

    public HardMediumSoftLongScore getAssignEveryShift() {
        return assignEveryShift;
    }

    public void setAssignEveryShift(HardMediumSoftLongScore assignEveryShift) {
        this.assignEveryShift = assignEveryShift;
    }

    public HardMediumSoftLongScore getNotOriginalEmployee() {
        return notOriginalEmployee;
    }

    public void setNotOriginalEmployee(HardMediumSoftLongScore notOriginalEmployee) {
        this.notOriginalEmployee = notOriginalEmployee;
    }

    public HardMediumSoftLongScore getUndesiredTimeSlot() {
        return undesiredTimeSlot;
    }

    public void setUndesiredTimeSlot(HardMediumSoftLongScore undesiredTimeSlot) {
        this.undesiredTimeSlot = undesiredTimeSlot;
    }

    public HardMediumSoftLongScore getDesiredTimeSlot() {
        return desiredTimeSlot;
    }

    public void setDesiredTimeSlot(HardMediumSoftLongScore desiredTimeSlot) {
        this.desiredTimeSlot = desiredTimeSlot;
    }

    public HardMediumSoftLongScore getNotRotationEmployee() {
        return notRotationEmployee;
    }

    public void setNotRotationEmployee(HardMediumSoftLongScore notRotationEmployee) {
        this.notRotationEmployee = notRotationEmployee;
    }
}
