/*
 * One slot in a time bucket's rotation: the employee, possibly none, who works that bucket on one
 * rotation day. It is embedded in the owning TimeBucket's seat list, so it has no id or tenant of
 * its own.
 */
package org.bravotia.employeerostering.domain.rotation;

import javax.persistence.Embeddable;
import javax.persistence.ManyToOne;
import javax.validation.constraints.PositiveOrZero;

import org.bravotia.employeerostering.domain.employee.Employee;

@Embeddable
public class Seat {

    /**
     * Counted from 0. TimeBucket.createShift compares it for exact equality with the rotation day
     * it is given.
     */
    @PositiveOrZero
    private int dayInRotation;

    @ManyToOne
    private Employee employee;

    public Seat() {
    }

    public Seat(int dayInRotation, Employee employee) {
        this.dayInRotation = dayInRotation;
        this.employee = employee;
    }

    public int getDayInRotation() {
        return dayInRotation;
    }

    public void setDayInRotation(int dayInRotation) {
        this.dayInRotation = dayInRotation;
    }

    public Employee getEmployee() {
        return employee;
    }

    public void setEmployee(Employee employee) {
        this.employee = employee;
    }
}
