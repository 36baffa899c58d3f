/*
 * Checks tenants over REST: creating, listing and reading one. It also checks that deleting a
 * tenant removes its skills, spots, contracts and constraint configuration. A second test reads
 * the default configuration a new tenant gets, edits two fields in that same map and writes it
 * back.
 */
package org.bravotia.employeerostering.service.tenant;

import static io.restassured.RestAssured.delete;
import static io.restassured.RestAssured.get;
import static org.bravotia.employeerostering.RestTestUtils.create;
import static org.bravotia.employeerostering.RestTestUtils.createTenant;
import static org.bravotia.employeerostering.RestTestUtils.put;
import static org.hamcrest.Matchers.equalTo;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.not;

import java.util.List;
import java.util.Map;

import io.quarkus.test.junit.QuarkusTest;
import org.junit.jupiter.api.Test;

@QuarkusTest
class TenantControllerTest {

    @Test
    void createListGetAndDeleteWithItsData() {
        int tenantId = createTenant("Tenant lifecycle", "UTC");
        get("/rest/tenant").then().statusCode(200).body("name", hasItem("Tenant lifecycle"));
        get("/rest/tenant/" + tenantId).then().statusCode(200).body("name", equalTo("Tenant lifecycle"));
        long skillId = create(tenantId, "skill", Map.of("tenantId", tenantId, "name", "Nursing"));
        long spotId = create(tenantId, "spot", Map.of("tenantId", tenantId, "name", "Ward",
                "requiredSkillSet", List.of(Map.of("id", skillId))));
        // The contract body carries only a name, so the other contract fields are optional on
        // create.
        create(tenantId, "contract", Map.of("tenantId", tenantId, "name", "Full time"));

        // Deletion succeeds with 204 even while skills, spots and a contract still belong to the
        // tenant.
        delete("/rest/tenant/" + tenantId).then().statusCode(204);

        get("/rest/tenant/" + tenantId).then().statusCode(404);
        get("/rest/tenant").then().body("id", not(hasItem(tenantId)));
        get("/rest/tenant/" + tenantId + "/spot/" + spotId).then().statusCode(404);
        get("/rest/tenant/" + tenantId + "/skill").then().body("size()", equalTo(0));
        get("/rest/tenant/" + tenantId + "/contract").then().body("size()", equalTo(0));
        get("/rest/tenant/" + tenantId + "/config/constraint").then().statusCode(404);
    }

    @Test
    void readAndUpdateConstraintConfiguration() {
        int tenantId = createTenant("Tenant configuration", "UTC");
        String path = "/rest/tenant/" + tenantId + "/config/constraint";
        // Defaults are weekStartDay MONDAY and a 500-point soft weight for notRotationEmployee.
        // Extracting the whole map lets the PUT below resend every field the server returned.
        Map<String, Object> configuration = get(path).then().statusCode(200)
                .body("weekStartDay", equalTo("MONDAY"))
                .body("notRotationEmployee", equalTo("0hard/0medium/500soft"))
                .extract().as(Map.class);
        configuration.put("weekStartDay", "SUNDAY");
        // Weights are strings of hard, medium and soft parts.
        configuration.put("requiredSkill", "5hard/0medium/0soft");
        put(path, configuration).statusCode(200);
        get(path).then().body("weekStartDay", equalTo("SUNDAY")).body("requiredSkill", equalTo("5hard/0medium/0soft"));
    }
}
