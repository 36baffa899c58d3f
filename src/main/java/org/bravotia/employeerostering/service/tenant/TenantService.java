/*
 * Manages the life of a tenant: listing and lookup, creating a tenant with its roster state and a
 * default constraint configuration, deleting a tenant with all its data, and reading or replacing
 * that configuration. The class-level @Transactional wraps every public method. Because of this,
 * the three persists in creation, and the many deletes in deletion, commit or roll back together.
 * A repository for each tenant-scoped entity kind is injected so that deleteTenant can clear them
 * one kind at a time.
 */
package org.bravotia.employeerostering.service.tenant;

import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.persistence.EntityNotFoundException;
import javax.transaction.Transactional;
import javax.validation.Validator;

import org.bravotia.employeerostering.domain.roster.RosterState;
import org.bravotia.employeerostering.domain.tenant.RosterConstraintConfiguration;
import org.bravotia.employeerostering.domain.tenant.Tenant;
import org.bravotia.employeerostering.service.common.ServiceUtils;
import org.bravotia.employeerostering.service.employee.EmployeeAvailabilityRepository;
import org.bravotia.employeerostering.service.employee.EmployeeRepository;
import org.bravotia.employeerostering.service.roster.RosterStateRepository;
import org.bravotia.employeerostering.service.rotation.TimeBucketRepository;
import org.bravotia.employeerostering.service.shift.ShiftRepository;
import org.bravotia.employeerostering.service.skill.SkillRepository;
import org.bravotia.employeerostering.service.spot.SpotRepository;

@ApplicationScoped
@Transactional
public class TenantService {

    private final Validator validator;
    private final TenantRepository tenantRepository;
    private final RosterConstraintConfigurationRepository rosterConstraintConfigurationRepository;
    private final RosterStateRepository rosterStateRepository;
    private final ShiftRepository shiftRepository;
    private final EmployeeAvailabilityRepository employeeAvailabilityRepository;
    private final TimeBucketRepository timeBucketRepository;
    private final EmployeeRepository employeeRepository;
    private final SpotRepository spotRepository;
    private final SkillRepository skillRepository;

    @Inject
    public TenantService(Validator validator, TenantRepository tenantRepository,
            RosterConstraintConfigurationRepository rosterConstraintConfigurationRepository,
            RosterStateRepository rosterStateRepository, ShiftRepository shiftRepository,
            EmployeeAvailabilityRepository employeeAvailabilityRepository, TimeBucketRepository timeBucketRepository,
            EmployeeRepository employeeRepository, SpotRepository spotRepository, SkillRepository skillRepository) {
        this.validator = validator;
        this.tenantRepository = tenantRepository;
        this.rosterConstraintConfigurationRepository = rosterConstraintConfigurationRepository;
        this.rosterStateRepository = rosterStateRepository;
        this.shiftRepository = shiftRepository;
        this.employeeAvailabilityRepository = employeeAvailabilityRepository;
        this.timeBucketRepository = timeBucketRepository;
        this.employeeRepository = employeeRepository;
        this.spotRepository = spotRepository;
        this.skillRepository = skillRepository;
    }

    public List<Tenant> getTenantList() {
        return tenantRepository.listAll();
    }

    public Tenant getTenant(Integer id) {
        // Turns a missing id into EntityNotFoundException, which deleteTenant relies on to stop
        // before removing anything.
        return tenantRepository.findByIdOptional(id)
                .orElseThrow(() -> new EntityNotFoundException("No Tenant with id (" + id + ")."));
    }

    /**
     * Creates the tenant named in the roster state, the roster state itself and a default constraint configuration.
     */
    public Tenant createTenant(RosterState initialRosterState) {
        Tenant tenant = initialRosterState.getTenant();
        ServiceUtils.validate(validator, tenant);
        // The tenant must be persisted before its getId() is read below, because the roster state
        // and the configuration are both keyed by that id.
        tenantRepository.persist(tenant);
        // Set before validation, so the roster state is checked with its final tenant id.
        initialRosterState.setTenantId(tenant.getId());
        ServiceUtils.validate(validator, initialRosterState);
        rosterStateRepository.persist(initialRosterState);
        // Each new tenant starts with a configuration built only from its id;
        // updateRosterConstraintConfiguration depends on this row existing.
        rosterConstraintConfigurationRepository.persist(new RosterConstraintConfiguration(tenant.getId()));
        return tenant;
    }

    /**
     * Deletes the tenant and all its data.
     */
    public void deleteTenant(Integer id) {
        // Loading first makes an unknown id throw before any data is removed.
        Tenant tenant = getTenant(id);
        // Panache delete(query) calls below remove rows in one bulk statement without loading
        // entities, whereas deleteEach is handed lists loaded by tenantId. The tenant row is
        // removed last, after every kind that carries its tenantId.
        ServiceUtils.deleteEach(shiftRepository, shiftRepository.list("tenantId", id));
        employeeAvailabilityRepository.delete("tenantId", id);
        ServiceUtils.deleteEach(timeBucketRepository, timeBucketRepository.list("tenantId", id));
        ServiceUtils.deleteEach(employeeRepository, employeeRepository.list("tenantId", id));
        // No contract repository is injected, so contracts are removed with a JPQL bulk delete
        // through the employee repository's entity manager. This runs after the employees, which
        // hold contracts, are gone.
        employeeRepository.getEntityManager().createQuery("delete from Contract where tenantId = :tenantId")
                .setParameter("tenantId", id)
                .executeUpdate();
        ServiceUtils.deleteEach(spotRepository, spotRepository.list("tenantId", id));
        skillRepository.delete("tenantId", id);
        rosterStateRepository.delete("tenantId", id);
        rosterConstraintConfigurationRepository.delete("tenantId", id);
        tenantRepository.delete(tenant);
    }

    public RosterConstraintConfiguration getRosterConstraintConfiguration(Integer tenantId) {
        return rosterConstraintConfigurationRepository.findByTenantId(tenantId);
    }

    public RosterConstraintConfiguration updateRosterConstraintConfiguration(Integer tenantId,
            RosterConstraintConfiguration rosterConstraintConfiguration) {
        // Finds the existing row's id by tenant so the merge targets that row; a tenant with no
        // configuration gets EntityNotFoundException here.
        Long id = getRosterConstraintConfiguration(tenantId).getId();
        return ServiceUtils.merge(rosterConstraintConfigurationRepository.getEntityManager(), validator, tenantId, id,
                rosterConstraintConfiguration);
    }
}
