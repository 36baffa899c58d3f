/*
 * Panache repository for EmployeeAvailability; RosterService lists a tenant's rows and
 * AdminService clears it with deleteAll.
 */
package org.bravotia.employeerostering.service.employee;

import javax.enterprise.context.ApplicationScoped;

import io.quarkus.hibernate.orm.panache.PanacheRepository;
import org.bravotia.employeerostering.domain.employee.EmployeeAvailability;

@ApplicationScoped
public class EmployeeAvailabilityRepository implements PanacheRepository<EmployeeAvailability> {
}
