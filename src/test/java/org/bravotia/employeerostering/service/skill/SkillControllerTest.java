/*
 * Runs a skill through create, read, rename, list and delete over REST in a tenant of its own.
 */
package org.bravotia.employeerostering.service.skill;

import static io.restassured.RestAssured.delete;
import static io.restassured.RestAssured.get;
import static org.bravotia.employeerostering.RestTestUtils.create;
import static org.bravotia.employeerostering.RestTestUtils.createTenant;
import static org.bravotia.employeerostering.RestTestUtils.put;
import static org.hamcrest.Matchers.equalTo;

import java.util.List;
import java.util.Map;

import io.quarkus.test.junit.QuarkusTest;
import org.junit.jupiter.api.Test;

@QuarkusTest
class SkillControllerTest {

    @Test
    void createGetUpdateDelete() {
        int tenantId = createTenant("Skill tenant", "UTC");
        String path = "/rest/tenant/" + tenantId + "/skill";
        long id = create(tenantId, "skill", Map.of("tenantId", tenantId, "name", "Nursing"));
        get(path + "/" + id).then().statusCode(200).body("name", equalTo("Nursing"));
        // Sending version 0, the value from create, succeeds, and the response holds version 1, so
        // each update raises the version by one.
        put(path + "/" + id, Map.of("tenantId", tenantId, "name", "Surgery", "version", 0))
                .statusCode(200).body("version", equalTo(1));
        get(path).then().body("name", equalTo(List.of("Surgery")));
        // Delete answers 204, and the same id then reads as 404.
        delete(path + "/" + id).then().statusCode(204);
        get(path + "/" + id).then().statusCode(404);
    }
}
