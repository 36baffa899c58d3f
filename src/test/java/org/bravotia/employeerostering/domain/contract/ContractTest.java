/*
 * Checks Contract.isValid across combinations of per-day, per-week, per-month and per-year minute
 * maxima, where null leaves a limit unset.
 */
package org.bravotia.employeerostering.domain.contract;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ContractTest {

    /**
     * The arguments go in the order day, week, month, year, after the tenant id 1 and the name.
     */
    private static Contract contract(Integer day, Integer week, Integer month, Integer year) {
        return new Contract(1, "Contract", day, week, month, year);
    }

    @Test
    void validMaxima() {
        assertTrue(contract(null, null, null, null).isValid());
        assertTrue(contract(480, 480, 2000, 20000).isValid());
        assertTrue(contract(480, null, null, 20000).isValid());
    }

    @Test
    void invalidMaxima() {
        // A zero or negative maximum is refused.
        assertFalse(contract(0, null, null, null).isValid());
        assertFalse(contract(null, null, -1, null).isValid());
        // A larger limit for a shorter period is refused: 600 per day exceeds 480 per week, and
        // 2400 per week exceeds 2000 per year.
        assertFalse(contract(600, 480, null, null).isValid());
        assertFalse(contract(null, 2400, null, 2000).isValid());
    }
}
