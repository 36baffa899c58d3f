/*
 * Maps skill reads and writes onto REST paths under one tenant. Each method takes the tenantId
 * path segment, plus an id or a validated body where it has one, and returns what SkillService
 * answers, so tenant checks and persistence rules live in that service.
 */
package org.bravotia.employeerostering.service.skill;

import java.util.List;

import javax.inject.Inject;
import javax.validation.Valid;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;

import org.bravotia.employeerostering.domain.skill.Skill;

@Path("/rest/tenant/{tenantId}/skill")
public class SkillController {

    private final SkillService skillService;

    @Inject
    public SkillController(SkillService skillService) {
        this.skillService = skillService;
    }

    @GET
    public List<Skill> getSkillList(@PathParam("tenantId") Integer tenantId) {
        return skillService.getSkillList(tenantId);
    }

    @GET
    @Path("{id}")
    public Skill getSkill(@PathParam("tenantId") Integer tenantId, @PathParam("id") Long id) {
        return skillService.getSkill(tenantId, id);
    }

    @POST
    public Skill createSkill(@PathParam("tenantId") Integer tenantId, @Valid Skill skill) {
        return skillService.createSkill(tenantId, skill);
    }

    @PUT
    @Path("{id}")
    public Skill updateSkill(@PathParam("tenantId") Integer tenantId, @PathParam("id") Long id, @Valid Skill skill) {
        return skillService.updateSkill(tenantId, id, skill);
    }

    @DELETE
    @Path("{id}")
    public void deleteSkill(@PathParam("tenantId") Integer tenantId, @PathParam("id") Long id) {
        skillService.deleteSkill(tenantId, id);
    }
}
