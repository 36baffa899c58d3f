/*
 * The three preferences an employee can give for a time span.
 */
package org.bravotia.employeerostering.domain.employee;

public enum EmployeeAvailabilityState {
    DESIRED,
    UNDESIRED,
    UNAVAILABLE
}
