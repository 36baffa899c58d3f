/*
 * Checks that the admin reset endpoint discards existing tenants and recreates the demo tenant
 * with shifts.
 */
package org.bravotia.employeerostering.service.admin;

import static io.restassured.RestAssured.get;
import static org.bravotia.employeerostering.RestTestUtils.createTenant;
import static org.bravotia.employeerostering.RestTestUtils.post;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.greaterThan;

import io.quarkus.test.junit.QuarkusTest;
import org.junit.jupiter.api.Test;

@QuarkusTest
class AdminControllerTest {

    @Test
    void resetRemovesAllTenantsAndSetsUpDemoDataAgain() {
        createTenant("Tenant before reset", "UTC");
        // The reset answers 204. Afterwards the tenant list holds only the demo hospital, so the
        // tenant created just before it is gone.
        post("/rest/admin/reset", "").statusCode(204);
        get("/rest/tenant").then().statusCode(200).body("name", contains("BravoTia Hospital"));
        // The demo tenant is the only entry, so index 0 gives its id.
        int demoTenantId = get("/rest/tenant").then().extract().path("[0].id");
        get("/rest/tenant/" + demoTenantId + "/shift").then().body("size()", greaterThan(0));
    }
}
