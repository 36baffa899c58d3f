/*
 * Transfer form of a TimeBucket. The entity constructor flattens spot, skills and seat employees
 * into ids and copies each collection, so changing the view never touches the entity. The
 * no-argument constructor and setters let a JSON reader fill a view field by field. The validation
 * annotations then check that the required fields arrived.
 */
package org.bravotia.employeerostering.domain.rotation.view;

import java.time.DayOfWeek;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import org.bravotia.employeerostering.domain.common.AbstractPersistable;
import org.bravotia.employeerostering.domain.rotation.TimeBucket;

/**
 * A time bucket with its spot, skills and seat employees by id.
 */
public class TimeBucketView {

    private Long id;

    @NotNull
    private Integer tenantId;

    /**
     * Carries the entity's version alongside its id, for optimistic locking.
     */
    private Long version;

    @NotNull
    private Long spotId;

    @NotNull
    private List<Long> additionalSkillSetIdList = new ArrayList<>();

    @NotNull
    private Set<DayOfWeek> repeatOnDaySet;

    @NotNull
    private LocalTime startTime;

    @NotNull
    private LocalTime endTime;

    @NotNull
    @Valid
    private List<SeatView> seatList = new ArrayList<>();

    public TimeBucketView() {
    }

    public TimeBucketView(TimeBucket timeBucket) {
        this.id = timeBucket.getId();
        this.tenantId = timeBucket.getTenantId();
        this.version = timeBucket.getVersion();
        // Requires the bucket to have a spot, or this throws NullPointerException.
        this.spotId = timeBucket.getSpot().getId();
        // Sorting gives a stable order, since a Set has none: skills with ids 7, 2, 5 become [2,
        // 5, 7].
        this.additionalSkillSetIdList = timeBucket.getAdditionalSkillSet().stream().map(AbstractPersistable::getId)
                .sorted().collect(Collectors.toCollection(ArrayList::new));
        // EnumSet.copyOf would throw on an empty collection that is not an EnumSet, so starting
        // from noneOf and adding also covers a bucket with no weekdays. The EnumSet iterates
        // Monday to Sunday.
        this.repeatOnDaySet = EnumSet.noneOf(DayOfWeek.class);
        this.repeatOnDaySet.addAll(timeBucket.getRepeatOnDaySet());
        this.startTime = timeBucket.getStartTime();
        this.endTime = timeBucket.getEndTime();
        // Each seat becomes a new SeatView, keeping the persisted list order.
        this.seatList = timeBucket.getSeatList().stream().map(SeatView::new).collect(Collectors.toList());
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

    public List<Long> getAdditionalSkillSetIdList() {
        return additionalSkillSetIdList;
    }

    public void setAdditionalSkillSetIdList(List<Long> additionalSkillSetIdList) {
        this.additionalSkillSetIdList = additionalSkillSetIdList;
    }

    public Set<DayOfWeek> getRepeatOnDaySet() {
        return repeatOnDaySet;
    }

    public void setRepeatOnDaySet(Set<DayOfWeek> repeatOnDaySet) {
        this.repeatOnDaySet = repeatOnDaySet;
    }

    public LocalTime getStartTime() {
        return startTime;
    }

    public void setStartTime(LocalTime startTime) {
        this.startTime = startTime;
    }

    public LocalTime getEndTime() {
        return endTime;
    }

    public void setEndTime(LocalTime endTime) {
        this.endTime = endTime;
    }

    public List<SeatView> getSeatList() {
        return seatList;
    }

    public void setSeatList(List<SeatView> seatList) {
        this.seatList = seatList;
    }
}
