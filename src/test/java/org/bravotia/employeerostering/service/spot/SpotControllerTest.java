/*
 * Creates a skill and a spot needing it in a new tenant, then checks the spot over REST through
 * read, update and delete.
 */
package org.bravotia.employeerostering.service.spot;

import static io.restassured.RestAssured.delete;
import static io.restassured.RestAssured.get;
import static org.bravotia.employeerostering.RestTestUtils.create;
import static org.bravotia.employeerostering.RestTestUtils.createTenant;
import static org.bravotia.employeerostering.RestTestUtils.put;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.empty;
import static org.hamcrest.Matchers.equalTo;

import java.util.List;
import java.util.Map;

import io.quarkus.test.junit.QuarkusTest;
import org.junit.jupiter.api.Test;

@QuarkusTest
class SpotControllerTest {

    @Test
    void createGetUpdateDeleteWithSkillsById() {
        int tenantId = createTenant("Spot tenant", "UTC");
        String path = "/rest/tenant/" + tenantId + "/spot";
        long skillId = create(tenantId, "skill", Map.of("tenantId", tenantId, "name", "Nursing"));
        // The skill is referenced by an object holding only its id; the read-back shows its name,
        // so the server resolves the reference.
        long id = create(tenantId, "spot", Map.of("tenantId", tenantId, "name", "Ward",
                "requiredSkillSet", List.of(Map.of("id", skillId))));
        get(path + "/" + id).then().statusCode(200).body("requiredSkillSet.name", contains("Nursing"));
        // An empty requiredSkillSet clears the spot's skills, since the PUT replaces the spot's
        // fields rather than merging them.
        put(path + "/" + id, Map.of("tenantId", tenantId, "name", "Ward B", "version", 0,
                "requiredSkillSet", List.of())).statusCode(200);
        get(path + "/" + id).then().body("name", equalTo("Ward B")).body("requiredSkillSet", empty());
        delete(path + "/" + id).then().statusCode(204);
        get(path).then().body("size()", equalTo(0));
    }
}
