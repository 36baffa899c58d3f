/*
 * Exercises the rotation REST endpoints of a fresh tenant through shared helpers. One body builder
 * makes a time bucket with a spot, Monday and Friday repeats, a 22:00 to 06:00 slot crossing
 * midnight, and one seat. The lifecycle test creates, reads, updates and deletes a bucket. The
 * error test sends a seat day the server refuses and reads rotations of an unknown tenant.
 */
package org.bravotia.employeerostering.service.rotation;

import static io.restassured.RestAssured.delete;
import static io.restassured.RestAssured.get;
import static org.bravotia.employeerostering.RestTestUtils.create;
import static org.bravotia.employeerostering.RestTestUtils.createSkillSpotContractAndEmployee;
import static org.bravotia.employeerostering.RestTestUtils.createTenant;
import static org.bravotia.employeerostering.RestTestUtils.post;
import static org.bravotia.employeerostering.RestTestUtils.put;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.equalTo;

import java.util.List;
import java.util.Map;

import io.quarkus.test.junit.QuarkusTest;
import org.junit.jupiter.api.Test;

@QuarkusTest
class RotationControllerTest {

    /**
     * version must match the stored one for an update, and dayInRotation sets which rotation day
     * the seat covers. Map.of rejects null values, so every argument must be set.
     */
    private static Map<String, Object> timeBucket(int tenantId, long spotId, long version, int dayInRotation,
            long employeeId) {
        return Map.of("tenantId", tenantId, "version", version, "spotId", spotId,
                "repeatOnDaySet", List.of("MONDAY", "FRIDAY"), "startTime", "22:00", "endTime", "06:00",
                "seatList", List.of(Map.of("dayInRotation", dayInRotation, "employeeId", employeeId)));
    }

    @Test
    void createGetUpdateDelete() {
        int tenantId = createTenant("Rotation tenant", "UTC");
        // Indexes follow the helper's name: 0 skill, 1 spot, 2 contract, 3 employee.
        long[] ids = createSkillSpotContractAndEmployee(tenantId, "Ann");
        String path = "/rest/tenant/" + tenantId + "/rotation";
        // The read-back shows the start time with seconds, as 22:00:00. JSON numbers come back as
        // Integer, hence the int cast on the employee id.
        long id = create(tenantId, "rotation", timeBucket(tenantId, ids[1], 0, 1, ids[3]));
        get(path + "/" + id).then().statusCode(200)
                .body("repeatOnDaySet", containsInAnyOrder("MONDAY", "FRIDAY"))
                .body("startTime", equalTo("22:00:00"))
                .body("seatList.employeeId", contains((int) ids[3]));
        // Version 0 is the one just created. The update moves the seat to day 6, and the list then
        // holds only this bucket, as the tenant is new.
        put(path + "/" + id, timeBucket(tenantId, ids[1], 0, 6, ids[3])).statusCode(200);
        get(path).then().body("[0].seatList.dayInRotation", contains(6));
        // Delete answers 204 with no body, and a later read of the same id gives 404.
        delete(path + "/" + id).then().statusCode(204);
        get(path + "/" + id).then().statusCode(404);
    }

    @Test
    void seatOutsideRotationIsBadRequest() {
        int tenantId = createTenant("Rotation error tenant", "UTC");
        long[] ids = createSkillSpotContractAndEmployee(tenantId, "Ann");
        // Day 6 is accepted above while day 7 is refused with 400. An unknown tenant id gives 404
        // rather than an empty list.
        post("/rest/tenant/" + tenantId + "/rotation", timeBucket(tenantId, ids[1], 0, 7, ids[3])).statusCode(400);
        get("/rest/tenant/987654/rotation").then().statusCode(404);
    }
}
