/*
 * Lists and maintains a tenant's skills, one transaction per call. Reads go through
 * SkillRepository, while lookup, validated persist and merge, and deletion are left to
 * ServiceUtils with the repository's entity manager.
 */
package org.bravotia.employeerostering.service.skill;

import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.transaction.Transactional;
import javax.validation.Validator;

import io.quarkus.panache.common.Sort;
import org.bravotia.employeerostering.domain.skill.Skill;
import org.bravotia.employeerostering.service.common.ServiceUtils;

@ApplicationScoped
@Transactional
public class SkillService {

    private final Validator validator;
    private final SkillRepository skillRepository;

    @Inject
    public SkillService(Validator validator, SkillRepository skillRepository) {
        this.validator = validator;
        this.skillRepository = skillRepository;
    }

    /**
     * Queried by the tenantId field and sorted by name rather than by id.
     */
    public List<Skill> getSkillList(Integer tenantId) {
        return skillRepository.list("tenantId", Sort.by("name"), tenantId);
    }

    /**
     * RotationService and ShiftService resolve skill ids from views through this method, passing
     * the path tenant.
     */
    public Skill getSkill(Integer tenantId, Long id) {
        return ServiceUtils.findForTenant(skillRepository.getEntityManager(), Skill.class, tenantId, id);
    }

    public Skill createSkill(Integer tenantId, Skill skill) {
        return ServiceUtils.persist(skillRepository.getEntityManager(), validator, tenantId, skill);
    }

    /**
     * The path id, the body entity and the validator all go to ServiceUtils.merge.
     */
    public Skill updateSkill(Integer tenantId, Long id, Skill skill) {
        return ServiceUtils.merge(skillRepository.getEntityManager(), validator, tenantId, id, skill);
    }

    public void deleteSkill(Integer tenantId, Long id) {
        ServiceUtils.delete(skillRepository.getEntityManager(), Skill.class, tenantId, id);
    }
}
