/*
 * A persisted tenant: its generated Integer id is the value tenant-owned entities keep in tenantId
 * and the key RosterService uses for solving. It does not extend AbstractPersistable, so equality
 * is object identity, and toString gives the name.
 */
package org.bravotia.employeerostering.domain.tenant;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Version;
import javax.validation.constraints.NotBlank;

import org.optaplanner.core.api.domain.lookup.PlanningId;

@Entity
public class Tenant {

    @Id
    @GeneratedValue
    @PlanningId
    private Integer id;

    /**
     * Optimistic-locking version, raised by JPA on each update.
     */
    @Version
    private Long version;

    @NotBlank
    private String name;

    public Tenant() {
    }

    public Tenant(String name) {
        this.name = name;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Long getVersion() {
        return version;
    }

    public void setVersion(Long version) {
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
