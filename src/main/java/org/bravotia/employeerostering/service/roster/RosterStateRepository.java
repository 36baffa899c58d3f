/*
 * Loads a tenant's roster state by its tenantId field, throwing EntityNotFoundException naming the
 * tenant when there is none.
 */
package org.bravotia.employeerostering.service.roster;

import javax.enterprise.context.ApplicationScoped;
import javax.persistence.EntityNotFoundException;

import io.quarkus.hibernate.orm.panache.PanacheRepository;
import org.bravotia.employeerostering.domain.roster.RosterState;

@ApplicationScoped
public class RosterStateRepository implements PanacheRepository<RosterState> {

    /**
     * Panache's singleResultOptional also throws when more than one row matches.
     */
    public RosterState findByTenantId(Integer tenantId) {
        return find("tenantId", tenantId).singleResultOptional()
                .orElseThrow(() -> new EntityNotFoundException("No RosterState for tenant (" + tenantId + ")."));
    }
}
