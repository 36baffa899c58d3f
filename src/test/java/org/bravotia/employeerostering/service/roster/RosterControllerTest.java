/*
 * Drives the roster endpoints end to end over REST. It covers the shift and availability views
 * over a date range, background solving with terminate and status, replanning that leaves past
 * shifts alone, and creating shifts from time buckets by rotation day, both through publishing and
 * through explicit provisioning. Solving runs asynchronously, so those tests poll a shift until it
 * is assigned before they terminate.
 */
package org.bravotia.employeerostering.service.roster;

import static io.restassured.RestAssured.get;
import static io.restassured.RestAssured.given;
import static org.bravotia.employeerostering.RestTestUtils.create;
import static org.bravotia.employeerostering.RestTestUtils.createEmployee;
import static org.bravotia.employeerostering.RestTestUtils.createShift;
import static org.bravotia.employeerostering.RestTestUtils.createSkillSpotContractAndEmployee;
import static org.bravotia.employeerostering.RestTestUtils.createTenant;
import static org.bravotia.employeerostering.RestTestUtils.post;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.equalTo;
import static org.hamcrest.Matchers.hasSize;
import static org.hamcrest.Matchers.notNullValue;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import io.quarkus.test.junit.QuarkusTest;
import io.restassured.http.ContentType;
import org.junit.jupiter.api.Test;

@QuarkusTest
class RosterControllerTest {

    private static String rosterPath(int tenantId) {
        return "/rest/tenant/" + tenantId + "/roster/";
    }

    /**
     * Creates a time bucket through the "rotation" endpoint for the given spot. Every bucket here
     * runs from 08:00 to 16:00, and seats map a dayInRotation to an employeeId.
     */
    private static long createTimeBucket(int tenantId, long spotId, List<String> days,
            List<Map<String, Object>> seats) {
        return create(tenantId, "rotation", Map.of("tenantId", tenantId, "spotId", spotId, "repeatOnDaySet", days,
                "startTime", "08:00", "endTime", "16:00", "seatList", seats));
    }

    @Test
    void shiftAndAvailabilityRosterViews() {
        int tenantId = createTenant("Views tenant", "Europe/Brussels");
        long[] ids = createSkillSpotContractAndEmployee(tenantId, "Ann");
        long otherSpotId = create(tenantId, "spot", Map.of("tenantId", tenantId, "name", "Lab",
                "requiredSkillSet", List.of()));
        // Ann is assigned the Monday ward shift. The Lab night shift and the Tuesday ward shift
        // stay unassigned.
        createShift(tenantId, ids[1], "2030-01-07T08:00", "2030-01-07T16:00", ids[3]);
        createShift(tenantId, otherSpotId, "2030-01-07T20:00", "2030-01-08T04:00", null);
        createShift(tenantId, ids[1], "2030-01-08T08:00", "2030-01-08T16:00", null);
        // The undesired interval from 12:00 to 18:00 overlaps Ann's 08:00–16:00 shift by 4 hours,
        // which gives the -240 soft on that shift's undesiredTimeSlot entry.
        create(tenantId, "employee/availability", Map.of("tenantId", tenantId, "employeeId", ids[3],
                "startDateTime", "2030-01-07T12:00", "endDateTime", "2030-01-07T18:00", "state", "UNDESIRED"));
        String dates = "?startDate=2030-01-07&endDate=2030-01-08";

        get(rosterPath(tenantId) + "shiftRosterView" + dates).then().statusCode(200)
                .body("score", equalTo("0hard/-2medium/-240soft"))
                .body("spotIdToShiftViewListMap." + ids[1], hasSize(1))
                .body("spotIdToShiftViewListMap.'" + ids[1] + "'[0].constraintNameToScoreMap.undesiredTimeSlot",
                        equalTo("0hard/0medium/-240soft"))
                .body("spotIdToShiftViewListMap.'" + otherSpotId + "'[0].startDateTime",
                        equalTo("2030-01-07T20:00:00"));
        get(rosterPath(tenantId) + "shiftRosterView" + dates + "&spotId=" + otherSpotId).then()
                .body("spotList.id", contains((int) otherSpotId))
                .body("spotIdToShiftViewListMap." + ids[1], equalTo(null));
        get(rosterPath(tenantId) + "availabilityRosterView" + dates).then().statusCode(200)
                .body("employeeIdToShiftViewListMap." + ids[3], hasSize(1))
                .body("employeeIdToAvailabilityViewListMap.'" + ids[3] + "'[0].state", equalTo("UNDESIRED"))
                .body("unassignedShiftViewList.spotId", contains((int) otherSpotId));
    }

    private static List<Map<String, Object>> shifts(int tenantId) {
        // Returns every shift of the tenant as a JSON map, in the order the endpoint lists them.
        return Arrays.asList(get("/rest/tenant/" + tenantId + "/shift").then().extract().as(Map[].class));
    }

    /**
     * Polls the shift up to 100 times at 100 ms intervals, about 10 seconds. On timeout it returns
     * without failing, so the assertions after it report the failure.
     */
    private static void awaitAssigned(int tenantId, long shiftId) throws InterruptedException {
        for (int attempt = 0; attempt < 100; attempt++) {
            if (get("/rest/tenant/" + tenantId + "/shift/" + shiftId).then().extract().path("employeeId") != null) {
                return;
            }
            Thread.sleep(100);
        }
    }

    @Test
    void solveTerminateAndStatus() throws InterruptedException {
        int tenantId = createTenant("Solve tenant", "UTC");
        long[] ids = createSkillSpotContractAndEmployee(tenantId, "Ann");
        long shiftId = createShift(tenantId, ids[1], "2030-01-07T08:00", "2030-01-07T16:00", null);
        // solve answers 204 at once while solving continues in the background, hence the polling
        // before terminate.
        post(rosterPath(tenantId) + "solve", "").statusCode(204);
        awaitAssigned(tenantId, shiftId);
        post(rosterPath(tenantId) + "terminate", "").statusCode(204);
        get(rosterPath(tenantId) + "status").then().body(equalTo("\"NOT_SOLVING\""));
        get("/rest/tenant/" + tenantId + "/shift/" + shiftId).then().body("employeeId", equalTo((int) ids[3]));
    }

    @Test
    void replanKeepsShiftsBeforeReplanTime() throws InterruptedException {
        // Dates are taken in UTC to match the tenant's zone. With the first draft date a week ago,
        // yesterday's and tomorrow's shifts both fall after it.
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        int tenantId = createTenant("Replan tenant", "UTC", today.minusDays(7), 7);
        long[] ids = createSkillSpotContractAndEmployee(tenantId, "Ann");
        // Bob has Ann's contract but no skills, so he lacks the skill the ward requires.
        long unskilledId = createEmployee(tenantId, "Bob", ids[2]);
        LocalDateTime yesterday = today.minusDays(1).atTime(8, 0);
        // The past shift is assigned to unskilled Bob. After replan it must still be his, so
        // shifts before the replan time are left alone while tomorrow's shift goes to Ann.
        long pastShiftId = createShift(tenantId, ids[1], yesterday.toString(), yesterday.plusHours(4).toString(),
                unskilledId);
        LocalDateTime tomorrow = today.plusDays(1).atTime(8, 0);
        long futureShiftId = createShift(tenantId, ids[1], tomorrow.toString(), tomorrow.plusHours(4).toString(),
                null);
        post(rosterPath(tenantId) + "replan", "").statusCode(204);
        awaitAssigned(tenantId, futureShiftId);
        post(rosterPath(tenantId) + "terminate", "").statusCode(204);
        get("/rest/tenant/" + tenantId + "/shift/" + pastShiftId).then().body("employeeId", equalTo((int) unskilledId));
        get("/rest/tenant/" + tenantId + "/shift/" + futureShiftId).then().body("employeeId", equalTo((int) ids[3]));
    }

    @Test
    void publishAndProvisionMovesDraftAndProvisionsNextDates() {
        // The rotation is 5 days long and the draft window starts 2030-01-07. The bucket repeats
        // daily, with Ann seated on rotation day 0.
        int tenantId = createTenant("Publish tenant", "UTC", LocalDate.of(2030, 1, 7), 5);
        long[] ids = createSkillSpotContractAndEmployee(tenantId, "Ann");
        createTimeBucket(tenantId, ids[1], List.of("MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY",
                "SATURDAY", "SUNDAY"), List.of(Map.of("dayInRotation", 0, "employeeId", ids[3])));
        // The 2030-01-13 shift lies in the 7 days about to be published. The 2030-01-14 shift
        // stays in the draft.
        long publishedShiftId = createShift(tenantId, ids[1], "2030-01-13T08:00", "2030-01-13T16:00", ids[3]);
        long draftShiftId = createShift(tenantId, ids[1], "2030-01-14T08:00", "2030-01-14T16:00", ids[3]);

        // Publishing moves the first draft date 7 days, to 2030-01-14. The draft end moves from
        // 2030-01-21 to 2030-01-28, so 7 dates are provisioned with rotation days 0 to 6. The next
        // unplanned offset is 7 mod 5 = 2.
        post(rosterPath(tenantId) + "publishAndProvision", "").statusCode(200)
                .body("firstDraftDate", equalTo("2030-01-14")).body("unplannedRotationOffset", equalTo(2));

        get("/rest/tenant/" + tenantId + "/shift/" + publishedShiftId).then()
                .body("originalEmployeeId", equalTo((int) ids[3]));
        get("/rest/tenant/" + tenantId + "/shift/" + draftShiftId).then().body("originalEmployeeId", equalTo(null));
        // The first two entries are the shifts created by hand, so entries 2 to 8 are the 7
        // provisioned ones.
        List<Map<String, Object>> provisioned = shifts(tenantId).subList(2, 9);
        assertEquals("2030-01-21T08:00:00", provisioned.get(0).get("startDateTime"));
        assertEquals("2030-01-27T08:00:00", provisioned.get(6).get("startDateTime"));
        // Rotation day 0 on 2030-01-21 and day 5 mod 5 = 0 on 2030-01-26 hit Ann's seat. Days 1 to
        // 4 have no seat.
        assertEquals((int) ids[3], provisioned.get(0).get("rotationEmployeeId"));
        assertEquals((int) ids[3], provisioned.get(5).get("rotationEmployeeId"));
        assertTrue(provisioned.subList(1, 5).stream().allMatch(shift -> shift.get("rotationEmployeeId") == null));
        assertEquals(9, shifts(tenantId).size());
    }

    @Test
    void provisionSkipsDaysAndWrapsRotation() {
        // Same tenant setup, but here the endpoint is called directly with an explicit starting
        // rotation offset.
        int tenantId = createTenant("Provision tenant", "UTC", LocalDate.of(2030, 1, 7), 5);
        long[] ids = createSkillSpotContractAndEmployee(tenantId, "Ann");
        // Bob gets the ward's skill, ids[0], so he can take the seat for day 2.
        long bobId = createEmployee(tenantId, "Bob", ids[2], ids[0]);
        long timeBucketId = createTimeBucket(tenantId, ids[1], List.of("MONDAY", "TUESDAY", "WEDNESDAY",
                "THURSDAY", "FRIDAY"), List.of(Map.of("dayInRotation", 0, "employeeId", ids[3]),
                Map.of("dayInRotation", 2, "employeeId", bobId)));
        // The bucket runs Monday to Friday, starting at offset 3 on Monday 2030-01-07. Mon is day
        // 3, Tue day 4, Wed wraps to 5 mod 5 = 0 (Ann), Thu is day 1 and Fri day 2 (Bob). The
        // weekend gets no shift, and Monday 2030-01-14 is not included. Non-null ids show the
        // returned shifts were stored.
        given().contentType(ContentType.JSON).body(List.of(timeBucketId))
                .post(rosterPath(tenantId) + "provision?startRotationOffset=3&fromDate=2030-01-07&toDate=2030-01-14")
                .then().statusCode(200)
                .body("startDateTime", contains("2030-01-07T08:00:00", "2030-01-08T08:00:00", "2030-01-09T08:00:00",
                        "2030-01-10T08:00:00", "2030-01-11T08:00:00"))
                .body("rotationEmployeeId", contains(null, null, (int) ids[3], null, (int) bobId))
                .body("id", contains(notNullValue(), notNullValue(), notNullValue(), notNullValue(),
                        notNullValue()));
    }
}
