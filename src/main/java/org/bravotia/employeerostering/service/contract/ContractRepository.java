/*
 * Panache repository giving the CRUD and query methods for Contract; AdminService clears it with
 * deleteAll.
 */
package org.bravotia.employeerostering.service.contract;

import javax.enterprise.context.ApplicationScoped;

import io.quarkus.hibernate.orm.panache.PanacheRepository;
import org.bravotia.employeerostering.domain.contract.Contract;

@ApplicationScoped
public class ContractRepository implements PanacheRepository<Contract> {
}
