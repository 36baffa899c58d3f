/*
 * Exposes a tenant's rotation time buckets as REST resources for list, read, create, update and
 * delete. Each endpoint passes straight to RotationService along with the tenant id taken from the
 * path.
 */
package org.bravotia.employeerostering.service.rotation;

import java.util.List;

import javax.inject.Inject;
import javax.validation.Valid;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;

import org.bravotia.employeerostering.domain.rotation.view.TimeBucketView;

@Path("/rest/tenant/{tenantId}/rotation")
public class RotationController {

    private final RotationService rotationService;

    @Inject
    public RotationController(RotationService rotationService) {
        this.rotationService = rotationService;
    }

    @GET
    public List<TimeBucketView> getTimeBucketList(@PathParam("tenantId") Integer tenantId) {
        return rotationService.getTimeBucketList(tenantId);
    }

    @GET
    @Path("{id}")
    public TimeBucketView getTimeBucket(@PathParam("tenantId") Integer tenantId, @PathParam("id") Long id) {
        return rotationService.getTimeBucket(tenantId, id);
    }

    @POST
    public TimeBucketView createTimeBucket(@PathParam("tenantId") Integer tenantId,
            @Valid TimeBucketView timeBucketView) {
        return rotationService.createTimeBucket(tenantId, timeBucketView);
    }

    /**
     * The path id picks the time bucket to update; both the id and the validated body go to the
     * service.
     */
    @PUT
    @Path("{id}")
    public TimeBucketView updateTimeBucket(@PathParam("tenantId") Integer tenantId, @PathParam("id") Long id,
            @Valid TimeBucketView timeBucketView) {
        return rotationService.updateTimeBucket(tenantId, id, timeBucketView);
    }

    /**
     * Returns no body; whatever the service throws for an unknown id reaches the caller.
     */
    @DELETE
    @Path("{id}")
    public void deleteTimeBucket(@PathParam("tenantId") Integer tenantId, @PathParam("id") Long id) {
        rotationService.deleteTimeBucket(tenantId, id);
    }
}
