/*
 * Gives the application one bean for loading and storing Skill entities through Panache's
 * inherited repository methods.
 */
package org.bravotia.employeerostering.service.skill;

import javax.enterprise.context.ApplicationScoped;

import io.quarkus.hibernate.orm.panache.PanacheRepository;
import org.bravotia.employeerostering.domain.skill.Skill;

@ApplicationScoped
public class SkillRepository implements PanacheRepository<Skill> {
}
