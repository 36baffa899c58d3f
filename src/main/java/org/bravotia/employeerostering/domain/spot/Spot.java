/*
 * A persisted place of one tenant with a name and the skills needed to work there; the shift
 * roster view groups shifts by the id of their spot.
 */
package org.bravotia.employeerostering.domain.spot;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.ManyToMany;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import org.bravotia.employeerostering.domain.common.AbstractPersistable;
import org.bravotia.employeerostering.domain.skill.Skill;

@Entity
public class Spot extends AbstractPersistable {

    @NotBlank
    private String name;

    /**
     * Fetched eagerly with the spot. It starts empty for the no-argument constructor, while the
     * other constructor stores the caller's set itself.
     */
    @NotNull
    @ManyToMany(fetch = FetchType.EAGER)
    private Set<Skill> requiredSkillSet = new HashSet<>();

    public Spot() {
    }

    public Spot(Integer tenantId, String name, Set<Skill> requiredSkillSet) {
        super(tenantId);
        this.name = name;
        this.requiredSkillSet = requiredSkillSet;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Set<Skill> getRequiredSkillSet() {
        return requiredSkillSet;
    }

    public void setRequiredSkillSet(Set<Skill> requiredSkillSet) {
        this.requiredSkillSet = requiredSkillSet;
    }

    /**
     * Prints just the name, whatever the id.
     */
    @Override
    public String toString() {
        return name;
    }
}
