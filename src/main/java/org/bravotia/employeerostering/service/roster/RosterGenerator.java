/*
 * Seeds the database with one demo hospital tenant when the demo-data property is on, either at
 * start-up or when a caller asks. generateDemoTenant persists the data in order: the tenant with
 * its constraint configuration and roster state, then skills, spots, contracts and employees, then
 * time buckets seated with employees, the shifts built from those buckets, and random
 * availabilities. One Random seeded with 37 is shared by the employee, seat and availability
 * steps. A run therefore gives the same choices each time, apart from dates that follow today, as
 * long as the number and order of random draws stays the same. Everything is written inside the
 * one transaction opened by run or setUpInitialData.
 */
package org.bravotia.employeerostering.service.roster;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.stream.Collectors;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.event.Observes;
import javax.inject.Inject;
import javax.persistence.EntityManager;
import javax.transaction.Transactional;

import io.quarkus.runtime.StartupEvent;
import org.bravotia.employeerostering.domain.contract.Contract;
import org.bravotia.employeerostering.domain.employee.Employee;
import org.bravotia.employeerostering.domain.employee.EmployeeAvailability;
import org.bravotia.employeerostering.domain.employee.EmployeeAvailabilityState;
import org.bravotia.employeerostering.domain.roster.RosterState;
import org.bravotia.employeerostering.domain.rotation.Seat;
import org.bravotia.employeerostering.domain.rotation.TimeBucket;
import org.bravotia.employeerostering.domain.skill.Skill;
import org.bravotia.employeerostering.domain.spot.Spot;
import org.bravotia.employeerostering.domain.tenant.RosterConstraintConfiguration;
import org.bravotia.employeerostering.domain.tenant.Tenant;
import org.bravotia.employeerostering.service.admin.SystemPropertiesRetriever;

/**
 * Sets up the initial data at start-up and on reset: with demo data, one hospital tenant with a rotation, one
 * published week and the draft weeks of shifts provisioned from it. Random choices come from a fixed seed.
 */
@ApplicationScoped
public class RosterGenerator {

    /**
     * Day counts for the rotation, for the published period before the first draft date and for
     * the draft period after it.
     */
    private static final int ROTATION_LENGTH = 7;
    private static final int PUBLISH_LENGTH = 7;
    private static final int DRAFT_LENGTH = 14;
    /**
     * Order matters: index 0 is given to every employee and is required by both wards, while
     * indexes 1 to 3 back the emergency, theatre and cardiology spots.
     */
    private static final List<String> SKILL_NAMES = List.of("Nursing", "Emergency medicine", "Anaesthetics",
            "Cardiology");
    private static final List<String> EMPLOYEE_NAMES = List.of("Amy Cole", "Beth Fox", "Chad Green", "Dan Jones",
            "Elsa King", "Flo Li", "Gus Poe", "Hugo Rye", "Ivy Smith", "Jay Watt", "Kim Cole", "Lee Fox",
            "Mia Green", "Noa Jones", "Otto King");

    private final EntityManager entityManager;
    private final SystemPropertiesRetriever systemPropertiesRetriever;

    @Inject
    public RosterGenerator(EntityManager entityManager, SystemPropertiesRetriever systemPropertiesRetriever) {
        this.entityManager = entityManager;
        this.systemPropertiesRetriever = systemPropertiesRetriever;
    }

    /**
     * Quarkus calls this on its start-up event; the work lives in setUpInitialData so it can also
     * be invoked directly.
     */
    @Transactional
    public void run(@Observes StartupEvent startupEvent) {
        setUpInitialData();
    }

    @Transactional
    public void setUpInitialData() {
        // With the property off nothing is written, not even the tenant.
        if (systemPropertiesRetriever.isDemoDataGenerated()) {
            generateDemoTenant(systemPropertiesRetriever.determineZoneId());
        }
    }

    /**
     * Returns its argument so persisting can sit inline inside constructor arguments and stream
     * maps.
     */
    private <E> E persist(E entity) {
        entityManager.persist(entity);
        return entity;
    }

    private void generateDemoTenant(ZoneId timeZone) {
        // Adding a random draw anywhere before the last one shifts every later contract, skill,
        // seat and availability choice.
        Random random = new Random(37);
        Tenant tenant = persist(new Tenant("BravoTia Hospital"));
        // Read straight after persist, so the id has to be assigned by then; every other entity in
        // the demo takes this id.
        Integer tenantId = tenant.getId();
        RosterConstraintConfiguration configuration = persist(new RosterConstraintConfiguration(tenantId));
        RosterState rosterState = new RosterState();
        rosterState.setTenantId(tenantId);
        rosterState.setTenant(tenant);
        rosterState.setTimeZone(timeZone);
        // TemporalAdjusters.next is strictly after today, so if today is already the configured
        // week start day, the first draft date is a full week away, never today.
        rosterState.setFirstDraftDate(LocalDate.now(timeZone)
                .with(TemporalAdjusters.next(configuration.getWeekStartDay())));
        rosterState.setPublishLength(PUBLISH_LENGTH);
        rosterState.setDraftLength(DRAFT_LENGTH);
        rosterState.setRotationLength(ROTATION_LENGTH);
        // (7 + 14) % 7 = 0 with the current lengths; changing either length changes this value.
        rosterState.setUnplannedRotationOffset((PUBLISH_LENGTH + DRAFT_LENGTH) % ROTATION_LENGTH);
        persist(rosterState);

        List<Skill> skillList = SKILL_NAMES.stream().map(name -> persist(new Skill(tenantId, name)))
                .collect(Collectors.toList());
        List<Spot> spotList = generateSpots(tenantId, skillList);
        List<Contract> contractList = List.of(
                persist(new Contract(tenantId, "Full time", 600, 2400, 10000, 120000)),
                persist(new Contract(tenantId, "Part time", 480, 1800, 7200, 86400)),
                persist(new Contract(tenantId, "On call")));
        // Each employee gets a random contract and two skills: Nursing plus one of indexes 1 to 3.
        // The 1 + nextInt(size - 1) offset keeps the second skill distinct from the first, which
        // Set.of needs because it throws IllegalArgumentException on duplicates.
        List<Employee> employeeList = EMPLOYEE_NAMES.stream()
                .map(name -> persist(new Employee(tenantId, name,
                        contractList.get(random.nextInt(contractList.size())),
                        Set.of(skillList.get(0), skillList.get(1 + random.nextInt(skillList.size() - 1))))))
                .collect(Collectors.toList());
        // Time buckets must get their seats before shifts are created from them, and the random
        // draws happen in exactly this sequence.
        List<TimeBucket> timeBucketList = generateTimeBuckets(tenantId, spotList, employeeList, random);
        generateShifts(rosterState, timeBucketList);
        generateAvailabilities(tenantId, rosterState, employeeList, random);
    }

    /**
     * Reception requires no skill, so any employee qualifies there; the wards require Nursing,
     * which every generated employee has.
     */
    private List<Spot> generateSpots(Integer tenantId, List<Skill> skillList) {
        return List.of(
                persist(new Spot(tenantId, "Ward A", Set.of(skillList.get(0)))),
                persist(new Spot(tenantId, "Ward B", Set.of(skillList.get(0)))),
                persist(new Spot(tenantId, "Emergency room", Set.of(skillList.get(1)))),
                persist(new Spot(tenantId, "Operating theatre", Set.of(skillList.get(2)))),
                persist(new Spot(tenantId, "Cardiology unit", Set.of(skillList.get(3)))),
                persist(new Spot(tenantId, "Reception", Set.of())));
    }

    /**
     * Two time buckets a spot, an early one every day and a late one on weekdays. Each rotation day, every time
     * bucket gets a seat for a random employee with the spot's skills who works no other shift that day and no late
     * shift the day before.
     */
    private List<TimeBucket> generateTimeBuckets(Integer tenantId, List<Spot> spotList, List<Employee> employeeList,
            Random random) {
        // Early buckets run 06:00 to 14:00 on all seven days, and late ones run 14:00 to 22:00
        // Monday to Friday. Both start with mutable seat lists that addSeats fills.
        List<TimeBucket> earlyTimeBucketList = spotList.stream()
                .map(spot -> new TimeBucket(tenantId, spot, LocalTime.of(6, 0), LocalTime.of(14, 0),
                        EnumSet.allOf(DayOfWeek.class), new ArrayList<>()))
                .collect(Collectors.toList());
        List<TimeBucket> lateTimeBucketList = spotList.stream()
                .map(spot -> new TimeBucket(tenantId, spot, LocalTime.of(14, 0), LocalTime.of(22, 0),
                        EnumSet.range(DayOfWeek.MONDAY, DayOfWeek.FRIDAY), new ArrayList<>()))
                .collect(Collectors.toList());
        // Day 0 has no previous late seats, so nobody is excluded from its early seats; afterwards
        // this carries each day's late employees into the next day's early exclusion.
        Set<Employee> lateEmployeeSet = Set.of();
        for (int dayInRotation = 0; dayInRotation < ROTATION_LENGTH; dayInRotation++) {
            Set<Employee> earlyEmployeeSet = addSeats(earlyTimeBucketList, dayInRotation, employeeList,
                    lateEmployeeSet, random);
            // Late seats exclude that day's early employees: with 6 spots and 15 employees at most
            // 6 sit early, so at least 9 remain eligible late.
            lateEmployeeSet = addSeats(lateTimeBucketList, dayInRotation, employeeList, earlyEmployeeSet, random);
        }
        List<TimeBucket> timeBucketList = new ArrayList<>(earlyTimeBucketList);
        timeBucketList.addAll(lateTimeBucketList);
        // Persisted only once all seven days of seats are in the lists.
        timeBucketList.forEach(this::persist);
        return timeBucketList;
    }

    /**
     * Gives each time bucket, in list order, at most one seat for the given day and returns who
     * was seated. Candidates must be outside excludedEmployeeSet, not already seated in this call,
     * and hold every skill the spot requires; an empty requirement matches everyone. Earlier
     * buckets choose first, so later ones draw from a smaller pool, and a bucket left with no
     * candidate simply gets no seat that day.
     */
    private static Set<Employee> addSeats(List<TimeBucket> timeBucketList, int dayInRotation,
            List<Employee> employeeList, Set<Employee> excludedEmployeeSet, Random random) {
        Set<Employee> seatedEmployeeSet = new HashSet<>();
        for (TimeBucket timeBucket : timeBucketList) {
            Set<Skill> requiredSkillSet = timeBucket.getSpot().getRequiredSkillSet();
            List<Employee> candidateList = employeeList.stream()
                    .filter(employee -> !excludedEmployeeSet.contains(employee)
                            && !seatedEmployeeSet.contains(employee)
                            && employee.getSkillProficiencySet().containsAll(requiredSkillSet))
                    .collect(Collectors.toList());
            if (!candidateList.isEmpty()) {
                // Only reached with a non-empty list, since nextInt(0) would throw
                // IllegalArgumentException.
                Employee employee = candidateList.get(random.nextInt(candidateList.size()));
                timeBucket.getSeatList().add(new Seat(dayInRotation, employee));
                seatedEmployeeSet.add(employee);
            }
        }
        return seatedEmployeeSet;
    }

    /**
     * The shifts of the published week before the first draft date, with their original employee, and of the draft
     * weeks after it.
     */
    private void generateShifts(RosterState rosterState, List<TimeBucket> timeBucketList) {
        // For a first draft date D, the loop covers D − 7 up to but not including D + 14, 21 dates
        // in all, with the first date on rotation day 0.
        LocalDate publishedFrom = rosterState.getFirstDraftDate().minusDays(PUBLISH_LENGTH);
        LocalDate draftTo = rosterState.getFirstDraftDate().plusDays(DRAFT_LENGTH);
        int rotationDay = 0;
        for (LocalDate date = publishedFrom; date.isBefore(draftTo); date = date.plusDays(1)) {
            boolean published = date.isBefore(rosterState.getFirstDraftDate());
            for (TimeBucket timeBucket : timeBucketList) {
                // Only the shifts that createShift actually returns are persisted; which bucket
                // yields a shift on a given date is decided there.
                timeBucket.createShift(date, rotationDay, rosterState.getTimeZone()).ifPresent(shift -> {
                    if (published) {
                        // In the published week the assigned employee is also recorded as the
                        // original one, and notOriginalEmployee then penalizes any later change
                        // from it.
                        shift.setOriginalEmployee(shift.getEmployee());
                    }
                    persist(shift);
                });
            }
            // Wraps from 6 back to 0, so the eighth date of the range reuses rotation day 0.
            rotationDay = (rotationDay + 1) % ROTATION_LENGTH;
        }
    }

    private void generateAvailabilities(Integer tenantId, RosterState rosterState, List<Employee> employeeList,
            Random random) {
        // Three availabilities per state, each on a random draft day 0 to 13 days after the first
        // draft date and for a random employee; the same employee and day can be drawn more than
        // once.
        for (EmployeeAvailabilityState state : EmployeeAvailabilityState.values()) {
            for (int i = 0; i < 3; i++) {
                LocalDate date = rosterState.getFirstDraftDate().plusDays(random.nextInt(DRAFT_LENGTH));
                // Spans midnight to the next midnight in the tenant's zone, so on a
                // daylight-saving change day the span is 23 or 25 hours.
                persist(new EmployeeAvailability(tenantId, employeeList.get(random.nextInt(employeeList.size())),
                        date.atStartOfDay(rosterState.getTimeZone()).toOffsetDateTime(),
                        date.plusDays(1).atStartOfDay(rosterState.getTimeZone()).toOffsetDateTime(), state));
            }
        }
    }
}
