/*
 * Checks that an initial-data value other than the known ones makes isDemoDataGenerated throw
 * IllegalStateException, with a message naming both DEMO_DATA and EMPTY.
 */
package org.bravotia.employeerostering.service.admin;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Optional;

import org.junit.jupiter.api.Test;

class SystemPropertiesRetrieverTest {

    @Test
    void unknownInitialDataIsRefusedNamingValidValues() {
        String message = assertThrows(IllegalStateException.class,
                () -> new SystemPropertiesRetriever("UTC", Optional.of("SOME")).isDemoDataGenerated()).getMessage();
        assertTrue(message.contains("DEMO_DATA") && message.contains("EMPTY"));
    }
}
