/*
 * Maps spot reads and writes onto REST paths under one tenant. Each method passes the tenantId
 * path segment, plus an id or a validated body where it has one, to SpotService and returns its
 * answer unchanged.
 */
package org.bravotia.employeerostering.service.spot;

import java.util.List;

import javax.inject.Inject;
import javax.validation.Valid;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;

import org.bravotia.employeerostering.domain.spot.Spot;

@Path("/rest/tenant/{tenantId}/spot")
public class SpotController {

    private final SpotService spotService;

    @Inject
    public SpotController(SpotService spotService) {
        this.spotService = spotService;
    }

    @GET
    public List<Spot> getSpotList(@PathParam("tenantId") Integer tenantId) {
        return spotService.getSpotList(tenantId);
    }

    @GET
    @Path("{id}")
    public Spot getSpot(@PathParam("tenantId") Integer tenantId, @PathParam("id") Long id) {
        return spotService.getSpot(tenantId, id);
    }

    @POST
    public Spot createSpot(@PathParam("tenantId") Integer tenantId, @Valid Spot spot) {
        return spotService.createSpot(tenantId, spot);
    }

    @PUT
    @Path("{id}")
    public Spot updateSpot(@PathParam("tenantId") Integer tenantId, @PathParam("id") Long id, @Valid Spot spot) {
        return spotService.updateSpot(tenantId, id, spot);
    }

    @DELETE
    @Path("{id}")
    public void deleteSpot(@PathParam("tenantId") Integer tenantId, @PathParam("id") Long id) {
        spotService.deleteSpot(tenantId, id);
    }
}
