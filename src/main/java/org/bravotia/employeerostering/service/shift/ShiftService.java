/*
 * Reads and writes a tenant's shifts, converting between ShiftView, whose times are local to the
 * tenant's zone, and Shift entities, whose times carry an offset. Reads build the tenant's whole
 * Roster and its indictment map, so each returned view carries the constraint matches for its
 * shift. Writes build an entity with toShift, which resolves the spot, skills and employees for
 * the path tenant, and then pass it to ServiceUtils. Create and update return a plain ShiftView
 * without indictments. Every public method runs in a transaction from the class-level
 * @Transactional.
 */
package org.bravotia.employeerostering.service.shift;

import java.time.ZoneId;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.transaction.Transactional;
import javax.validation.Validator;

import org.bravotia.employeerostering.domain.employee.Employee;
import org.bravotia.employeerostering.domain.roster.Roster;
import org.bravotia.employeerostering.domain.shift.Shift;
import org.bravotia.employeerostering.domain.shift.view.ShiftView;
import org.bravotia.employeerostering.domain.spot.Spot;
import org.bravotia.employeerostering.service.common.IndictmentUtils;
import org.bravotia.employeerostering.service.common.ServiceUtils;
import org.bravotia.employeerostering.service.roster.RosterService;
import org.bravotia.employeerostering.service.employee.EmployeeRepository;
import org.bravotia.employeerostering.service.skill.SkillService;
import org.bravotia.employeerostering.service.spot.SpotRepository;
import org.optaplanner.core.api.score.buildin.hardmediumsoftlong.HardMediumSoftLongScore;
import org.optaplanner.core.api.score.constraint.Indictment;

@ApplicationScoped
@Transactional
public class ShiftService {

    private final Validator validator;
    private final ShiftRepository shiftRepository;
    private final SpotRepository spotRepository;
    private final SkillService skillService;
    private final EmployeeRepository employeeRepository;
    private final RosterService rosterService;
    private final IndictmentUtils indictmentUtils;

    @Inject
    public ShiftService(Validator validator, ShiftRepository shiftRepository, SpotRepository spotRepository,
            SkillService skillService, EmployeeRepository employeeRepository, RosterService rosterService,
            IndictmentUtils indictmentUtils) {
        this.validator = validator;
        this.shiftRepository = shiftRepository;
        this.spotRepository = spotRepository;
        this.skillService = skillService;
        this.employeeRepository = employeeRepository;
        this.rosterService = rosterService;
        this.indictmentUtils = indictmentUtils;
    }

    public List<ShiftView> getShiftList(Integer tenantId) {
        // The indictment map is built once and shared by every shift in the list.
        Roster roster = rosterService.buildRoster(tenantId);
        ZoneId timeZone = roster.getRosterState().getTimeZone();
        Map<Object, Indictment<HardMediumSoftLongScore>> indictmentMap = indictmentUtils.getIndictmentMap(roster);
        return roster.getShiftList().stream()
                .map(shift -> indictmentUtils.getShiftViewWithIndictment(timeZone, shift, indictmentMap))
                .collect(Collectors.toList());
    }

    /**
     * The shift is looked up first, so a bad id fails before the roster is built. The whole roster
     * is still built for one shift, because its indictment comes from constraints that pair it
     * with other shifts and availabilities.
     */
    public ShiftView getShift(Integer tenantId, Long id) {
        Shift shift = ServiceUtils.findForTenant(shiftRepository.getEntityManager(), Shift.class, tenantId, id);
        Roster roster = rosterService.buildRoster(tenantId);
        return indictmentUtils.getShiftViewWithIndictment(roster.getRosterState().getTimeZone(), shift,
                indictmentUtils.getIndictmentMap(roster));
    }

    public ShiftView createShift(Integer tenantId, ShiftView shiftView) {
        Shift shift = ServiceUtils.persist(shiftRepository.getEntityManager(), validator, tenantId,
                toShift(tenantId, shiftView));
        return new ShiftView(getTimeZone(tenantId), shift);
    }

    public ShiftView updateShift(Integer tenantId, Long id, ShiftView shiftView) {
        Shift shift = ServiceUtils.merge(shiftRepository.getEntityManager(), validator, tenantId, id,
                toShift(tenantId, shiftView));
        return new ShiftView(getTimeZone(tenantId), shift);
    }

    public void deleteShift(Integer tenantId, Long id) {
        ServiceUtils.delete(shiftRepository.getEntityManager(), Shift.class, tenantId, id);
    }

    private ZoneId getTimeZone(Integer tenantId) {
        return rosterService.getRosterState(tenantId).getTimeZone();
    }

    /**
     * View times are read as local times in the tenant's zone: a local 09:00 in a zone at +01:00
     * becomes 09:00+01:00. A local time inside a daylight-saving gap is moved forward by the gap's
     * length by atZone.
     */
    private Shift toShift(Integer tenantId, ShiftView view) {
        ZoneId timeZone = getTimeZone(tenantId);
        Shift shift = new Shift(view.getTenantId(), ServiceUtils.findForTenant(spotRepository.getEntityManager(),
                Spot.class, tenantId, view.getSpotId()), view.getStartDateTime().atZone(timeZone).toOffsetDateTime(),
                view.getEndDateTime().atZone(timeZone).toOffsetDateTime());
        shift.setVersion(view.getVersion());
        // Only the shift's own required skills are set here; the spot's skills stay on the spot,
        // and requiredSkill combines the two.
        shift.setRequiredSkillSet(view.getRequiredSkillSetIdList().stream()
                .map(skillId -> skillService.getSkill(tenantId, skillId))
                .collect(Collectors.toSet()));
        // The three employee fields are resolved separately, and each may end up null.
        shift.setEmployee(findEmployee(tenantId, view.getEmployeeId()));
        shift.setRotationEmployee(findEmployee(tenantId, view.getRotationEmployeeId()));
        shift.setOriginalEmployee(findEmployee(tenantId, view.getOriginalEmployeeId()));
        shift.setPinnedByUser(view.isPinnedByUser());
        return shift;
    }

    /**
     * A null id means no employee and skips the lookup, so the field is left empty instead of
     * failing.
     */
    private Employee findEmployee(Integer tenantId, Long employeeId) {
        return employeeId == null ? null : ServiceUtils.findForTenant(employeeRepository.getEntityManager(),
                Employee.class, tenantId, employeeId);
    }
}
