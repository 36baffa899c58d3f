/*
 * Contract operations for one tenant, each in a transaction through the class-level
 * @Transactional. The list is a query by tenant sorted by name; the other operations hand the
 * repository's EntityManager to ServiceUtils, which applies the tenant, validation and version
 * checks.
 */
package org.bravotia.employeerostering.service.contract;

import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.transaction.Transactional;
import javax.validation.Validator;

import io.quarkus.panache.common.Sort;
import org.bravotia.employeerostering.domain.contract.Contract;
import org.bravotia.employeerostering.service.common.ServiceUtils;

@ApplicationScoped
@Transactional
public class ContractService {

    private final Validator validator;
    private final ContractRepository contractRepository;

    @Inject
    public ContractService(Validator validator, ContractRepository contractRepository) {
        this.validator = validator;
        this.contractRepository = contractRepository;
    }

    public List<Contract> getContractList(Integer tenantId) {
        // Panache expands the single property name into a tenantId = ?1 query bound to the given
        // tenant.
        return contractRepository.list("tenantId", Sort.by("name"), tenantId);
    }

    public Contract getContract(Integer tenantId, Long id) {
        return ServiceUtils.findForTenant(contractRepository.getEntityManager(), Contract.class, tenantId, id);
    }

    public Contract createContract(Integer tenantId, Contract contract) {
        return ServiceUtils.persist(contractRepository.getEntityManager(), validator, tenantId, contract);
    }

    public Contract updateContract(Integer tenantId, Long id, Contract contract) {
        return ServiceUtils.merge(contractRepository.getEntityManager(), validator, tenantId, id, contract);
    }

    public void deleteContract(Integer tenantId, Long id) {
        ServiceUtils.delete(contractRepository.getEntityManager(), Contract.class, tenantId, id);
    }
}
