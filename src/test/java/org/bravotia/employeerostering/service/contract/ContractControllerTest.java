/*
 * Runs one contract through create, read, update and delete over REST, checking that minute maxima
 * are stored and read back.
 */
package org.bravotia.employeerostering.service.contract;

import static io.restassured.RestAssured.delete;
import static io.restassured.RestAssured.get;
import static org.bravotia.employeerostering.RestTestUtils.create;
import static org.bravotia.employeerostering.RestTestUtils.createTenant;
import static org.bravotia.employeerostering.RestTestUtils.put;
import static org.hamcrest.Matchers.equalTo;

import java.util.Map;

import io.quarkus.test.junit.QuarkusTest;
import org.junit.jupiter.api.Test;

@QuarkusTest
class ContractControllerTest {

    @Test
    void createGetUpdateDelete() {
        int tenantId = createTenant("Contract tenant", "UTC");
        String path = "/rest/tenant/" + tenantId + "/contract";
        long id = create(tenantId, "contract", Map.of("tenantId", tenantId, "name", "Part time",
                "maximumMinutesPerDay", 480));
        get(path + "/" + id).then().statusCode(200).body("maximumMinutesPerDay", equalTo(480));
        // Version 0 is the version of the contract just created, so this update is accepted. It
        // sets a weekly maximum of 1200 minutes.
        put(path + "/" + id, Map.of("tenantId", tenantId, "name", "Part time", "version", 0,
                "maximumMinutesPerWeek", 1200)).statusCode(200);
        get(path + "/" + id).then().body("maximumMinutesPerWeek", equalTo(1200));
        // Delete answers 204, and a later read of the same id gives 404.
        delete(path + "/" + id).then().statusCode(204);
        get(path + "/" + id).then().statusCode(404);
    }
}
