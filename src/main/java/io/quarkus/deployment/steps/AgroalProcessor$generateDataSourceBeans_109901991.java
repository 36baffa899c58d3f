/*
 * Startup task that asks an AgroalRecorder for a data source supplier named "<default>", built
 * from the runtime data source configuration, and stores it in the startup context under the key
 * proxykey20 so later tasks can read it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.agroal.runtime.AgroalRecorder;
import io.quarkus.datasource.runtime.DataSourcesRuntimeConfig;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class AgroalProcessor$generateDataSourceBeans_109901991 implements StartupTask {

  @Override
  public void deploy(final StartupContext context) {
    Object[] values;
    context.setCurrentBuildStepName("AgroalProcessor.generateDataSourceBeans");
    deploy_0(context, values = new Object[2]);
  }

  public void deploy_0(final StartupContext context, final Object[] values) {
    // Slot 1 holds the runtime config and slot 0 the recorder, so both slots of the two-element
    // array from deploy are used.
    values[1] = Config.DataSourcesRuntimeConfig;
    values[0] = new AgroalRecorder();
    Object runtimeConfig = values[1];
    context.putValue("proxykey20", ((AgroalRecorder) values[0]).agroalDataSourceSupplier("<default>", (DataSourcesRuntimeConfig) runtimeConfig));
  }
}
