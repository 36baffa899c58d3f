/*
 * Panache repository for Employee; RosterService lists a tenant's employees and AdminService
 * passes all of them to ServiceUtils.deleteEach.
 */
package org.bravotia.employeerostering.service.employee;

import javax.enterprise.context.ApplicationScoped;

import io.quarkus.hibernate.orm.panache.PanacheRepository;
import org.bravotia.employeerostering.domain.employee.Employee;

@ApplicationScoped
public class EmployeeRepository implements PanacheRepository<Employee> {
}
