/*
 * A concrete shift at a spot between two instants, and the planning entity to which OptaPlanner
 * assigns employees. The solver changes only employee, which may stay null. It leaves a shift
 * alone when pinnedByUser is true or when ShiftPinningFilter pins it. lengthInMinutes follows the
 * two time setters. The constructor sets the start directly and then calls setEndDateTime, so the
 * length is computed once both ends are known.
 */
package org.bravotia.employeerostering.domain.shift;

import java.time.Duration;
import java.time.OffsetDateTime;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.validation.constraints.NotNull;

import org.bravotia.employeerostering.domain.common.AbstractPersistable;
import org.bravotia.employeerostering.domain.employee.Employee;
import org.bravotia.employeerostering.domain.skill.Skill;
import org.bravotia.employeerostering.domain.spot.Spot;
import org.optaplanner.core.api.domain.entity.PlanningEntity;
import org.optaplanner.core.api.domain.entity.PlanningPin;
import org.optaplanner.core.api.domain.variable.PlanningVariable;

@Entity
@PlanningEntity(pinningFilter = ShiftPinningFilter.class)
public class Shift extends AbstractPersistable {

    @NotNull
    @ManyToOne
    private Spot spot;

    /**
     * Skills required on top of the spot's.
     */
    @NotNull
    @ManyToMany(fetch = FetchType.EAGER)
    private Set<Skill> requiredSkillSet = new HashSet<>();

    @NotNull
    private OffsetDateTime startDateTime;

    @NotNull
    private OffsetDateTime endDateTime;

    /**
     * Derived rather than set directly: recomputed when either end changes, and 0 until both ends
     * are set.
     */
    private long lengthInMinutes;

    /**
     * Nullable, so the solver may leave a shift unassigned. Candidates come from the value range
     * named employeeRange.
     */
    @PlanningVariable(valueRangeProviderRefs = "employeeRange", nullable = true)
    @ManyToOne
    private Employee employee;

    /**
     * Set from a rotation seat when a time bucket creates the shift. It is not a planning
     * variable, so the solver does not change it.
     */
    @ManyToOne
    private Employee rotationEmployee;

    @ManyToOne
    private Employee originalEmployee;

    /**
     * When true, the solver keeps the current employee, in addition to whatever ShiftPinningFilter
     * pins.
     */
    @PlanningPin
    private boolean pinnedByUser;

    public Shift() {
    }

    public Shift(Integer tenantId, Spot spot, OffsetDateTime startDateTime, OffsetDateTime endDateTime) {
        super(tenantId);
        this.spot = spot;
        this.startDateTime = startDateTime;
        setEndDateTime(endDateTime);
    }

    public Spot getSpot() {
        return spot;
    }

    public void setSpot(Spot spot) {
        this.spot = spot;
    }

    public Set<Skill> getRequiredSkillSet() {
        return requiredSkillSet;
    }

    public void setRequiredSkillSet(Set<Skill> requiredSkillSet) {
        this.requiredSkillSet = requiredSkillSet;
    }

    public OffsetDateTime getStartDateTime() {
        return startDateTime;
    }

    public void setStartDateTime(OffsetDateTime startDateTime) {
        this.startDateTime = startDateTime;
        updateLengthInMinutes();
    }

    public OffsetDateTime getEndDateTime() {
        return endDateTime;
    }

    public void setEndDateTime(OffsetDateTime endDateTime) {
        this.endDateTime = endDateTime;
        updateLengthInMinutes();
    }

    /**
     * Duration.between on OffsetDateTime measures between instants, so offsets count: 09:00+02:00
     * to 17:00+01:00 is 9 hours, or 540 minutes. An end before the start gives a negative length,
     * and leftover seconds are dropped.
     */
    private void updateLengthInMinutes() {
        // Skipped while either end is null, which leaves the previous length in place.
        if (startDateTime != null && endDateTime != null) {
            lengthInMinutes = Duration.between(startDateTime, endDateTime).toMinutes();
        }
    }

    public long getLengthInMinutes() {
        return lengthInMinutes;
    }

    public Employee getEmployee() {
        return employee;
    }

    public void setEmployee(Employee employee) {
        this.employee = employee;
    }

    public Employee getRotationEmployee() {
        return rotationEmployee;
    }

    public void setRotationEmployee(Employee rotationEmployee) {
        this.rotationEmployee = rotationEmployee;
    }

    public Employee getOriginalEmployee() {
        return originalEmployee;
    }

    public void setOriginalEmployee(Employee originalEmployee) {
        this.originalEmployee = originalEmployee;
    }

    public boolean isPinnedByUser() {
        return pinnedByUser;
    }

    public void setPinnedByUser(boolean pinnedByUser) {
        this.pinnedByUser = pinnedByUser;
    }

    @Override
    public String toString() {
        return spot + " " + startDateTime + "-" + endDateTime;
    }
}
