/*
 * Checks that the running application serves a YAML OpenAPI document at /q/openapi and a Swagger
 * UI page at /swagger-ui.html.
 */
package org.bravotia.employeerostering;

import static io.restassured.RestAssured.get;
import static org.hamcrest.Matchers.containsString;

import io.quarkus.test.junit.QuarkusTest;
import org.junit.jupiter.api.Test;

@QuarkusTest
class OpenApiTest {

    @Test
    void servesOpenApiDocumentAndSwaggerUi() {
        get("/q/openapi").then().statusCode(200).body(containsString("openapi:"));
        get("/swagger-ui.html").then().statusCode(200).body(containsString("swagger-ui"));
    }
}
