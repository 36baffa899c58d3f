/*
 * Exposes a single POST endpoint, /rest/admin/reset, that hands the reset of the whole application
 * to AdminService and answers with no body.
 */
package org.bravotia.employeerostering.service.admin;

import javax.inject.Inject;
import javax.ws.rs.POST;
import javax.ws.rs.Path;

@Path("/rest/admin")
public class AdminController {

    private final AdminService adminService;

    @Inject
    public AdminController(AdminService adminService) {
        this.adminService = adminService;
    }

    @POST
    @Path("reset")
    public void resetApplication() {
        adminService.resetApplication();
    }
}
