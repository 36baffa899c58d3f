package org.bravotia.employeerostering;

import static io.restassured.RestAssured.given;

import java.util.Map;

import io.restassured.http.ContentType;
import io.restassured.response.ValidatableResponse;

/**
 * Calls the REST API as a client does, for the tests.
 */
public final class RestTestUtils {

    private RestTestUtils() {
    }

    public static ValidatableResponse post(String path, Object body) {
        return given().contentType(ContentType.JSON).body(body).post(path).then();
    }

    public static ValidatableResponse put(String path, Object body) {
        return given().contentType(ContentType.JSON).body(body).put(path).then();
    }

    public static int createTenant(String name, String timeZone) {
        return post("/rest/tenant", Map.of("tenant", Map.of("name", name), "firstDraftDate", "2030-01-07",
                "publishLength", 7, "draftLength", 14, "rotationLength", 7, "unplannedRotationOffset", 0,
                "timeZone", timeZone))
                .statusCode(200).extract().path("id");
    }

    /**
     * Creates an entity under the tenant and answers its id.
     */
    public static long create(int tenantId, String kind, Map<String, Object> body) {
        return post("/rest/tenant/" + tenantId + "/" + kind, body).statusCode(200)
                .extract().jsonPath().getLong("id");
    }
}
