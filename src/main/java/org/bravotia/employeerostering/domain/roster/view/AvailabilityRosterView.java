/*
 * Read model for an availability roster over a date range: the tenant's employees, each with
 * shifts and availability entries grouped by employee id, plus the shifts held by nobody, the
 * roster state and the score. The constructor only stores the references it is given, without
 * copying. Every field is final, but the lists and maps stay shared with the caller, so later
 * changes made through the caller show through the getters.
 */
package org.bravotia.employeerostering.domain.roster.view;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import org.bravotia.employeerostering.domain.employee.Employee;
import org.bravotia.employeerostering.domain.employee.view.EmployeeAvailabilityView;
import org.bravotia.employeerostering.domain.roster.RosterState;
import org.bravotia.employeerostering.domain.shift.view.ShiftView;
import org.optaplanner.core.api.score.buildin.hardmediumsoftlong.HardMediumSoftLongScore;

/**
 * Per employee, the shifts and availabilities that start in [startDate, endDate), and the unassigned shifts,
 * with the roster's score.
 */
public class AvailabilityRosterView {

    private final Integer tenantId;

    private final LocalDate startDate;

    private final LocalDate endDate;

    private final RosterState rosterState;

    private final HardMediumSoftLongScore score;

    private final List<Employee> employeeList;

    /**
     * Keyed by employee id, matching the ids of the entries in employeeList.
     */
    private final Map<Long, List<ShiftView>> employeeIdToShiftViewListMap;

    /**
     * Keyed by employee id like the shift map, so both maps are looked up with the same key.
     */
    private final Map<Long, List<EmployeeAvailabilityView>> employeeIdToAvailabilityViewListMap;

    /**
     * Shifts with no employee, kept apart from the per-employee map.
     */
    private final List<ShiftView> unassignedShiftViewList;

    public AvailabilityRosterView(Integer tenantId, LocalDate startDate, LocalDate endDate,
            RosterState rosterState, HardMediumSoftLongScore score, List<Employee> employeeList,
            Map<Long, List<ShiftView>> employeeIdToShiftViewListMap,
            Map<Long, List<EmployeeAvailabilityView>> employeeIdToAvailabilityViewListMap,
            List<ShiftView> unassignedShiftViewList) {
        this.tenantId = tenantId;
        this.startDate = startDate;
        this.endDate = endDate;
        this.rosterState = rosterState;
        this.score = score;
        this.employeeList = employeeList;
        this.employeeIdToShiftViewListMap = employeeIdToShiftViewListMap;
        this.employeeIdToAvailabilityViewListMap = employeeIdToAvailabilityViewListMap;
        this.unassignedShiftViewList = unassignedShiftViewList;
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

    public List<Employee> getEmployeeList() {
        return employeeList;
    }

    public Map<Long, List<ShiftView>> getEmployeeIdToShiftViewListMap() {
        return employeeIdToShiftViewListMap;
    }

    public Map<Long, List<EmployeeAvailabilityView>> getEmployeeIdToAvailabilityViewListMap() {
        return employeeIdToAvailabilityViewListMap;
    }

    public List<ShiftView> getUnassignedShiftViewList() {
        return unassignedShiftViewList;
    }
}
