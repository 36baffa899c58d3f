/*
 * Creates a shift in a New York tenant, assigned to an employee who lacks the needed skill. Its
 * read-back carries the solver's indictment, one hard point from requiredSkill. Updating the shift
 * to the skilled employee and pinning it clears that penalty. Deleting it makes the next read
 * answer 404.
 */
package org.bravotia.employeerostering.service.shift;

import static io.restassured.RestAssured.delete;
import static io.restassured.RestAssured.get;
import static org.bravotia.employeerostering.RestTestUtils.createEmployee;
import static org.bravotia.employeerostering.RestTestUtils.createShift;
import static org.bravotia.employeerostering.RestTestUtils.createSkillSpotContractAndEmployee;
import static org.bravotia.employeerostering.RestTestUtils.createTenant;
import static org.bravotia.employeerostering.RestTestUtils.put;
import static org.hamcrest.Matchers.equalTo;

import java.util.List;
import java.util.Map;

import io.quarkus.test.junit.QuarkusTest;
import org.junit.jupiter.api.Test;

@QuarkusTest
class ShiftControllerTest {

    @Test
    void createGetUpdateDeleteWithIndictment() {
        int tenantId = createTenant("Shift tenant", "America/New_York");
        long[] ids = createSkillSpotContractAndEmployee(tenantId, "Ann");
        // Bob gets only the contract; the -1hard requiredSkill score below depends on his lacking
        // the skill.
        long unskilledId = createEmployee(tenantId, "Bob", ids[2]);
        String path = "/rest/tenant/" + tenantId + "/shift";
        // The shift runs 22:00 to 06:00 the next day as local date-times with no offset; they come
        // back with seconds added.
        long id = createShift(tenantId, ids[1], "2030-01-07T22:00", "2030-01-08T06:00", unskilledId);
        get(path + "/" + id).then().statusCode(200)
                .body("startDateTime", equalTo("2030-01-07T22:00:00"))
                .body("indictmentScore", equalTo("-1hard/0medium/0soft"))
                .body("constraintNameToScoreMap.requiredSkill", equalTo("-1hard/0medium/0soft"));
        // The PUT sends the whole shift again, the required skill list included, with version 0
        // matching the stored one; pinnedByUser true is echoed back in the list.
        put(path + "/" + id, Map.of("tenantId", tenantId, "version", 0, "spotId", ids[1],
                "requiredSkillSetIdList", List.of(ids[0]), "startDateTime", "2030-01-07T22:00",
                "endDateTime", "2030-01-08T06:00", "employeeId", ids[3], "pinnedByUser", true)).statusCode(200);
        get(path).then().body("[0].employeeId", equalTo((int) ids[3])).body("[0].pinnedByUser", equalTo(true))
                .body("[0].indictmentScore", equalTo("0hard/0medium/0soft"));
        delete(path + "/" + id).then().statusCode(204);
        get(path + "/" + id).then().statusCode(404);
    }
}
