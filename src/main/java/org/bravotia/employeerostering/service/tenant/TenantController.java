/*
 * Exposes tenants as JAX-RS resources under /rest/tenant and passes each request straight to
 * TenantService, which does the work inside its transactions. Paths carry an integer id for the
 * tenant itself, or a tenantId for its constraint configuration at {tenantId}/config/constraint.
 * Only the PUT body is marked @Valid, so the runtime validates it before the method runs. The POST
 * body is validated inside the service instead.
 */
package org.bravotia.employeerostering.service.tenant;

import java.util.List;

import javax.inject.Inject;
import javax.validation.Valid;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;

import org.bravotia.employeerostering.domain.roster.RosterState;
import org.bravotia.employeerostering.domain.tenant.RosterConstraintConfiguration;
import org.bravotia.employeerostering.domain.tenant.Tenant;

@Path("/rest/tenant")
public class TenantController {

    private final TenantService tenantService;

    @Inject
    public TenantController(TenantService tenantService) {
        this.tenantService = tenantService;
    }

    @GET
    public List<Tenant> getTenantList() {
        return tenantService.getTenantList();
    }

    @GET
    @Path("{id}")
    public Tenant getTenant(@PathParam("id") Integer id) {
        // An unknown id surfaces as the service's EntityNotFoundException.
        return tenantService.getTenant(id);
    }

    /**
     * Takes the new tenant's roster state, with the tenant's name, and answers the tenant.
     */
    @POST
    public Tenant createTenant(RosterState initialRosterState) {
        return tenantService.createTenant(initialRosterState);
    }

    @DELETE
    @Path("{id}")
    public void deleteTenant(@PathParam("id") Integer id) {
        // Removes everything the tenant owns, not just the tenant row; an unknown id throws before
        // anything is deleted.
        tenantService.deleteTenant(id);
    }

    @GET
    @Path("{tenantId}/config/constraint")
    public RosterConstraintConfiguration getRosterConstraintConfiguration(@PathParam("tenantId") Integer tenantId) {
        return tenantService.getRosterConstraintConfiguration(tenantId);
    }

    @PUT
    @Path("{tenantId}/config/constraint")
    public RosterConstraintConfiguration updateRosterConstraintConfiguration(@PathParam("tenantId") Integer tenantId,
            @Valid RosterConstraintConfiguration rosterConstraintConfiguration) {
        // The service looks up the id of the tenant's existing configuration and merges the body
        // onto it, so a tenant without a configuration gets EntityNotFoundException.
        return tenantService.updateRosterConstraintConfiguration(tenantId, rosterConstraintConfiguration);
    }
}
