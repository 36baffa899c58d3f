/*
 * Builds a tenant's roster from the repositories, turns it into calendar views, runs the solver on
 * it and writes the solver's assignments back; it also advances the published period while
 * creating new draft shifts from time buckets. buildRoster comes first: it loads each of the
 * tenant's lists sorted by id and computes the score, and the view, solve and replan methods all
 * start from it. Solving is asynchronous, with saveAssignments called back for each new best
 * solution.
 */
package org.bravotia.employeerostering.service.roster;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.persistence.EntityManager;
import javax.transaction.Status;
import javax.transaction.Transactional;
import javax.transaction.UserTransaction;
import javax.validation.Validator;

import io.quarkus.panache.common.Sort;
import org.bravotia.employeerostering.domain.employee.Employee;
import org.bravotia.employeerostering.domain.employee.EmployeeAvailability;
import org.bravotia.employeerostering.domain.employee.view.EmployeeAvailabilityView;
import org.bravotia.employeerostering.domain.roster.Roster;
import org.bravotia.employeerostering.domain.roster.RosterState;
import org.bravotia.employeerostering.domain.roster.view.AvailabilityRosterView;
import org.bravotia.employeerostering.domain.roster.view.ShiftRosterView;
import org.bravotia.employeerostering.domain.rotation.TimeBucket;
import org.bravotia.employeerostering.domain.shift.Shift;
import org.bravotia.employeerostering.domain.shift.view.ShiftView;
import org.bravotia.employeerostering.domain.spot.Spot;
import org.bravotia.employeerostering.service.common.IndictmentUtils;
import org.bravotia.employeerostering.service.common.ServiceUtils;
import org.bravotia.employeerostering.service.employee.EmployeeAvailabilityRepository;
import org.bravotia.employeerostering.service.employee.EmployeeRepository;
import org.bravotia.employeerostering.service.rotation.TimeBucketRepository;
import org.bravotia.employeerostering.service.shift.ShiftRepository;
import org.bravotia.employeerostering.service.skill.SkillRepository;
import org.bravotia.employeerostering.service.spot.SpotRepository;
import org.bravotia.employeerostering.service.tenant.RosterConstraintConfigurationRepository;
import org.optaplanner.core.api.score.ScoreManager;
import org.optaplanner.core.api.score.buildin.hardmediumsoftlong.HardMediumSoftLongScore;
import org.optaplanner.core.api.score.constraint.Indictment;
import org.optaplanner.core.api.solver.SolverManager;
import org.optaplanner.core.api.solver.SolverStatus;

@ApplicationScoped
@Transactional
public class RosterService {

    private final Validator validator;
    private final RosterStateRepository rosterStateRepository;
    private final SkillRepository skillRepository;
    private final SpotRepository spotRepository;
    private final EmployeeRepository employeeRepository;
    private final EmployeeAvailabilityRepository employeeAvailabilityRepository;
    private final ShiftRepository shiftRepository;
    private final RosterConstraintConfigurationRepository rosterConstraintConfigurationRepository;
    private final TimeBucketRepository timeBucketRepository;
    private final SolverManager<Roster, Integer> solverManager;
    private final ScoreManager<Roster, HardMediumSoftLongScore> scoreManager;
    private final UserTransaction userTransaction;
    private final IndictmentUtils indictmentUtils;

    @Inject
    public RosterService(Validator validator, RosterStateRepository rosterStateRepository,
            SkillRepository skillRepository, SpotRepository spotRepository, EmployeeRepository employeeRepository,
            EmployeeAvailabilityRepository employeeAvailabilityRepository, ShiftRepository shiftRepository,
            RosterConstraintConfigurationRepository rosterConstraintConfigurationRepository,
            TimeBucketRepository timeBucketRepository, SolverManager<Roster, Integer> solverManager,
            ScoreManager<Roster, HardMediumSoftLongScore> scoreManager, UserTransaction userTransaction,
            IndictmentUtils indictmentUtils) {
        this.validator = validator;
        this.rosterStateRepository = rosterStateRepository;
        this.skillRepository = skillRepository;
        this.spotRepository = spotRepository;
        this.employeeRepository = employeeRepository;
        this.employeeAvailabilityRepository = employeeAvailabilityRepository;
        this.shiftRepository = shiftRepository;
        this.rosterConstraintConfigurationRepository = rosterConstraintConfigurationRepository;
        this.timeBucketRepository = timeBucketRepository;
        this.solverManager = solverManager;
        this.scoreManager = scoreManager;
        this.userTransaction = userTransaction;
        this.indictmentUtils = indictmentUtils;
    }

    public RosterState getRosterState(Integer tenantId) {
        return rosterStateRepository.findByTenantId(tenantId);
    }

    /**
     * The tenant's whole roster, with its score.
     */
    public Roster buildRoster(Integer tenantId) {
        // Sorting every list by id gives the solver and the views the same order on each call.
        Sort byId = Sort.by("id");
        // Each list call is the Panache shorthand for a query with tenantId equal to the given
        // value, so only this tenant's rows load.
        Roster roster = new Roster(tenantId, rosterConstraintConfigurationRepository.findByTenantId(tenantId),
                getRosterState(tenantId), skillRepository.list("tenantId", byId, tenantId),
                spotRepository.list("tenantId", byId, tenantId), employeeRepository.list("tenantId", byId, tenantId),
                employeeAvailabilityRepository.list("tenantId", byId, tenantId),
                shiftRepository.list("tenantId", byId, tenantId));
        // Computes the score without solving, so the views show the score of the stored
        // assignments.
        scoreManager.updateScore(roster);
        return roster;
    }

    /**
     * Half-open on dates, and the start instant is moved into the zone first: a start at 23:30 UTC
     * counts for the next day in a zone at +02:00, and a start on endDate is excluded.
     */
    private static boolean startsBetween(OffsetDateTime startDateTime, ZoneId timeZone, LocalDate startDate,
            LocalDate endDate) {
        LocalDate date = startDateTime.atZoneSameInstant(timeZone).toLocalDate();
        return !date.isBefore(startDate) && date.isBefore(endDate);
    }

    private List<ShiftView> getShiftViewList(Roster roster, LocalDate startDate, LocalDate endDate) {
        ZoneId timeZone = roster.getRosterState().getTimeZone();
        // Computed once for the whole roster and shared by every shift view built below.
        Map<Object, Indictment<HardMediumSoftLongScore>> indictmentMap = indictmentUtils.getIndictmentMap(roster);
        // Keeps the shifts starting in the date range and orders them by start, then by id so
        // equal starts keep one order; each view is built with that shift's indictment.
        return roster.getShiftList().stream()
                .filter(shift -> startsBetween(shift.getStartDateTime(), timeZone, startDate, endDate))
                .sorted(Comparator.comparing(Shift::getStartDateTime).thenComparing(Shift::getId))
                .map(shift -> indictmentUtils.getShiftViewWithIndictment(timeZone, shift, indictmentMap))
                .collect(Collectors.toList());
    }

    /**
     * Groups the range's shift views by spot, in the order of the given spot list; a spot without
     * shifts gets an empty list, and a shift whose spot is not in the list is left out.
     */
    public ShiftRosterView getShiftRosterView(Integer tenantId, LocalDate startDate, LocalDate endDate,
            List<Spot> spotList) {
        Roster roster = buildRoster(tenantId);
        Map<Long, List<ShiftView>> spotIdToShiftViewListMap = new LinkedHashMap<>();
        spotList.forEach(spot -> spotIdToShiftViewListMap.put(spot.getId(), new ArrayList<>()));
        for (ShiftView shiftView : getShiftViewList(roster, startDate, endDate)) {
            List<ShiftView> shiftViewList = spotIdToShiftViewListMap.get(shiftView.getSpotId());
            if (shiftViewList != null) {
                shiftViewList.add(shiftView);
            }
        }
        return new ShiftRosterView(tenantId, startDate, endDate, roster.getRosterState(), roster.getScore(),
                spotList, spotIdToShiftViewListMap);
    }

    /**
     * Groups the range's shifts and availabilities by employee and keeps unassigned shifts in a
     * separate list; each employee of the tenant gets an entry, empty if nothing falls in the
     * range.
     */
    public AvailabilityRosterView getAvailabilityRosterView(Integer tenantId, LocalDate startDate,
            LocalDate endDate) {
        Roster roster = buildRoster(tenantId);
        ZoneId timeZone = roster.getRosterState().getTimeZone();
        Map<Long, List<ShiftView>> employeeIdToShiftViewListMap = new LinkedHashMap<>();
        Map<Long, List<EmployeeAvailabilityView>> employeeIdToAvailabilityViewListMap = new LinkedHashMap<>();
        // Both maps are filled first, in the roster's employee order, so the lookups below find a
        // list for each employee of the tenant.
        for (Employee employee : roster.getEmployeeList()) {
            employeeIdToShiftViewListMap.put(employee.getId(), new ArrayList<>());
            employeeIdToAvailabilityViewListMap.put(employee.getId(), new ArrayList<>());
        }
        List<ShiftView> unassignedShiftViewList = new ArrayList<>();
        for (ShiftView shiftView : getShiftViewList(roster, startDate, endDate)) {
            if (shiftView.getEmployeeId() == null) {
                unassignedShiftViewList.add(shiftView);
            } else {
                employeeIdToShiftViewListMap.get(shiftView.getEmployeeId()).add(shiftView);
            }
        }
        // An availability is filed by the date its start falls on in the tenant's zone, so one
        // that begins before startDate is left out even if it runs into the range.
        for (EmployeeAvailability availability : roster.getEmployeeAvailabilityList()) {
            if (startsBetween(availability.getStartDateTime(), timeZone, startDate, endDate)) {
                employeeIdToAvailabilityViewListMap.get(availability.getEmployee().getId())
                        .add(new EmployeeAvailabilityView(timeZone, availability));
            }
        }
        return new AvailabilityRosterView(tenantId, startDate, endDate, roster.getRosterState(), roster.getScore(),
                roster.getEmployeeList(), employeeIdToShiftViewListMap, employeeIdToAvailabilityViewListMap,
                unassignedShiftViewList);
    }

    public void solve(Integer tenantId) {
        startSolving(buildRoster(tenantId));
    }

    /**
     * Solves again without moving the shifts that start before now in the tenant's zone.
     */
    public void replan(Integer tenantId) {
        Roster roster = buildRoster(tenantId);
        // With the flag set, ShiftPinningFilter pins shifts by comparing their start with the
        // replan time instead of using the roster state's draft range.
        roster.setNondisruptivePlanning(true);
        // Taken in the tenant's zone; isBefore compares instants, so the zone only sets the offset
        // the time carries.
        roster.setNondisruptiveReplanFrom(OffsetDateTime.now(roster.getRosterState().getTimeZone()));
        startSolving(roster);
    }

    private void startSolving(Roster roster) {
        // The problem id is the tenant id, the finder returns the roster already built here, and
        // each new best solution goes to saveAssignments.
        solverManager.solveAndListen(roster.getTenantId(), tenantId -> roster, this::saveAssignments);
    }

    /**
     * Saves the employee of each shift of a best solution, in a transaction of its own: this runs on a solver
     * thread.
     */
    private void saveAssignments(Roster bestSolution) {
        // Any exception from begin, find or commit lands in the catch, which rolls back before
        // rethrowing.
        try {
            userTransaction.begin();
            EntityManager entityManager = shiftRepository.getEntityManager();
            for (Shift solvedShift : bestSolution.getShiftList()) {
                // The stored shift is looked up again by id so the change lands on a managed
                // entity; a shift deleted during solving comes back null and is skipped.
                Shift shift = entityManager.find(Shift.class, solvedShift.getId());
                if (shift != null) {
                    Employee employee = solvedShift.getEmployee();
                    // The employee is also re-read by id rather than taken from the solver's
                    // instance; an unassigned shift, or an employee no longer stored, leaves the
                    // shift's employee null.
                    shift.setEmployee(employee == null ? null : entityManager.find(Employee.class, employee.getId()));
                }
            }
            userTransaction.commit();
        } catch (Exception exception) {
            rollback(exception);
            throw new IllegalStateException("Could not save the best solution of tenant ("
                    + bestSolution.getTenantId() + ").", exception);
        }
    }

    /**
     * Skips the rollback when no transaction is active; a failure while rolling back is added as
     * suppressed to the cause, so the cause stays the exception that is thrown.
     */
    private void rollback(Exception cause) {
        try {
            if (userTransaction.getStatus() != Status.STATUS_NO_TRANSACTION) {
                userTransaction.rollback();
            }
        } catch (Exception rollbackException) {
            cause.addSuppressed(rollbackException);
        }
    }

    public void terminate(Integer tenantId) {
        solverManager.terminateEarly(tenantId);
    }

    public SolverStatus getSolverStatus(Integer tenantId) {
        return solverManager.getSolverStatus(tenantId);
    }

    /**
     * Publishes the shifts of the first draft days, fixing their original employee, and provisions as many new
     * draft days from all the tenant's time buckets.
     */
    public RosterState publishAndProvision(Integer tenantId) {
        RosterState rosterState = getRosterState(tenantId);
        ZoneId timeZone = rosterState.getTimeZone();
        LocalDate publishFrom = rosterState.getFirstDraftDate();
        // Example: first draft date D, publish length 7 and draft length 14 publish [D, D+7), move
        // the first draft date to D+7, and create shifts for [D+14, D+21), the days just past the
        // draft window's new end.
        LocalDate publishTo = publishFrom.plusDays(rosterState.getPublishLength());
        // Bounds are midnight in the tenant's zone, each with its own offset, and the end is
        // exclusive; the listed shifts are managed, so the copied original employee is written at
        // commit.
        shiftRepository.list("tenantId = ?1 and startDateTime >= ?2 and startDateTime < ?3", tenantId,
                publishFrom.atStartOfDay(timeZone).toOffsetDateTime(),
                publishTo.atStartOfDay(timeZone).toOffsetDateTime())
                .forEach(shift -> shift.setOriginalEmployee(shift.getEmployee()));
        rosterState.setFirstDraftDate(publishTo);
        // Uses the stored offset from before the update below, which is therefore the rotation day
        // of the first date not yet provisioned.
        provision(rosterState, timeBucketRepository.list("tenantId", tenantId),
                rosterState.getUnplannedRotationOffset(), publishFrom.plusDays(rosterState.getDraftLength()),
                publishTo.plusDays(rosterState.getDraftLength()));
        // Moves the offset on by the days just provisioned, wrapping at the rotation length:
        // offset 21, publish length 7 and rotation length 28 give 0.
        rosterState.setUnplannedRotationOffset((rosterState.getUnplannedRotationOffset()
                + rosterState.getPublishLength()) % rosterState.getRotationLength());
        return rosterState;
    }

    /**
     * Creates shifts for the listed time buckets over [fromDate, toDate) and returns them as views
     * in the tenant's zone; each id is resolved through ServiceUtils.findForTenant with this
     * tenant's id, and the buckets keep the order of the id list.
     */
    public List<ShiftView> provision(Integer tenantId, Integer startRotationOffset, LocalDate fromDate,
            LocalDate toDate, List<Long> timeBucketIdList) {
        RosterState rosterState = getRosterState(tenantId);
        List<TimeBucket> timeBucketList = timeBucketIdList.stream()
                .map(id -> ServiceUtils.findForTenant(timeBucketRepository.getEntityManager(), TimeBucket.class,
                        tenantId, id))
                .collect(Collectors.toList());
        return provision(rosterState, timeBucketList, startRotationOffset, fromDate, toDate).stream()
                .map(shift -> new ShiftView(rosterState.getTimeZone(), shift))
                .collect(Collectors.toList());
    }

    /**
     * Creates the shifts of the time buckets for each date in [fromDate, toDate); the rotation day of fromDate is
     * startRotationOffset.
     */
    private List<Shift> provision(RosterState rosterState, List<TimeBucket> timeBucketList, int startRotationOffset,
            LocalDate fromDate, LocalDate toDate) {
        List<Shift> shiftList = new ArrayList<>();
        for (LocalDate date = fromDate; date.isBefore(toDate); date = date.plusDays(1)) {
            // Example: offset 26, rotation length 28 and a date three days after fromDate give (26
            // + 3) % 28 = 1. A rotation length of zero throws ArithmeticException at the first
            // date, and a fromDate not before toDate returns an empty list.
            int rotationDay = (int) ((startRotationOffset + ChronoUnit.DAYS.between(fromDate, date))
                    % rosterState.getRotationLength());
            for (TimeBucket timeBucket : timeBucketList) {
                // A bucket may yield no shift for a given date and rotation day; each shift it
                // does yield goes with the validator and tenant id to ServiceUtils.persist, and
                // the returned instance is collected.
                timeBucket.createShift(date, rotationDay, rosterState.getTimeZone())
                        .ifPresent(shift -> shiftList.add(ServiceUtils.persist(shiftRepository.getEntityManager(),
                                validator, rosterState.getTenantId(), shift)));
            }
        }
        return shiftList;
    }
}
