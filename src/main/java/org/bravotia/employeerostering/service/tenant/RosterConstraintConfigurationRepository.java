/*
 * Panache repository for roster constraint configurations, adding a lookup by tenant id that
 * expects at most one row per tenant.
 */
package org.bravotia.employeerostering.service.tenant;

import javax.enterprise.context.ApplicationScoped;
import javax.persistence.EntityNotFoundException;

import io.quarkus.hibernate.orm.panache.PanacheRepository;
import org.bravotia.employeerostering.domain.tenant.RosterConstraintConfiguration;

@ApplicationScoped
public class RosterConstraintConfigurationRepository implements PanacheRepository<RosterConstraintConfiguration> {

    public RosterConstraintConfiguration findByTenantId(Integer tenantId) {
        // A missing row becomes EntityNotFoundException naming the tenant; singleResultOptional
        // fails when more than one row matches.
        return find("tenantId", tenantId).singleResultOptional()
                .orElseThrow(() -> new EntityNotFoundException(
                        "No RosterConstraintConfiguration for tenant (" + tenantId + ")."));
    }
}
