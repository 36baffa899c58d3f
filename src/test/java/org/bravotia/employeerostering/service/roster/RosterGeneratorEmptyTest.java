/*
 * Boots the application with initial data set to EMPTY and checks over REST that the tenant list
 * is an empty JSON array, so startup generation adds no tenant in that mode.
 */
package org.bravotia.employeerostering.service.roster;

import static io.restassured.RestAssured.get;
import static org.hamcrest.Matchers.equalTo;

import java.util.Map;

import io.quarkus.test.junit.QuarkusTest;
import io.quarkus.test.junit.QuarkusTestProfile;
import io.quarkus.test.junit.TestProfile;
import org.junit.jupiter.api.Test;

@QuarkusTest
@TestProfile(RosterGeneratorEmptyTest.EmptyInitialDataProfile.class)
class RosterGeneratorEmptyTest {

    /**
     * The profile gives this class its own application start, apart from tests using the default
     * settings.
     */
    public static class EmptyInitialDataProfile implements QuarkusTestProfile {

        @Override
        public Map<String, String> getConfigOverrides() {
            return Map.of("bravotia.generator.initial-data", "EMPTY");
        }
    }

    @Test
    void emptyInitialDataStartsWithoutTenants() {
        get("/rest/tenant").then().statusCode(200).body("size()", equalTo(0));
    }
}
