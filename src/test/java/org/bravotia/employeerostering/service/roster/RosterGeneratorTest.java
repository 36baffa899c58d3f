/*
 * Starts the application with the generator zone set to Europe/Brussels and checks the demo tenant
 * that startup creates. The roster state gives the first draft date, and each shift is judged
 * against it. Shifts before that date are published and keep their employee as original employee.
 * Later ones are drafts with no original employee. The shifts as a whole run from one week before
 * the draft start to two weeks after it.
 */
package org.bravotia.employeerostering.service.roster;

import static io.restassured.RestAssured.get;
import static org.hamcrest.Matchers.equalTo;
import static org.hamcrest.Matchers.hasItem;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import io.quarkus.test.junit.QuarkusTest;
import io.quarkus.test.junit.QuarkusTestProfile;
import io.quarkus.test.junit.TestProfile;
import org.junit.jupiter.api.Test;

@QuarkusTest
@TestProfile(RosterGeneratorTest.BrusselsDemoDataProfile.class)
class RosterGeneratorTest {

    public static class BrusselsDemoDataProfile implements QuarkusTestProfile {

        @Override
        public Map<String, String> getConfigOverrides() {
            return Map.of("bravotia.generator.zoneId", "Europe/Brussels");
        }
    }

    /**
     * Shift start is a local date-time string with no offset, so LocalDateTime.parse accepts it; a
     * shift counts on the day it starts, even when it ends after midnight.
     */
    private static LocalDate startDate(Map<String, Object> shift) {
        return LocalDateTime.parse((String) shift.get("startDateTime")).toLocalDate();
    }

    @Test
    void startUpGeneratesDemoTenantWithPublishedAndDraftShifts() {
        get("/rest/tenant").then().statusCode(200).body("name", hasItem("BravoTia Hospital"));
        // GPath find picks the demo tenant's id by name rather than by its place in the list.
        int tenantId = get("/rest/tenant").then().extract().path("find { it.name == 'BravoTia Hospital' }.id");
        String firstDraftDate = get("/rest/tenant/" + tenantId + "/roster/state").then()
                .body("timeZone", equalTo("Europe/Brussels")).extract().path("firstDraftDate");
        LocalDate draftStart = LocalDate.parse(firstDraftDate);
        LocalDate today = LocalDate.now(ZoneId.of("Europe/Brussels"));
        assertEquals(DayOfWeek.MONDAY, draftStart.getDayOfWeek());
        // Draft start must lie strictly after today and at most seven days on, so it is the next
        // Monday; when today is a Monday, it must be today plus 7.
        assertTrue(draftStart.isAfter(today) && !draftStart.isAfter(today.plusDays(7)));

        List<Map<String, Object>> shiftList = get("/rest/tenant/" + tenantId + "/shift").then().extract()
                .path("");
        // At least one published shift must carry an original employee, so the allMatch below
        // can't pass on drafts alone.
        assertTrue(shiftList.stream().anyMatch(shift -> shift.get("originalEmployeeId") != null));
        // A shift starting before draftStart needs originalEmployeeId equal to employeeId (two
        // nulls also match); a shift on or after draftStart needs it to be null.
        assertTrue(shiftList.stream().allMatch(shift -> Objects.equals(shift.get("originalEmployeeId"),
                startDate(shift).isBefore(draftStart) ? shift.get("employeeId") : null)));
        // Earliest shift day is draftStart minus 7, so exactly one published week comes before the
        // draft.
        assertEquals(draftStart.minusDays(7), shiftList.stream().map(RosterGeneratorTest::startDate)
                .min(LocalDate::compareTo).get());
        // Latest shift day is draftStart plus 13, the Sunday closing the second draft week, so the
        // draft spans two whole weeks.
        assertEquals(draftStart.plusDays(13), shiftList.stream().map(RosterGeneratorTest::startDate)
                .max(LocalDate::compareTo).get());
    }
}
