/*
 * A form of EmployeeAvailability without time zones: the employee is reduced to its id and both
 * bounds become wall-clock times. The domain-object constructor does the conversion, while the
 * empty constructor and setters let the object be filled field by field.
 */
package org.bravotia.employeerostering.domain.employee.view;

import java.time.LocalDateTime;
import java.time.ZoneId;

import javax.validation.constraints.NotNull;

import org.bravotia.employeerostering.domain.employee.EmployeeAvailability;
import org.bravotia.employeerostering.domain.employee.EmployeeAvailabilityState;

/**
 * An employee availability with its times as local times in the tenant's zone.
 */
public class EmployeeAvailabilityView {

    private Long id;

    @NotNull
    private Integer tenantId;

    private Long version;

    /**
     * Only the id is kept, so the view holds no reference to the Employee entity.
     */
    @NotNull
    private Long employeeId;

    /**
     * Local time in the zone given to the constructor; it carries no offset, so that zone is
     * needed to turn it back into an instant.
     */
    @NotNull
    private LocalDateTime startDateTime;

    @NotNull
    private LocalDateTime endDateTime;

    @NotNull
    private EmployeeAvailabilityState state;

    public EmployeeAvailabilityView() {
    }

    /**
     * Keeps the instant and changes only its form: a start of 09:00+00:00 in a zone at +02:00
     * becomes 11:00 local. The availability and its employee must be non-null or a
     * NullPointerException follows; id, tenant and version are copied unchanged.
     */
    public EmployeeAvailabilityView(ZoneId timeZone, EmployeeAvailability employeeAvailability) {
        this.id = employeeAvailability.getId();
        this.tenantId = employeeAvailability.getTenantId();
        this.version = employeeAvailability.getVersion();
        this.employeeId = employeeAvailability.getEmployee().getId();
        this.startDateTime = employeeAvailability.getStartDateTime().atZoneSameInstant(timeZone).toLocalDateTime();
        this.endDateTime = employeeAvailability.getEndDateTime().atZoneSameInstant(timeZone).toLocalDateTime();
        this.state = employeeAvailability.getState();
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

    public Long getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(Long employeeId) {
        this.employeeId = employeeId;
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

    public EmployeeAvailabilityState getState() {
        return state;
    }

    public void setState(EmployeeAvailabilityState state) {
        this.state = state;
    }
}
