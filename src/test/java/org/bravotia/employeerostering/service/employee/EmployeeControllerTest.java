/*
 * Exercises the employee endpoints: plain create, update and delete; availability intervals kept
 * in the tenant's local time; and spreadsheet import that creates or updates employees, skills and
 * contracts by name. Every test makes its own tenant, so name lookups during import see only that
 * tenant's data.
 */
package org.bravotia.employeerostering.service.employee;

import static io.restassured.RestAssured.delete;
import static io.restassured.RestAssured.get;
import static io.restassured.RestAssured.given;
import static org.bravotia.employeerostering.RestTestUtils.create;
import static org.bravotia.employeerostering.RestTestUtils.createTenant;
import static org.bravotia.employeerostering.RestTestUtils.put;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.equalTo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import io.quarkus.test.junit.QuarkusTest;
import io.restassured.response.ValidatableResponse;
import org.bravotia.employeerostering.RestTestUtils;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;

@QuarkusTest
class EmployeeControllerTest {

    /**
     * Each employee gets a contract of its own named "Contract of <name>". The import test relies
     * on that name to reuse an existing contract.
     */
    private static long createEmployee(int tenantId, String name) {
        long contractId = create(tenantId, "contract", Map.of("tenantId", tenantId, "name", "Contract of " + name));
        return RestTestUtils.createEmployee(tenantId, name, contractId);
    }

    @Test
    void createGetUpdateDelete() {
        int tenantId = createTenant("Employee tenant", "UTC");
        String path = "/rest/tenant/" + tenantId + "/employee/";
        long id = createEmployee(tenantId, "Ann");
        long skillId = create(tenantId, "skill", Map.of("tenantId", tenantId, "name", "Nursing"));
        // The employee is fetched as a map and sent back whole, so its version and contract are
        // unchanged and only the skill set is replaced.
        Map<String, Object> employee = get(path + id).then().statusCode(200).extract().as(Map.class);
        employee.put("skillProficiencySet", List.of(Map.of("id", skillId)));
        put(path + id, employee).statusCode(200);
        get(path + id).then().body("skillProficiencySet.name", containsInAnyOrder("Nursing"))
                .body("contract.name", equalTo("Contract of Ann"));
        delete(path + id).then().statusCode(204);
        get(path + id).then().statusCode(404);
    }

    @Test
    void availabilityKeepsLocalTimesOfTenantZone() {
        // Asia/Tokyo is far from UTC, so local times that come back unchanged show the tenant's
        // zone is used both ways.
        int tenantId = createTenant("Availability tenant", "Asia/Tokyo");
        long employeeId = createEmployee(tenantId, "Bob");
        String path = "/rest/tenant/" + tenantId + "/employee/availability";
        long id = create(tenantId, "employee/availability", Map.of("tenantId", tenantId, "employeeId", employeeId,
                "startDateTime", "2030-01-07T09:00:00", "endDateTime", "2030-01-07T17:00:00", "state", "UNAVAILABLE"));
        get(path + "/" + id).then().statusCode(200)
                .body("startDateTime", equalTo("2030-01-07T09:00:00")).body("state", equalTo("UNAVAILABLE"));
        // The new interval crosses midnight, from 23:00 to 02:00 the next day, and version 0
        // matches the new availability.
        put(path + "/" + id, Map.of("tenantId", tenantId, "version", 0, "employeeId", employeeId,
                "startDateTime", "2030-01-07T23:00:00", "endDateTime", "2030-01-08T02:00:00", "state", "DESIRED"))
                .statusCode(200);
        get(path + "/" + id).then().body("endDateTime", equalTo("2030-01-08T02:00:00"))
                .body("state", equalTo("DESIRED"));
        delete(path + "/" + id).then().statusCode(204);
        get(path + "/" + id).then().statusCode(404);
    }

    /**
     * Writes the string rows into the first sheet of an in-memory .xlsx workbook, one sheet row
     * per array, then posts the bytes as the multipart "file" part to the import endpoint.
     */
    private static ValidatableResponse importSheet(int tenantId, String[]... rows) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The workbook is written into the byte stream inside try-with-resources, so it is closed
        // before the bytes are sent.
        try (XSSFWorkbook workbook = new XSSFWorkbook()) {
            Sheet sheet = workbook.createSheet();
            for (int rowIndex = 0; rowIndex < rows.length; rowIndex++) {
                Row row = sheet.createRow(rowIndex);
                for (int cellIndex = 0; cellIndex < rows[rowIndex].length; cellIndex++) {
                    row.createCell(cellIndex).setCellValue(rows[rowIndex][cellIndex]);
                }
            }
            workbook.write(bytes);
        }
        return given().multiPart("file", "employees.xlsx", bytes.toByteArray())
                .post("/rest/tenant/" + tenantId + "/employee/import").then();
    }

    @Test
    void importCreatesSkillsAndContractsAndUpdatesEmployees() throws IOException {
        int tenantId = createTenant("Import tenant", "UTC");
        long annId = createEmployee(tenantId, "Ann");
        // The first row is the header. Ann already exists, so her contract changes to the new
        // "Part time" and her skills become the two comma-separated names. Carl is new and reuses
        // the existing contract "Contract of Ann", so the final contract list holds two names, not
        // three.
        importSheet(tenantId, new String[] { "Name", "Contract", "Skills" },
                new String[] { "Ann", "Part time", "Nursing, Surgery" },
                new String[] { "Carl", "Contract of Ann", "Nursing" })
                .statusCode(200);
        get("/rest/tenant/" + tenantId + "/employee/" + annId).then()
                .body("contract.name", equalTo("Part time"))
                .body("skillProficiencySet.name", containsInAnyOrder("Nursing", "Surgery"));
        get("/rest/tenant/" + tenantId + "/employee").then().body("name", containsInAnyOrder("Ann", "Carl"));
        get("/rest/tenant/" + tenantId + "/skill").then().body("name", containsInAnyOrder("Nursing", "Surgery"));
        get("/rest/tenant/" + tenantId + "/contract").then()
                .body("name", containsInAnyOrder("Contract of Ann", "Part time"));
    }

    @Test
    void importRowWithoutNameIsBadRequest() throws IOException {
        int tenantId = createTenant("Import error tenant", "UTC");
        // The second data row has an empty name. The error names "Row 3", counting the header as
        // row 1. Dan, from the valid row before it, is not kept either, so the employee list stays
        // empty.
        importSheet(tenantId, new String[] { "Name", "Contract", "Skills" },
                new String[] { "Dan", "Full time", "" },
                new String[] { "", "Full time", "Nursing" })
                .statusCode(400).body("exceptionMessage", containsString("Row 3"));
        get("/rest/tenant/" + tenantId + "/employee").then().body("size()", equalTo(0));
    }
}
