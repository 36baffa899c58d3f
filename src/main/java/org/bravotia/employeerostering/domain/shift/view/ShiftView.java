/*
 * Transfer form of a Shift. The entity constructor flattens references into ids and converts both
 * instants to local date-times in the given zone, dropping the offset. The constructor never sets
 * the indictment fields, so they stay null until a caller fills them through their setters. The
 * no-argument constructor and setters let a view be filled from incoming data, and its local times
 * then carry no zone of their own.
 */
package org.bravotia.employeerostering.domain.shift.view;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.validation.constraints.NotNull;

import org.bravotia.employeerostering.domain.common.AbstractPersistable;
import org.bravotia.employeerostering.domain.employee.Employee;
import org.bravotia.employeerostering.domain.shift.Shift;
import org.optaplanner.core.api.score.buildin.hardmediumsoftlong.HardMediumSoftLongScore;

/**
 * A shift with its times as local times in the tenant's zone, its references by id, and, where asked for, its
 * indictment: the score of the constraint matches it is in, in all and per constraint name.
 */
public class ShiftView {

    private Long id;

    @NotNull
    private Integer tenantId;

    private Long version;

    @NotNull
    private Long spotId;

    @NotNull
    private List<Long> requiredSkillSetIdList = new ArrayList<>();

    /**
     * This is wall-clock time in the zone passed to the constructor, not an instant, so views of
     * the same shift in different zones differ.
     */
    @NotNull
    private LocalDateTime startDateTime;

    @NotNull
    private LocalDateTime endDateTime;

    private Long employeeId;

    private Long rotationEmployeeId;

    private Long originalEmployeeId;

    private boolean pinnedByUser;

    /**
     * Score of the constraint matches that involve this shift, or null when not set.
     */
    private HardMediumSoftLongScore indictmentScore;

    /**
     * For each constraint name, the score of that constraint's matches involving this shift, or
     * null when not set.
     */
    private Map<String, HardMediumSoftLongScore> constraintNameToScoreMap;

    public ShiftView() {
    }

    /**
     * A shift starting at 07:00Z, viewed in a zone at +02:00 at that instant, gets startDateTime
     * 09:00.
     */
    public ShiftView(ZoneId timeZone, Shift shift) {
        this.id = shift.getId();
        this.tenantId = shift.getTenantId();
        this.version = shift.getVersion();
        // Requires a spot, or this throws NullPointerException.
        this.spotId = shift.getSpot().getId();
        // Sorting gives a stable list order, since the entity holds the skills in a Set.
        this.requiredSkillSetIdList = shift.getRequiredSkillSet().stream().map(AbstractPersistable::getId)
                .sorted().collect(Collectors.toCollection(ArrayList::new));
        // atZoneSameInstant applies the offset in force at each instant. Across a daylight-saving
        // change, start and end can use different offsets, and the local span can differ from
        // lengthInMinutes.
        this.startDateTime = shift.getStartDateTime().atZoneSameInstant(timeZone).toLocalDateTime();
        this.endDateTime = shift.getEndDateTime().atZoneSameInstant(timeZone).toLocalDateTime();
        // Each employee reference is optional, and idOf maps a missing one to a null id.
        this.employeeId = idOf(shift.getEmployee());
        this.rotationEmployeeId = idOf(shift.getRotationEmployee());
        this.originalEmployeeId = idOf(shift.getOriginalEmployee());
        this.pinnedByUser = shift.isPinnedByUser();
    }

    private static Long idOf(Employee employee) {
        return employee == null ? null : employee.getId();
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getTenantId() {
        return tenantId;
    }

    public void setTenantId(Integer tenantId) {
        this.tenantId = tenantId;
    }

    public Long getVersion() {
        return version;
    }

    public void setVersion(Long version) {
        this.version = version;
    }

    public Long getSpotId() {
        return spotId;
    }

    public void setSpotId(Long spotId) {
        this.spotId = spotId;
    }

    public List<Long> getRequiredSkillSetIdList() {
        return requiredSkillSetIdList;
    }

    public void setRequiredSkillSetIdList(List<Long> requiredSkillSetIdList) {
        this.requiredSkillSetIdList = requiredSkillSetIdList;
    }

    public LocalDateTime getStartDateTime() {
        return startDateTime;
    }

    public void setStartDateTime(LocalDateTime startDateTime) {
        this.startDateTime = startDateTime;
    }

    public LocalDateTime getEndDateTime() {
        return endDateTime;
    }

    public void setEndDateTime(LocalDateTime endDateTime) {
        this.endDateTime = endDateTime;
    }

    public Long getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(Long employeeId) {
        this.employeeId = employeeId;
    }

    public Long getRotationEmployeeId() {
        return rotationEmployeeId;
    }

    public void setRotationEmployeeId(Long rotationEmployeeId) {
        this.rotationEmployeeId = rotationEmployeeId;
    }

    public Long getOriginalEmployeeId() {
        return originalEmployeeId;
    }

    public void setOriginalEmployeeId(Long originalEmployeeId) {
        this.originalEmployeeId = originalEmployeeId;
    }

    public boolean isPinnedByUser() {
        return pinnedByUser;
    }

    public void setPinnedByUser(boolean pinnedByUser) {
        this.pinnedByUser = pinnedByUser;
    }

    public HardMediumSoftLongScore getIndictmentScore() {
        return indictmentScore;
    }

    public void setIndictmentScore(HardMediumSoftLongScore indictmentScore) {
        this.indictmentScore = indictmentScore;
    }

    public Map<String, HardMediumSoftLongScore> getConstraintNameToScoreMap() {
        return constraintNameToScoreMap;
    }

    public void setConstraintNameToScoreMap(Map<String, HardMediumSoftLongScore> constraintNameToScoreMap) {
        this.constraintNameToScoreMap = constraintNameToScoreMap;
    }
}
