/*
 * A tenant's roster timeline, held one-to-one with its tenant: dates from firstDraftDate on are
 * draft, and earlier dates are published. isDraft is the only logic. It reads an instant in the
 * roster's own time zone before comparing, so the zone decides which calendar day a shift falls
 * on. The lengths and the rotation offset must be present and in range for validation to pass, but
 * nothing here keeps them in step with firstDraftDate.
 */
package org.bravotia.employeerostering.domain.roster;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneId;

import javax.persistence.Entity;
import javax.persistence.OneToOne;
import javax.validation.Valid;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Positive;
import javax.validation.constraints.PositiveOrZero;

import org.bravotia.employeerostering.domain.common.AbstractPersistable;
import org.bravotia.employeerostering.domain.tenant.Tenant;

@Entity
public class RosterState extends AbstractPersistable {

    /**
     * The first day not yet published.
     */
    @NotNull
    private LocalDate firstDraftDate;

    @NotNull
    @Positive
    private Integer publishLength;

    @NotNull
    @Positive
    private Integer draftLength;

    @NotNull
    @Positive
    private Integer rotationLength;

    /**
     * The rotation day of the first date not yet provisioned, that is {@code firstDraftDate + draftLength}.
     */
    @NotNull
    @PositiveOrZero
    private Integer unplannedRotationOffset;

    @NotNull
    private ZoneId timeZone;

    @Valid
    @NotNull
    @OneToOne
    private Tenant tenant;

    /**
     * Converts the instant to a local date in timeZone and returns true when that date is on or
     * after firstDraftDate. With a zone at +01:00, 23:30Z on the day before firstDraftDate is
     * 00:30 local on firstDraftDate, so it counts as draft. Both timeZone and firstDraftDate must
     * be set, or this throws NullPointerException.
     */
    public boolean isDraft(OffsetDateTime dateTime) {
        return !dateTime.atZoneSameInstant(timeZone).toLocalDate().isBefore(firstDraftDate);
    }

    public LocalDate getFirstDraftDate() {
        return firstDraftDate;
    }

    public void setFirstDraftDate(LocalDate firstDraftDate) {
        this.firstDraftDate = firstDraftDate;
    }

    public Integer getPublishLength() {
        return publishLength;
    }

    public void setPublishLength(Integer publishLength) {
        this.publishLength = publishLength;
    }

    public Integer getDraftLength() {
        return draftLength;
    }

    public void setDraftLength(Integer draftLength) {
        this.draftLength = draftLength;
    }

    public Integer getRotationLength() {
        return rotationLength;
    }

    public void setRotationLength(Integer rotationLength) {
        this.rotationLength = rotationLength;
    }

    public Integer getUnplannedRotationOffset() {
        return unplannedRotationOffset;
    }

    public void setUnplannedRotationOffset(Integer unplannedRotationOffset) {
        this.unplannedRotationOffset = unplannedRotationOffset;
    }

    public ZoneId getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(ZoneId timeZone) {
        this.timeZone = timeZone;
    }

    public Tenant getTenant() {
        return tenant;
    }

    public void setTenant(Tenant tenant) {
        this.tenant = tenant;
    }
}
