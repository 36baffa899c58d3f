/*
 * REST endpoints for one tenant's roster: reading its state and two date-range views, starting,
 * replanning and stopping the solver and reading its status, and creating shifts by publishing or
 * by provisioning time buckets. Dates arrive as strings in ISO year-month-day form and are parsed
 * with LocalDate.parse, so a malformed date throws before the service is called. Every call passes
 * the path's tenant id on to RosterService.
 */
package org.bravotia.employeerostering.service.roster;

import java.time.LocalDate;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.validation.constraints.NotNull;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.QueryParam;

import org.bravotia.employeerostering.domain.roster.RosterState;
import org.bravotia.employeerostering.domain.roster.view.AvailabilityRosterView;
import org.bravotia.employeerostering.domain.roster.view.ShiftRosterView;
import org.bravotia.employeerostering.domain.shift.view.ShiftView;
import org.bravotia.employeerostering.domain.spot.Spot;
import org.bravotia.employeerostering.service.spot.SpotService;
import org.optaplanner.core.api.solver.SolverStatus;

@Path("/rest/tenant/{tenantId}/roster")
public class RosterController {

    private final RosterService rosterService;
    private final SpotService spotService;

    @Inject
    public RosterController(RosterService rosterService, SpotService spotService) {
        this.rosterService = rosterService;
        this.spotService = spotService;
    }

    @GET
    @Path("state")
    public RosterState getRosterState(@PathParam("tenantId") Integer tenantId) {
        return rosterService.getRosterState(tenantId);
    }

    /**
     * The shifts of all spots, or of the spots given by id.
     */
    @GET
    @Path("shiftRosterView")
    public ShiftRosterView getShiftRosterView(@PathParam("tenantId") Integer tenantId,
            @QueryParam("startDate") @NotNull String startDate, @QueryParam("endDate") @NotNull String endDate,
            @QueryParam("spotId") List<Long> spotIdList) {
        // spotId may repeat, e.g. ?spotId=3&spotId=5 gives [3, 5] and the spots are fetched one by
        // one in that order; with no spotId the list is empty and every spot of the tenant is
        // used.
        List<Spot> spotList = spotIdList.isEmpty() ? spotService.getSpotList(tenantId)
                : spotIdList.stream().map(spotId -> spotService.getSpot(tenantId, spotId)).collect(Collectors.toList());
        return rosterService.getShiftRosterView(tenantId, LocalDate.parse(startDate), LocalDate.parse(endDate),
                spotList);
    }

    @GET
    @Path("availabilityRosterView")
    public AvailabilityRosterView getAvailabilityRosterView(@PathParam("tenantId") Integer tenantId,
            @QueryParam("startDate") @NotNull String startDate, @QueryParam("endDate") @NotNull String endDate) {
        // Same date parsing as the shift view, but with no spot filter.
        return rosterService.getAvailabilityRosterView(tenantId, LocalDate.parse(startDate),
                LocalDate.parse(endDate));
    }

    /**
     * Replies with no body; the solver's progress is read through the status endpoint.
     */
    @POST
    @Path("solve")
    public void solve(@PathParam("tenantId") Integer tenantId) {
        rosterService.solve(tenantId);
    }

    @POST
    @Path("replan")
    public void replan(@PathParam("tenantId") Integer tenantId) {
        rosterService.replan(tenantId);
    }

    @POST
    @Path("terminate")
    public void terminate(@PathParam("tenantId") Integer tenantId) {
        rosterService.terminate(tenantId);
    }

    @GET
    @Path("status")
    public SolverStatus getSolverStatus(@PathParam("tenantId") Integer tenantId) {
        return rosterService.getSolverStatus(tenantId);
    }

    @POST
    @Path("publishAndProvision")
    public RosterState publishAndProvision(@PathParam("tenantId") Integer tenantId) {
        // Returns the roster state as the service leaves it after publishing.
        return rosterService.publishAndProvision(tenantId);
    }

    /**
     * Creates the shifts of the time buckets given by id for each date in [fromDate, toDate).
     */
    @POST
    @Path("provision")
    public List<ShiftView> provision(@PathParam("tenantId") Integer tenantId,
            @QueryParam("startRotationOffset") @NotNull Integer startRotationOffset,
            @QueryParam("fromDate") @NotNull String fromDate, @QueryParam("toDate") @NotNull String toDate,
            @NotNull List<Long> timeBucketIdList) {
        // The time bucket ids form the request body, and startRotationOffset is passed through
        // unchanged.
        return rosterService.provision(tenantId, startRotationOffset, LocalDate.parse(fromDate),
                LocalDate.parse(toDate), timeBucketIdList);
    }
}
