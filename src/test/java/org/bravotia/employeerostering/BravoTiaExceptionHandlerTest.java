/*
 * Checks over HTTP how failures turn into status codes and JSON error bodies. An unknown id gives
 * 404, a stale version gives 409, and broken domain rules give 400, with the exception class named
 * in the body where it is asserted. Each test creates its own tenant, so data from one test cannot
 * collide with another.
 */
package org.bravotia.employeerostering;

import static io.restassured.RestAssured.get;
import static org.bravotia.employeerostering.RestTestUtils.create;
import static org.bravotia.employeerostering.RestTestUtils.createTenant;
import static org.bravotia.employeerostering.RestTestUtils.post;
import static org.bravotia.employeerostering.RestTestUtils.put;
import static org.hamcrest.Matchers.equalTo;

import java.util.List;
import java.util.Map;

import io.quarkus.test.junit.QuarkusTest;
import org.junit.jupiter.api.Test;

@QuarkusTest
class BravoTiaExceptionHandlerTest {

    @Test
    void unknownIdIsNotFound() {
        // Id 987654 is never created under this fresh tenant, so the lookup must fail as not
        // found.
        int tenantId = createTenant("Not found tenant", "UTC");
        get("/rest/tenant/" + tenantId + "/skill/987654").then().statusCode(404)
                .body("exceptionClass", equalTo("javax.persistence.EntityNotFoundException"));
    }

    @Test
    void staleVersionIsConflict() {
        int tenantId = createTenant("Stale tenant", "UTC");
        long id = create(tenantId, "skill", Map.of("tenantId", tenantId, "name", "Nursing"));
        String path = "/rest/tenant/" + tenantId + "/skill/" + id;
        // The first PUT carries version 0, which matches the new skill, and succeeds. The second
        // reuses version 0 after the stored version has moved on, so it must be refused as a
        // conflict.
        put(path, Map.of("tenantId", tenantId, "name", "Surgery", "version", 0)).statusCode(200);
        put(path, Map.of("tenantId", tenantId, "name", "Triage", "version", 0)).statusCode(409)
                .body("exceptionClass", equalTo("javax.persistence.OptimisticLockException"));
    }

    @Test
    void brokenRulesAreBadRequests() {
        int tenantId = createTenant("Bad request tenant", "UTC");
        int otherTenantId = createTenant("Other tenant", "UTC");
        // 600 minutes per day exceeds 300 per week, a combination Contract.isValid rejects.
        post("/rest/tenant/" + tenantId + "/contract", Map.of("tenantId", tenantId, "name", "Invalid",
                "maximumMinutesPerDay", 600, "maximumMinutesPerWeek", 300)).statusCode(400);
        // The body names a different tenant than the URL, which must be refused with
        // IllegalArgumentException rather than stored.
        post("/rest/tenant/" + tenantId + "/skill", Map.of("tenantId", otherTenantId, "name", "Nursing"))
                .statusCode(400).body("exceptionClass", equalTo("java.lang.IllegalArgumentException"));
        long otherSkillId = create(otherTenantId, "skill", Map.of("tenantId", otherTenantId, "name", "Nursing"));
        // The required skill belongs to the other tenant, so the spot is refused. Reading that
        // skill through this tenant's path also gives 400, not 404.
        post("/rest/tenant/" + tenantId + "/spot", Map.of("tenantId", tenantId, "name", "Ward",
                "requiredSkillSet", List.of(Map.of("id", otherSkillId)))).statusCode(400);
        get("/rest/tenant/" + tenantId + "/skill/" + otherSkillId).then().statusCode(400);
    }
}
