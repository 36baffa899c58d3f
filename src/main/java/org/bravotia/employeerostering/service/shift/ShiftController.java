/*
 * Exposes a tenant's shifts as REST resources for list, read, create, update and delete. Each
 * endpoint passes to ShiftService with the tenant id from the path.
 */
package org.bravotia.employeerostering.service.shift;

import java.util.List;

import javax.inject.Inject;
import javax.validation.Valid;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;

import org.bravotia.employeerostering.domain.shift.view.ShiftView;

@Path("/rest/tenant/{tenantId}/shift")
public class ShiftController {

    private final ShiftService shiftService;

    @Inject
    public ShiftController(ShiftService shiftService) {
        this.shiftService = shiftService;
    }

    /**
     * Each listed shift comes back with its indictment, so every call builds the tenant's whole
     * roster.
     */
    @GET
    public List<ShiftView> getShiftList(@PathParam("tenantId") Integer tenantId) {
        return shiftService.getShiftList(tenantId);
    }

    @GET
    @Path("{id}")
    public ShiftView getShift(@PathParam("tenantId") Integer tenantId, @PathParam("id") Long id) {
        return shiftService.getShift(tenantId, id);
    }

    @POST
    public ShiftView createShift(@PathParam("tenantId") Integer tenantId, @Valid ShiftView shiftView) {
        return shiftService.createShift(tenantId, shiftView);
    }

    /**
     * The path id picks the shift to update; both the id and the body go to the service.
     */
    @PUT
    @Path("{id}")
    public ShiftView updateShift(@PathParam("tenantId") Integer tenantId, @PathParam("id") Long id,
            @Valid ShiftView shiftView) {
        return shiftService.updateShift(tenantId, id, shiftView);
    }

    @DELETE
    @Path("{id}")
    public void deleteShift(@PathParam("tenantId") Integer tenantId, @PathParam("id") Long id) {
        shiftService.deleteShift(tenantId, id);
    }
}
