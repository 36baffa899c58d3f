/*
 * Transfer form of a Seat that replaces the employee entity with its id, so the JSON carries no
 * nested employee.
 */
package org.bravotia.employeerostering.domain.rotation.view;

import javax.validation.constraints.PositiveOrZero;

import org.bravotia.employeerostering.domain.rotation.Seat;

/**
 * A seat of a time bucket, with its employee by id.
 */
public class SeatView {

    @PositiveOrZero
    private int dayInRotation;

    private Long employeeId;

    public SeatView() {
    }

    public SeatView(Seat seat) {
        this.dayInRotation = seat.getDayInRotation();
        // A seat without an employee gives a null employeeId instead of throwing.
        this.employeeId = seat.getEmployee() == null ? null : seat.getEmployee().getId();
    }

    public int getDayInRotation() {
        return dayInRotation;
    }

    public void setDayInRotation(int dayInRotation) {
        this.dayInRotation = dayInRotation;
    }

    public Long getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(Long employeeId) {
        this.employeeId = employeeId;
    }
}
