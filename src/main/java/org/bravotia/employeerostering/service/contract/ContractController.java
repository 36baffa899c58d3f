/*
 * REST endpoints for one tenant's contracts: list, read, create, update and delete, each passing
 * the path's tenant id to ContractService, which enforces that the contract belongs to it. @Valid
 * rejects an invalid body before the service runs.
 */
package org.bravotia.employeerostering.service.contract;

import java.util.List;

import javax.inject.Inject;
import javax.validation.Valid;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;

import org.bravotia.employeerostering.domain.contract.Contract;

@Path("/rest/tenant/{tenantId}/contract")
public class ContractController {

    private final ContractService contractService;

    @Inject
    public ContractController(ContractService contractService) {
        this.contractService = contractService;
    }

    @GET
    public List<Contract> getContractList(@PathParam("tenantId") Integer tenantId) {
        return contractService.getContractList(tenantId);
    }

    @GET
    @Path("{id}")
    public Contract getContract(@PathParam("tenantId") Integer tenantId, @PathParam("id") Long id) {
        return contractService.getContract(tenantId, id);
    }

    @POST
    public Contract createContract(@PathParam("tenantId") Integer tenantId, @Valid Contract contract) {
        return contractService.createContract(tenantId, contract);
    }

    /**
     * The id comes from the path and overrides any in the body; the body must carry the stored
     * version or the update fails.
     */
    @PUT
    @Path("{id}")
    public Contract updateContract(@PathParam("tenantId") Integer tenantId, @PathParam("id") Long id,
            @Valid Contract contract) {
        return contractService.updateContract(tenantId, id, contract);
    }

    @DELETE
    @Path("{id}")
    public void deleteContract(@PathParam("tenantId") Integer tenantId, @PathParam("id") Long id) {
        contractService.deleteContract(tenantId, id);
    }
}
