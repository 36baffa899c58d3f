/*
 * Reads and writes a tenant's rotation time buckets, converting TimeBucketView objects to
 * TimeBucket entities and back. Reads and deletes call tenantService.getTenant and then
 * ServiceUtils with the repository's entity manager. Creates and updates first build an entity
 * with toTimeBucket, which resolves the spot, the seat employees and the extra skills for the path
 * tenant and checks each seat against the rotation length, before handing it to ServiceUtils. The
 * class-level @Transactional wraps every public method in a transaction, so an unchecked exception
 * such as the seat check's IllegalArgumentException rolls back the whole call.
 */
package org.bravotia.employeerostering.service.rotation;

import java.util.List;
import java.util.stream.Collectors;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.transaction.Transactional;
import javax.validation.Valid;
import javax.validation.Validator;

import io.quarkus.panache.common.Sort;
import org.bravotia.employeerostering.domain.rotation.Seat;
import org.bravotia.employeerostering.domain.rotation.TimeBucket;
import org.bravotia.employeerostering.domain.rotation.view.SeatView;
import org.bravotia.employeerostering.domain.rotation.view.TimeBucketView;
import org.bravotia.employeerostering.service.common.ServiceUtils;
import org.bravotia.employeerostering.service.employee.EmployeeService;
import org.bravotia.employeerostering.service.roster.RosterService;
import org.bravotia.employeerostering.service.skill.SkillService;
import org.bravotia.employeerostering.service.spot.SpotService;
import org.bravotia.employeerostering.service.tenant.TenantService;

@ApplicationScoped
@Transactional
public class RotationService {

    private final Validator validator;
    private final TimeBucketRepository timeBucketRepository;
    private final RosterService rosterService;
    private final TenantService tenantService;
    private final SpotService spotService;
    private final SkillService skillService;
    private final EmployeeService employeeService;

    @Inject
    public RotationService(Validator validator, TimeBucketRepository timeBucketRepository,
            RosterService rosterService, TenantService tenantService, SpotService spotService,
            SkillService skillService, EmployeeService employeeService) {
        this.validator = validator;
        this.timeBucketRepository = timeBucketRepository;
        this.rosterService = rosterService;
        this.tenantService = tenantService;
        this.spotService = spotService;
        this.skillService = skillService;
        this.employeeService = employeeService;
    }

    public List<TimeBucketView> getTimeBucketList(Integer tenantId) {
        tenantService.getTenant(tenantId);
        // Sorted by id so the list comes back in the same order on each call.
        return timeBucketRepository.list("tenantId", Sort.by("id"), tenantId).stream()
                .map(TimeBucketView::new)
                .collect(Collectors.toList());
    }

    public TimeBucketView getTimeBucket(Integer tenantId, Long id) {
        tenantService.getTenant(tenantId);
        return new TimeBucketView(ServiceUtils.findForTenant(timeBucketRepository.getEntityManager(),
                TimeBucket.class, tenantId, id));
    }

    /**
     * toTimeBucket runs before ServiceUtils.persist, so every referenced spot, employee and skill
     * is resolved before anything is written.
     */
    public TimeBucketView createTimeBucket(Integer tenantId, @Valid TimeBucketView timeBucketView) {
        return new TimeBucketView(ServiceUtils.persist(timeBucketRepository.getEntityManager(), validator, tenantId,
                toTimeBucket(tenantId, timeBucketView)));
    }

    public TimeBucketView updateTimeBucket(Integer tenantId, Long id, @Valid TimeBucketView timeBucketView) {
        return new TimeBucketView(ServiceUtils.merge(timeBucketRepository.getEntityManager(), validator, tenantId,
                id, toTimeBucket(tenantId, timeBucketView)));
    }

    public void deleteTimeBucket(Integer tenantId, Long id) {
        tenantService.getTenant(tenantId);
        ServiceUtils.delete(timeBucketRepository.getEntityManager(), TimeBucket.class, tenantId, id);
    }

    /**
     * Builds a new TimeBucket from a view. The spot, seat employees and additional skills are
     * looked up under the path tenant, while the entity itself takes the view's tenant id; the
     * rotation length comes from the tenant's roster state.
     */
    private TimeBucket toTimeBucket(Integer tenantId, TimeBucketView view) {
        tenantService.getTenant(tenantId);
        int rotationLength = rosterService.getRosterState(tenantId).getRotationLength();
        TimeBucket timeBucket = new TimeBucket(view.getTenantId(), spotService.getSpot(tenantId, view.getSpotId()),
                view.getStartTime(), view.getEndTime(), view.getRepeatOnDaySet(),
                view.getSeatList().stream().map(seatView -> toSeat(tenantId, rotationLength, seatView))
                        .collect(Collectors.toList()));
        timeBucket.setAdditionalSkillSet(view.getAdditionalSkillSetIdList().stream()
                .map(skillId -> skillService.getSkill(tenantId, skillId))
                .collect(Collectors.toSet()));
        // The view's version travels with the entity into persist or merge.
        timeBucket.setVersion(view.getVersion());
        return timeBucket;
    }

    /**
     * Seat days must stay below the rotation length: with a 7-day rotation, 6 is accepted and 7
     * throws IllegalArgumentException naming the day, the length and the tenant. A null employee
     * id gives a seat with no employee instead of a lookup.
     */
    private Seat toSeat(Integer tenantId, int rotationLength, SeatView seatView) {
        if (seatView.getDayInRotation() >= rotationLength) {
            throw new IllegalArgumentException("The seat's day in rotation (" + seatView.getDayInRotation()
                    + ") is not within the rotation length (" + rotationLength + ") of tenant (" + tenantId + ").");
        }
        return new Seat(seatView.getDayInRotation(), seatView.getEmployeeId() == null ? null
                : employeeService.getEmployee(tenantId, seatView.getEmployeeId()));
    }
}
