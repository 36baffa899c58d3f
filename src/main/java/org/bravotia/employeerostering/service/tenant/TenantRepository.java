/*
 * Stores Tenant entities keyed by Integer ids, matching the Integer tenantId path parameters,
 * unlike the Long-keyed repositories.
 */
package org.bravotia.employeerostering.service.tenant;

import javax.enterprise.context.ApplicationScoped;

import io.quarkus.hibernate.orm.panache.PanacheRepositoryBase;
import org.bravotia.employeerostering.domain.tenant.Tenant;

@ApplicationScoped
public class TenantRepository implements PanacheRepositoryBase<Tenant, Integer> {
}
