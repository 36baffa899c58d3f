/*
 * Serves tenant-scoped create, read, update and delete for spots, working through the entity
 * manager of SpotRepository, and the class-level @Transactional runs every public method in a
 * transaction. Create and update first replace the spot's required skill set with what
 * ServiceUtils.findAllForTenant returns for that tenant. Only after that do they hand the spot to
 * ServiceUtils to be validated and then persisted or merged.
 */
package org.bravotia.employeerostering.service.spot;

import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.transaction.Transactional;
import javax.validation.Validator;

import io.quarkus.panache.common.Sort;
import org.bravotia.employeerostering.domain.spot.Spot;
import org.bravotia.employeerostering.domain.skill.Skill;
import org.bravotia.employeerostering.service.common.ServiceUtils;

@ApplicationScoped
@Transactional
public class SpotService {

    private final Validator validator;
    private final SpotRepository spotRepository;

    @Inject
    public SpotService(Validator validator, SpotRepository spotRepository) {
        this.validator = validator;
        this.spotRepository = spotRepository;
    }

    public List<Spot> getSpotList(Integer tenantId) {
        // Filters on the tenantId field and sorts by name, so callers get an alphabetical list; a
        // tenant with no spots gets an empty list.
        return spotRepository.list("tenantId", Sort.by("name"), tenantId);
    }

    public Spot getSpot(Integer tenantId, Long id) {
        return ServiceUtils.findForTenant(spotRepository.getEntityManager(), Spot.class, tenantId, id);
    }

    public Spot createSpot(Integer tenantId, Spot spot) {
        resolveRequiredSkills(tenantId, spot);
        return ServiceUtils.persist(spotRepository.getEntityManager(), validator, tenantId, spot);
    }

    public Spot updateSpot(Integer tenantId, Long id, Spot spot) {
        resolveRequiredSkills(tenantId, spot);
        return ServiceUtils.merge(spotRepository.getEntityManager(), validator, tenantId, id, spot);
    }

    /**
     * Runs before persist or merge, so the stored spot refers to skills looked up through the
     * entity manager for this tenant rather than the Skill objects the caller passed in.
     */
    private void resolveRequiredSkills(Integer tenantId, Spot spot) {
        spot.setRequiredSkillSet(ServiceUtils.findAllForTenant(spotRepository.getEntityManager(), Skill.class,
                tenantId, spot.getRequiredSkillSet()));
    }

    public void deleteSpot(Integer tenantId, Long id) {
        ServiceUtils.delete(spotRepository.getEntityManager(), Spot.class, tenantId, id);
    }
}
