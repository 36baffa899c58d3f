/*
 * Common base for the persisted domain classes: a generated id that also serves as the solver's
 * planning id, the id of the owning tenant, and a version for optimistic locking. Equality and
 * hashing go by concrete class and id, and the copy constructor carries all three fields over.
 */
package org.bravotia.employeerostering.domain.common;

import java.util.Objects;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;
import javax.persistence.Version;
import javax.validation.constraints.NotNull;

import org.optaplanner.core.api.domain.lookup.PlanningId;

@MappedSuperclass
public abstract class AbstractPersistable {

    @Id
    @GeneratedValue
    @PlanningId
    protected Long id;

    @NotNull
    protected Integer tenantId;

    /**
     * Managed by JPA, which raises it on each update; an update whose version no longer matches
     * the stored row fails.
     */
    @Version
    protected Long version;

    protected AbstractPersistable() {
    }

    protected AbstractPersistable(Integer tenantId) {
        this(null, tenantId);
    }

    protected AbstractPersistable(Long id, Integer tenantId) {
        this.id = id;
        this.tenantId = tenantId;
    }

    /**
     * Copies id, tenant and version, so a copy of the same class equals the original once the id
     * is set.
     */
    protected AbstractPersistable(AbstractPersistable other) {
        this(other.id, other.tenantId);
        this.version = other.version;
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

    /**
     * Two instances are equal only with the same concrete class and the same non-null id; an
     * instance whose id is still null equals only itself.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return id != null && id.equals(((AbstractPersistable) o).id);
    }

    /**
     * Uses the identity hash while the id is null, which agrees with equals treating such an
     * instance as equal only to itself.
     */
    @Override
    public int hashCode() {
        return id == null ? System.identityHashCode(this) : Objects.hash(getClass(), id);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "-" + id;
    }
}
