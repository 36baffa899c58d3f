/*
 * Employee and availability operations for one tenant, each in a transaction. Before an employee
 * is created or updated, the contract and skills in the body are swapped for the stored entities
 * with the same ids, found within the tenant, so a body refers to them by id alone and cannot
 * reach another tenant's data. Availabilities are stored with offset date-times but exchanged as
 * views with local date-times, and both directions use the time zone of the tenant's roster state.
 * The spreadsheet import matches existing employees by name within the tenant.
 */
package org.bravotia.employeerostering.service.employee;

import java.io.IOException;
import java.io.InputStream;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.persistence.EntityManager;
import javax.transaction.Transactional;
import javax.validation.Validator;

import io.quarkus.panache.common.Sort;
import org.bravotia.employeerostering.domain.contract.Contract;
import org.bravotia.employeerostering.domain.employee.Employee;
import org.bravotia.employeerostering.domain.employee.EmployeeAvailability;
import org.bravotia.employeerostering.domain.employee.view.EmployeeAvailabilityView;
import org.bravotia.employeerostering.domain.skill.Skill;
import org.bravotia.employeerostering.service.common.ServiceUtils;
import org.bravotia.employeerostering.service.roster.RosterStateRepository;
import org.bravotia.employeerostering.util.EmployeeListXlsxFileIO;

@ApplicationScoped
@Transactional
public class EmployeeService {

    private final Validator validator;
    private final EmployeeRepository employeeRepository;
    private final EmployeeAvailabilityRepository employeeAvailabilityRepository;
    private final RosterStateRepository rosterStateRepository;
    private final EmployeeListXlsxFileIO employeeListXlsxFileIO;

    @Inject
    public EmployeeService(Validator validator, EmployeeRepository employeeRepository,
            EmployeeAvailabilityRepository employeeAvailabilityRepository,
            RosterStateRepository rosterStateRepository, EmployeeListXlsxFileIO employeeListXlsxFileIO) {
        this.validator = validator;
        this.employeeRepository = employeeRepository;
        this.employeeAvailabilityRepository = employeeAvailabilityRepository;
        this.rosterStateRepository = rosterStateRepository;
        this.employeeListXlsxFileIO = employeeListXlsxFileIO;
    }

    public List<Employee> getEmployeeList(Integer tenantId) {
        return employeeRepository.list("tenantId", Sort.by("name"), tenantId);
    }

    public Employee getEmployee(Integer tenantId, Long id) {
        return ServiceUtils.findForTenant(employeeRepository.getEntityManager(), Employee.class, tenantId, id);
    }

    public Employee createEmployee(Integer tenantId, Employee employee) {
        // Resolving first means the stored employee points at managed contract and skill entities
        // rather than the copies deserialised from the body.
        resolveContractAndSkills(tenantId, employee);
        return ServiceUtils.persist(employeeRepository.getEntityManager(), validator, tenantId, employee);
    }

    public Employee updateEmployee(Integer tenantId, Long id, Employee employee) {
        resolveContractAndSkills(tenantId, employee);
        return ServiceUtils.merge(employeeRepository.getEntityManager(), validator, tenantId, id, employee);
    }

    private void resolveContractAndSkills(Integer tenantId, Employee employee) {
        EntityManager entityManager = employeeRepository.getEntityManager();
        // Only the id of the body's contract is read; a missing or foreign contract fails the call
        // before anything is written.
        employee.setContract(ServiceUtils.findForTenant(entityManager, Contract.class, tenantId,
                employee.getContract().getId()));
        // The skill set is rebuilt from ids the same way; an empty set stays empty.
        employee.setSkillProficiencySet(ServiceUtils.findAllForTenant(entityManager, Skill.class, tenantId,
                employee.getSkillProficiencySet()));
    }

    public void deleteEmployee(Integer tenantId, Long id) {
        ServiceUtils.delete(employeeRepository.getEntityManager(), Employee.class, tenantId, id);
    }

    /**
     * Creates the employees of the sheet that do not exist by name, and updates the contract and skills of those
     * that do.
     */
    public List<Employee> importEmployees(Integer tenantId, InputStream excelFileStream) throws IOException {
        // Results keep sheet order, e.g. a row for an existing name followed by a row for a new
        // one gives the existing employee updated in place, then the new one persisted.
        List<Employee> importedEmployeeList = new ArrayList<>();
        for (Employee employee : employeeListXlsxFileIO.getEmployeeListFromExcelFile(tenantId, excelFileStream)) {
            // firstResult gives null when no employee of this tenant has the name, and only the
            // first when several share it.
            Employee existingEmployee = employeeRepository
                    .find("tenantId = ?1 and name = ?2", tenantId, employee.getName()).firstResult();
            if (existingEmployee == null) {
                // A new employee from the sheet passes the same tenant check and validation as one
                // created through the API.
                importedEmployeeList.add(ServiceUtils.persist(employeeRepository.getEntityManager(), validator,
                        tenantId, employee));
            } else {
                // The found employee is managed, so these changes are written when the transaction
                // commits, without a merge; its other fields keep their stored values.
                existingEmployee.setContract(employee.getContract());
                existingEmployee.setSkillProficiencySet(employee.getSkillProficiencySet());
                // Validated by hand because this branch skips ServiceUtils.persist and merge,
                // which validate.
                ServiceUtils.validate(validator, existingEmployee);
                importedEmployeeList.add(existingEmployee);
            }
        }
        return importedEmployeeList;
    }

    public EmployeeAvailabilityView getEmployeeAvailability(Integer tenantId, Long id) {
        EmployeeAvailability employeeAvailability = ServiceUtils.findForTenant(
                employeeAvailabilityRepository.getEntityManager(), EmployeeAvailability.class, tenantId, id);
        return new EmployeeAvailabilityView(getTimeZone(tenantId), employeeAvailability);
    }

    public EmployeeAvailabilityView createEmployeeAvailability(Integer tenantId,
            EmployeeAvailabilityView employeeAvailabilityView) {
        // The view is converted first; persist then compares the view's tenant id with the path's.
        EmployeeAvailability employeeAvailability = ServiceUtils.persist(
                employeeAvailabilityRepository.getEntityManager(), validator, tenantId,
                toEmployeeAvailability(tenantId, employeeAvailabilityView));
        return new EmployeeAvailabilityView(getTimeZone(tenantId), employeeAvailability);
    }

    public EmployeeAvailabilityView updateEmployeeAvailability(Integer tenantId, Long id,
            EmployeeAvailabilityView employeeAvailabilityView) {
        EmployeeAvailability employeeAvailability = ServiceUtils.merge(
                employeeAvailabilityRepository.getEntityManager(), validator, tenantId, id,
                toEmployeeAvailability(tenantId, employeeAvailabilityView));
        return new EmployeeAvailabilityView(getTimeZone(tenantId), employeeAvailability);
    }

    public void deleteEmployeeAvailability(Integer tenantId, Long id) {
        ServiceUtils.delete(employeeAvailabilityRepository.getEntityManager(), EmployeeAvailability.class, tenantId,
                id);
    }

    private ZoneId getTimeZone(Integer tenantId) {
        return rosterStateRepository.findByTenantId(tenantId).getTimeZone();
    }

    private EmployeeAvailability toEmployeeAvailability(Integer tenantId, EmployeeAvailabilityView view) {
        // Each call reads the roster state again, so one create or update reads it twice: here and
        // for the response view.
        ZoneId timeZone = getTimeZone(tenantId);
        // The employee is looked up under the path's tenant, while the availability's own tenant
        // id comes from the view. atZone fixes the offset for that date, e.g. 09:00 in a zone at
        // UTC+2 on that date becomes 09:00+02:00, and a local time inside a daylight-saving gap is
        // moved later by the gap's length.
        EmployeeAvailability employeeAvailability = new EmployeeAvailability(view.getTenantId(),
                getEmployee(tenantId, view.getEmployeeId()),
                view.getStartDateTime().atZone(timeZone).toOffsetDateTime(),
                view.getEndDateTime().atZone(timeZone).toOffsetDateTime(), view.getState());
        // The view's version is copied so ServiceUtils.merge can compare it with the stored one.
        employeeAvailability.setVersion(view.getVersion());
        return employeeAvailability;
    }
}
