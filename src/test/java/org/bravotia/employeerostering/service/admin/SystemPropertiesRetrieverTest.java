package org.bravotia.employeerostering.service.admin;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Optional;

import org.junit.jupiter.api.Test;

class SystemPropertiesRetrieverTest {

    @Test
    void initialDataIsDemoDataByDefaultOrEmpty() {
        assertTrue(new SystemPropertiesRetriever("UTC", Optional.empty()).isDemoDataGenerated());
        assertFalse(new SystemPropertiesRetriever("UTC", Optional.of("EMPTY")).isDemoDataGenerated());
        String message = assertThrows(IllegalStateException.class,
                () -> new SystemPropertiesRetriever("UTC", Optional.of("SOME")).isDemoDataGenerated()).getMessage();
        assertTrue(message.contains("DEMO_DATA") && message.contains("EMPTY"));
    }
}
