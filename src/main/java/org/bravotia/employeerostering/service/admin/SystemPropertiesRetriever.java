package org.bravotia.employeerostering.service.admin;

import java.time.ZoneId;
import java.util.Optional;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.eclipse.microprofile.config.inject.ConfigProperty;

/**
 * The settings of the initial data: the generated tenant's zone and whether demo data is generated.
 */
@ApplicationScoped
public class SystemPropertiesRetriever {

    static final String INITIAL_DATA_PROPERTY = "bravotia.generator.initial-data";
    static final String DEMO_DATA = "DEMO_DATA";
    static final String EMPTY = "EMPTY";

    private final String zoneId;
    private final Optional<String> initialData;

    @Inject
    public SystemPropertiesRetriever(@ConfigProperty(name = "bravotia.generator.zoneId", defaultValue = "UTC")
            String zoneId, @ConfigProperty(name = INITIAL_DATA_PROPERTY) Optional<String> initialData) {
        this.zoneId = zoneId;
        this.initialData = initialData;
    }

    public ZoneId determineZoneId() {
        return ZoneId.of(zoneId);
    }

    /**
     * True for {@code DEMO_DATA}, the default, and false for {@code EMPTY}; any other value is refused.
     */
    public boolean isDemoDataGenerated() {
        String value = initialData.orElse(DEMO_DATA);
        if (!value.equals(DEMO_DATA) && !value.equals(EMPTY)) {
            throw new IllegalStateException("The property " + INITIAL_DATA_PROPERTY + " (" + value + ") must be "
                    + DEMO_DATA + " or " + EMPTY + ".");
        }
        return value.equals(DEMO_DATA);
    }
}
