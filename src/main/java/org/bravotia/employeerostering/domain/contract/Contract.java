/*
 * A tenant's employment contract: a required name and optional caps on worked minutes per day,
 * week, month and year, where null means no cap for that period. Bean Validation calls isValid
 * through @AssertTrue. It rejects a cap that is not positive, and a cap on a shorter period that
 * exceeds a set cap on a longer one. The setters change caps without any check, so a contract is
 * only known to be consistent after validation has run.
 */
package org.bravotia.employeerostering.domain.contract;

import java.util.Arrays;
import java.util.List;

import javax.persistence.Entity;
import javax.validation.constraints.AssertTrue;
import javax.validation.constraints.NotBlank;

import com.fasterxml.jackson.annotation.JsonIgnore;
import org.bravotia.employeerostering.domain.common.AbstractPersistable;

@Entity
public class Contract extends AbstractPersistable {

    @NotBlank
    private String name;

    /**
     * The four fields run from shortest to longest period, and isValid depends on that order when
     * it builds its list.
     */
    private Integer maximumMinutesPerDay;
    private Integer maximumMinutesPerWeek;
    private Integer maximumMinutesPerMonth;
    private Integer maximumMinutesPerYear;

    public Contract() {
    }

    public Contract(Integer tenantId, String name) {
        // All four caps are null, so this contract limits nothing and always passes isValid.
        this(tenantId, name, null, null, null, null);
    }

    public Contract(Integer tenantId, String name, Integer maximumMinutesPerDay, Integer maximumMinutesPerWeek,
            Integer maximumMinutesPerMonth, Integer maximumMinutesPerYear) {
        super(tenantId);
        this.name = name;
        this.maximumMinutesPerDay = maximumMinutesPerDay;
        this.maximumMinutesPerWeek = maximumMinutesPerWeek;
        this.maximumMinutesPerMonth = maximumMinutesPerMonth;
        this.maximumMinutesPerYear = maximumMinutesPerYear;
    }

    /**
     * Every set maximum is positive and none is larger than a set maximum of a longer period.
     */
    @JsonIgnore
    @AssertTrue(message = "Each set maximum must be positive and not larger than the maximum of a longer period.")
    public boolean isValid() {
        // Arrays.asList accepts the null entries, which stand for unset caps and are skipped
        // below.
        List<Integer> maximumList = Arrays.asList(maximumMinutesPerDay, maximumMinutesPerWeek,
                maximumMinutesPerMonth, maximumMinutesPerYear);
        for (int i = 0; i < maximumList.size(); i++) {
            Integer maximum = maximumList.get(i);
            if (maximum == null) {
                continue;
            }
            if (maximum <= 0) {
                return false;
            }
            // Checks every later, longer period, not just the next one, so unset periods in
            // between are bridged. Day 600, week null, month 500 fails because 600 > 500. Day 480,
            // week 2400, month null, year 100000 passes.
            for (Integer longerMaximum : maximumList.subList(i + 1, maximumList.size())) {
                if (longerMaximum != null && maximum > longerMaximum) {
                    return false;
                }
            }
        }
        return true;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getMaximumMinutesPerDay() {
        return maximumMinutesPerDay;
    }

    public void setMaximumMinutesPerDay(Integer maximumMinutesPerDay) {
        this.maximumMinutesPerDay = maximumMinutesPerDay;
    }

    public Integer getMaximumMinutesPerWeek() {
        return maximumMinutesPerWeek;
    }

    public void setMaximumMinutesPerWeek(Integer maximumMinutesPerWeek) {
        this.maximumMinutesPerWeek = maximumMinutesPerWeek;
    }

    public Integer getMaximumMinutesPerMonth() {
        return maximumMinutesPerMonth;
    }

    public void setMaximumMinutesPerMonth(Integer maximumMinutesPerMonth) {
        this.maximumMinutesPerMonth = maximumMinutesPerMonth;
    }

    public Integer getMaximumMinutesPerYear() {
        return maximumMinutesPerYear;
    }

    public void setMaximumMinutesPerYear(Integer maximumMinutesPerYear) {
        this.maximumMinutesPerYear = maximumMinutesPerYear;
    }

    @Override
    public String toString() {
        return name;
    }
}
