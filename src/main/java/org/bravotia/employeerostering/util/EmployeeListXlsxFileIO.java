/*
 * Turns an uploaded workbook into unsaved Employee objects for one tenant, reusing the tenant's
 * skills and contracts by exact name. Both lists are loaded into name maps up front. The rows are
 * then walked, and any missing skill or contract is created through SkillService or
 * ContractService and cached in the map, so a name repeated on later rows is created only once.
 * Nothing in this method persists the returned employees.
 */
package org.bravotia.employeerostering.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.bravotia.employeerostering.domain.contract.Contract;
import org.bravotia.employeerostering.domain.employee.Employee;
import org.bravotia.employeerostering.domain.skill.Skill;
import org.bravotia.employeerostering.service.contract.ContractService;
import org.bravotia.employeerostering.service.skill.SkillService;

/**
 * Reads employees from an .xlsx file: on the first sheet, after a header row, one employee a row with the name, the
 * contract name and the skill names separated by commas. Unknown skills and contracts are created.
 */
@ApplicationScoped
public class EmployeeListXlsxFileIO {

    /**
     * Zero-based column indexes for the name, the contract and the comma-separated skills.
     */
    private static final int NAME_COLUMN = 0;
    private static final int CONTRACT_COLUMN = 1;
    private static final int SKILLS_COLUMN = 2;

    private final SkillService skillService;
    private final ContractService contractService;

    @Inject
    public EmployeeListXlsxFileIO(SkillService skillService, ContractService contractService) {
        this.skillService = skillService;
        this.contractService = contractService;
    }

    public List<Employee> getEmployeeListFromExcelFile(Integer tenantId, InputStream excelFileStream)
            throws IOException {
        Map<String, Skill> nameToSkillMap = skillService.getSkillList(tenantId).stream()
                .collect(Collectors.toMap(Skill::getName, Function.identity(), (first, second) -> first));
        Map<String, Contract> nameToContractMap = contractService.getContractList(tenantId).stream()
                .collect(Collectors.toMap(Contract::getName, Function.identity(), (first, second) -> first));
        // DataFormatter renders a cell as its displayed text and returns an empty string for a
        // missing cell, so numeric names and blank cells need no special handling.
        DataFormatter dataFormatter = new DataFormatter();
        List<Employee> employeeList = new ArrayList<>();
        try (Workbook workbook = new XSSFWorkbook(excelFileStream)) {
            Sheet sheet = workbook.getSheetAt(0);
            // Index 1 skips the header row, and getLastRowNum is inclusive, so the last row is
            // read; rows never written come back null and are skipped.
            for (int rowIndex = 1; rowIndex <= sheet.getLastRowNum(); rowIndex++) {
                Row row = sheet.getRow(rowIndex);
                if (row == null) {
                    continue;
                }
                String name = dataFormatter.formatCellValue(row.getCell(NAME_COLUMN)).trim();
                if (name.isEmpty()) {
                    // Rows are numbered from 1 in the message, as the spreadsheet shows them:
                    // index 4 is reported as Row 5.
                    throw new IllegalArgumentException("Row " + (rowIndex + 1) + " has no employee name.");
                }
                String contractName = dataFormatter.formatCellValue(row.getCell(CONTRACT_COLUMN)).trim();
                // computeIfAbsent stores the created contract, so two rows naming Part time create
                // it only once.
                Contract contract = nameToContractMap.computeIfAbsent(contractName,
                        newName -> contractService.createContract(tenantId, new Contract(tenantId, newName)));
                // Splitting "Cook, ,Bar" gives three parts; trimming and dropping blanks leaves
                // Cook and Bar, each found or created once through nameToSkillMap, and the set
                // drops any name repeated within a row.
                Set<Skill> skillSet = Arrays.stream(dataFormatter.formatCellValue(row.getCell(SKILLS_COLUMN))
                        .split(","))
                        .map(String::trim)
                        .filter(skillName -> !skillName.isEmpty())
                        .map(skillName -> nameToSkillMap.computeIfAbsent(skillName,
                                newName -> skillService.createSkill(tenantId, new Skill(tenantId, newName))))
                        .collect(Collectors.toSet());
                employeeList.add(new Employee(tenantId, name, contract, skillSet));
            }
        }
        return employeeList;
    }
}
