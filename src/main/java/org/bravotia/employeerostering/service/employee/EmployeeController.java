/*
 * REST endpoints for one tenant's employees and their availabilities, plus a spreadsheet import,
 * each passing the path's tenant id to EmployeeService. Availabilities travel as views with local
 * date-times that the service converts using the tenant's time zone. Updates take the id from the
 * path and need the body to carry the stored version.
 */
package org.bravotia.employeerostering.service.employee;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import javax.inject.Inject;
import javax.validation.Valid;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.core.MediaType;

import org.bravotia.employeerostering.domain.employee.Employee;
import org.bravotia.employeerostering.domain.employee.view.EmployeeAvailabilityView;
import org.jboss.resteasy.plugins.providers.multipart.InputPart;
import org.jboss.resteasy.plugins.providers.multipart.MultipartFormDataInput;

@Path("/rest/tenant/{tenantId}/employee")
public class EmployeeController {

    private final EmployeeService employeeService;

    @Inject
    public EmployeeController(EmployeeService employeeService) {
        this.employeeService = employeeService;
    }

    @GET
    public List<Employee> getEmployeeList(@PathParam("tenantId") Integer tenantId) {
        return employeeService.getEmployeeList(tenantId);
    }

    @GET
    @Path("{id}")
    public Employee getEmployee(@PathParam("tenantId") Integer tenantId, @PathParam("id") Long id) {
        return employeeService.getEmployee(tenantId, id);
    }

    @POST
    public Employee createEmployee(@PathParam("tenantId") Integer tenantId, @Valid Employee employee) {
        return employeeService.createEmployee(tenantId, employee);
    }

    @PUT
    @Path("{id}")
    public Employee updateEmployee(@PathParam("tenantId") Integer tenantId, @PathParam("id") Long id,
            @Valid Employee employee) {
        return employeeService.updateEmployee(tenantId, id, employee);
    }

    @DELETE
    @Path("{id}")
    public void deleteEmployee(@PathParam("tenantId") Integer tenantId, @PathParam("id") Long id) {
        employeeService.deleteEmployee(tenantId, id);
    }

    /**
     * Imports employees from the .xlsx file in the form part {@code file}.
     */
    @POST
    @Path("import")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public List<Employee> importEmployees(@PathParam("tenantId") Integer tenantId, MultipartFormDataInput input)
            throws IOException {
        // Only the first part named file is read; any other parts are ignored.
        InputPart filePart = input.getFormDataMap().get("file").get(0);
        // The part is read as a raw stream with no generic type, and try-with-resources closes it
        // whether the import returns or throws.
        try (InputStream excelFileStream = filePart.getBody(InputStream.class, null)) {
            // The whole import is one transactional service call, so a runtime exception on any
            // row rolls back the rows imported before it.
            return employeeService.importEmployees(tenantId, excelFileStream);
        }
    }

    @GET
    @Path("availability/{id}")
    public EmployeeAvailabilityView getEmployeeAvailability(@PathParam("tenantId") Integer tenantId,
            @PathParam("id") Long id) {
        // The result shows the availability's times in the tenant's time zone.
        return employeeService.getEmployeeAvailability(tenantId, id);
    }

    @POST
    @Path("availability")
    public EmployeeAvailabilityView createEmployeeAvailability(@PathParam("tenantId") Integer tenantId,
            @Valid EmployeeAvailabilityView employeeAvailabilityView) {
        // The availability's tenant comes from the view body and must equal the path's tenant, or
        // the service refuses it.
        return employeeService.createEmployeeAvailability(tenantId, employeeAvailabilityView);
    }

    @PUT
    @Path("availability/{id}")
    public EmployeeAvailabilityView updateEmployeeAvailability(@PathParam("tenantId") Integer tenantId,
            @PathParam("id") Long id, @Valid EmployeeAvailabilityView employeeAvailabilityView) {
        // The view must carry the stored version; the path id replaces any id in it.
        return employeeService.updateEmployeeAvailability(tenantId, id, employeeAvailabilityView);
    }

    @DELETE
    @Path("availability/{id}")
    public void deleteEmployeeAvailability(@PathParam("tenantId") Integer tenantId, @PathParam("id") Long id) {
        employeeService.deleteEmployeeAvailability(tenantId, id);
    }
}
