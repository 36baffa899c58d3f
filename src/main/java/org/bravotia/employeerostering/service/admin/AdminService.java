/*
 * Wipes the data of every tenant and regenerates the starting data through RosterGenerator. The
 * class-level @Transactional runs the whole reset in one transaction, so an exception that rolls
 * it back leaves the old data in place. Deletion goes from records that refer to others toward the
 * records they refer to, ending with tenants, and only then does the generator run.
 */
package org.bravotia.employeerostering.service.admin;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.transaction.Transactional;

import org.bravotia.employeerostering.service.common.ServiceUtils;
import org.bravotia.employeerostering.service.contract.ContractRepository;
import org.bravotia.employeerostering.service.employee.EmployeeAvailabilityRepository;
import org.bravotia.employeerostering.service.employee.EmployeeRepository;
import org.bravotia.employeerostering.service.roster.RosterGenerator;
import org.bravotia.employeerostering.service.roster.RosterStateRepository;
import org.bravotia.employeerostering.service.rotation.TimeBucketRepository;
import org.bravotia.employeerostering.service.shift.ShiftRepository;
import org.bravotia.employeerostering.service.skill.SkillRepository;
import org.bravotia.employeerostering.service.spot.SpotRepository;
import org.bravotia.employeerostering.service.tenant.RosterConstraintConfigurationRepository;
import org.bravotia.employeerostering.service.tenant.TenantRepository;

@ApplicationScoped
@Transactional
public class AdminService {

    /**
     * One repository for each kind of stored data, each emptied by resetApplication.
     */
    private final ShiftRepository shiftRepository;
    private final EmployeeAvailabilityRepository employeeAvailabilityRepository;
    private final TimeBucketRepository timeBucketRepository;
    private final EmployeeRepository employeeRepository;
    private final ContractRepository contractRepository;
    private final SpotRepository spotRepository;
    private final SkillRepository skillRepository;
    private final RosterConstraintConfigurationRepository rosterConstraintConfigurationRepository;
    private final RosterStateRepository rosterStateRepository;
    private final TenantRepository tenantRepository;
    private final RosterGenerator rosterGenerator;

    @Inject
    public AdminService(ShiftRepository shiftRepository,
            EmployeeAvailabilityRepository employeeAvailabilityRepository, TimeBucketRepository timeBucketRepository,
            EmployeeRepository employeeRepository, ContractRepository contractRepository,
            SpotRepository spotRepository, SkillRepository skillRepository,
            RosterConstraintConfigurationRepository rosterConstraintConfigurationRepository,
            RosterStateRepository rosterStateRepository, TenantRepository tenantRepository,
            RosterGenerator rosterGenerator) {
        this.shiftRepository = shiftRepository;
        this.employeeAvailabilityRepository = employeeAvailabilityRepository;
        this.timeBucketRepository = timeBucketRepository;
        this.employeeRepository = employeeRepository;
        this.contractRepository = contractRepository;
        this.spotRepository = spotRepository;
        this.skillRepository = skillRepository;
        this.rosterConstraintConfigurationRepository = rosterConstraintConfigurationRepository;
        this.rosterStateRepository = rosterStateRepository;
        this.tenantRepository = tenantRepository;
        this.rosterGenerator = rosterGenerator;
    }

    /**
     * Deletes all data of all tenants and sets up the initial data again.
     */
    public void resetApplication() {
        // Shifts go first, before the employees they point to; each loaded shift is handed to
        // ServiceUtils.deleteEach rather than removed by a single bulk query.
        ServiceUtils.deleteEach(shiftRepository, shiftRepository.listAll());
        // Availabilities reference employees, so they are removed before the employees; deleteAll
        // does this with one bulk query.
        employeeAvailabilityRepository.deleteAll();
        ServiceUtils.deleteEach(timeBucketRepository, timeBucketRepository.listAll());
        // Employees hold a contract and a skill set, so they go before contracts and skills.
        ServiceUtils.deleteEach(employeeRepository, employeeRepository.listAll());
        contractRepository.deleteAll();
        // Spots hold their required skills, so they go before skills.
        ServiceUtils.deleteEach(spotRepository, spotRepository.listAll());
        skillRepository.deleteAll();
        rosterConstraintConfigurationRepository.deleteAll();
        rosterStateRepository.deleteAll();
        // Tenants go last, once every record carrying a tenantId is gone.
        tenantRepository.deleteAll();
        // Runs in the same transaction, so the new data and the deletions commit together.
        rosterGenerator.setUpInitialData();
    }
}
