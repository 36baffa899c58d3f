/*
 * Sends JSON requests to the REST API the way a client would, for the tests. Creation helpers
 * assert 200 and return the new id, and callers build on those ids in order: tenant first, then
 * skill, spot, contract and employee, and finally shifts. post and put assert nothing, so each
 * caller picks the status it expects.
 */
package org.bravotia.employeerostering;

import static io.restassured.RestAssured.given;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import io.restassured.http.ContentType;
import io.restassured.response.ValidatableResponse;

/**
 * Calls the REST API as a client does, for the tests.
 */
public final class RestTestUtils {

    /**
     * The private constructor allows no instances; only the static helpers are used.
     */
    private RestTestUtils() {
    }

    /**
     * The body is serialized to JSON. The response comes back unchecked, so a caller can assert
     * 400, 409 or 200 as the case needs.
     */
    public static ValidatableResponse post(String path, Object body) {
        return given().contentType(ContentType.JSON).body(body).post(path).then();
    }

    public static ValidatableResponse put(String path, Object body) {
        return given().contentType(ContentType.JSON).body(body).put(path).then();
    }

    public static int createTenant(String name, String timeZone) {
        // The defaults give a first draft date of 2030-01-07, a Monday, and a 7-day rotation.
        return createTenant(name, timeZone, LocalDate.of(2030, 1, 7), 7);
    }

    public static int createTenant(String name, String timeZone, LocalDate firstDraftDate, int rotationLength) {
        // The tenant name is nested inside a "tenant" object. Publish length 7, draft length 14
        // and rotation offset 0 are fixed, and the new id is read as an int because tenant ids are
        // Integer.
        return post("/rest/tenant", Map.of("tenant", Map.of("name", name), "firstDraftDate", firstDraftDate.toString(),
                "publishLength", 7, "draftLength", 14, "rotationLength", rotationLength, "unplannedRotationOffset", 0,
                "timeZone", timeZone))
                .statusCode(200).extract().path("id");
    }

    /**
     * Creates an entity under the tenant and answers its id.
     */
    public static long create(int tenantId, String kind, Map<String, Object> body) {
        // kind is a path segment such as "skill" or "employee/availability". The id is read as a
        // long to match the entity ids.
        return post("/rest/tenant/" + tenantId + "/" + kind, body).statusCode(200)
                .extract().jsonPath().getLong("id");
    }

    /**
     * Creates a skill, a spot requiring it, a contract and an employee with the skill; answers their ids in that
     * order.
     */
    public static long[] createSkillSpotContractAndEmployee(int tenantId, String employeeName) {
        // Order matters here: the spot refers to the skill id, and the employee refers to both the
        // contract and the skill, so both must exist first.
        long skillId = create(tenantId, "skill", Map.of("tenantId", tenantId, "name", "Nursing"));
        long spotId = create(tenantId, "spot", Map.of("tenantId", tenantId, "name", "Ward",
                "requiredSkillSet", List.of(Map.of("id", skillId))));
        long contractId = create(tenantId, "contract", Map.of("tenantId", tenantId, "name", "Full time"));
        return new long[] { skillId, spotId, contractId, createEmployee(tenantId, employeeName, contractId, skillId) };
    }

    /**
     * Each skill id becomes an {"id": …} reference. With no skill ids, the employee gets an empty
     * skill set.
     */
    public static long createEmployee(int tenantId, String name, long contractId, Long... skillIds) {
        return create(tenantId, "employee", Map.of("tenantId", tenantId, "name", name,
                "contract", Map.of("id", contractId), "skillProficiencySet",
                Stream.of(skillIds).map(skillId -> Map.of("id", skillId)).collect(Collectors.toList())));
    }

    /**
     * Creates a shift at local times of the tenant's zone; a null employee leaves it unassigned.
     */
    public static long createShift(int tenantId, long spotId, String startDateTime, String endDateTime,
            Long employeeId) {
        // Map.of refuses null values, so the fields are copied into a HashMap. That lets
        // employeeId be put as null for an unassigned shift.
        Map<String, Object> shift = new HashMap<>(Map.of("tenantId", tenantId, "spotId", spotId,
                "startDateTime", startDateTime, "endDateTime", endDateTime));
        shift.put("employeeId", employeeId);
        return create(tenantId, "shift", shift);
    }
}
