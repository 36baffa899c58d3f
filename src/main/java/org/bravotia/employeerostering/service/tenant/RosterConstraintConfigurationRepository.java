package org.bravotia.employeerostering.service.tenant;

import javax.enterprise.context.ApplicationScoped;

import io.quarkus.hibernate.orm.panache.PanacheRepository;
import org.bravotia.employeerostering.domain.tenant.RosterConstraintConfiguration;

@ApplicationScoped
public class RosterConstraintConfigurationRepository implements PanacheRepository<RosterConstraintConfiguration> {
}
