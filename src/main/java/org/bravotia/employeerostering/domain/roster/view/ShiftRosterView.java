/*
 * Read model for a shift roster over a date range: the tenant's spots, the shift views of each
 * spot grouped by spot id, the roster state and the score. The constructor stores the given list
 * and map as they are, so later changes made through the caller show through the getters.
 */
package org.bravotia.employeerostering.domain.roster.view;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import org.bravotia.employeerostering.domain.roster.RosterState;
import org.bravotia.employeerostering.domain.shift.view.ShiftView;
import org.bravotia.employeerostering.domain.spot.Spot;
import org.optaplanner.core.api.score.buildin.hardmediumsoftlong.HardMediumSoftLongScore;

/**
 * The shifts that start in [startDate, endDate), per spot, with the roster's score.
 */
public class ShiftRosterView {

    private final Integer tenantId;

    private final LocalDate startDate;

    private final LocalDate endDate;

    private final RosterState rosterState;

    private final HardMediumSoftLongScore score;

    private final List<Spot> spotList;

    /**
     * Keyed by spot id. Display order comes from spotList, since the Map interface promises no
     * order.
     */
    private final Map<Long, List<ShiftView>> spotIdToShiftViewListMap;

    public ShiftRosterView(Integer tenantId, LocalDate startDate, LocalDate endDate, RosterState rosterState,
            HardMediumSoftLongScore score, List<Spot> spotList,
            Map<Long, List<ShiftView>> spotIdToShiftViewListMap) {
        this.tenantId = tenantId;
        this.startDate = startDate;
        this.endDate = endDate;
        this.rosterState = rosterState;
        this.score = score;
        this.spotList = spotList;
        this.spotIdToShiftViewListMap = spotIdToShiftViewListMap;
    }

    public Integer getTenantId() {
        return tenantId;
    }

    public LocalDate getStartDate() {
        return startDate;
    }

    public LocalDate getEndDate() {
        return endDate;
    }

    public RosterState getRosterState() {
        return rosterState;
    }

    public HardMediumSoftLongScore getScore() {
        return score;
    }

    public List<Spot> getSpotList() {
        return spotList;
    }

    public Map<Long, List<ShiftView>> getSpotIdToShiftViewListMap() {
        return spotIdToShiftViewListMap;
    }
}
