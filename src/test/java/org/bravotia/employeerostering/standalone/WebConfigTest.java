/*
 * Checks request routing. An unknown page path like /shifts serves the app's index page, and
 * /index.html serves its own file. An unknown /rest path gives a 404 JSON body naming the
 * exception class.
 */
package org.bravotia.employeerostering.standalone;

import static io.restassured.RestAssured.get;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.equalTo;

import io.quarkus.test.junit.QuarkusTest;
import org.junit.jupiter.api.Test;

@QuarkusTest
class WebConfigTest {

    @Test
    void unknownPagePathGetsIndexPageButRestAndFilesDoNot() {
        get("/shifts").then().statusCode(200).body(containsString("<h1>BravoTia Employee Rostering</h1>"));
        get("/index.html").then().statusCode(200).body(containsString("Swagger UI"));
        get("/rest/unknown").then().statusCode(404).body("exceptionClass", equalTo("javax.ws.rs.NotFoundException"));
    }
}
