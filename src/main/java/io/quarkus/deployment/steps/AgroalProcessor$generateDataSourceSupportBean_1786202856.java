/*
 * Startup task that builds a DataSourceSupport describing one data source, named "<default>", of
 * kind h2 with driver org.h2.Driver and marked as the default. It hands that object to an
 * AgroalRecorder and stores the returned supplier under proxykey18. Values pass through slots of
 * the values array: the entry goes in slots 1 and 2, the map in 3 and 4, the support object in 5
 * and 6, and the recorder in 0.
 */
package io.quarkus.deployment.steps;

import io.quarkus.agroal.runtime.AgroalRecorder;
import io.quarkus.agroal.runtime.DataSourceSupport;
import io.quarkus.agroal.runtime.DataSourceSupport.Entry;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class AgroalProcessor$generateDataSourceSupportBean_1786202856 implements StartupTask {

  @Override
  public void deploy(final StartupContext context) {
    Object[] values;
    context.setCurrentBuildStepName("AgroalProcessor.generateDataSourceSupportBean");
    deploy_0(context, values = new Object[7]);
  }

  public void deploy_0(final StartupContext context, final Object[] values) {
    values[5] = new DataSourceSupport();
    values[3] = new HashMap();
    values[1] = new DataSourceSupport.Entry();
    Object target = values[1];
    ((DataSourceSupport.Entry) target).dataSourceName = "<default>";
    ((DataSourceSupport.Entry) target).resolvedDbKind = "h2";
    ((DataSourceSupport.Entry) target).resolvedDriverClass = "org.h2.Driver";
    ((DataSourceSupport.Entry) target).isDefault = true;
    values[2] = target;
    Object entries = values[3];
    Object value = values[2];
    ((Map) entries).put("<default>", value);
    values[4] = entries;
    target = values[5];
    ((DataSourceSupport) target).disableSslSupport = false;
    ((DataSourceSupport) target).mpMetricsPresent = false;
    value = values[4];
    ((DataSourceSupport) target).entries = (Map) value;
    values[6] = target;
    values[0] = new AgroalRecorder();
    Object support = values[6];
    context.putValue("proxykey18", ((AgroalRecorder) values[0]).dataSourceSupportSupplier((DataSourceSupport) support));
  }
}
