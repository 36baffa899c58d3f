/*
 * Startup task that reads the ExecutorService stored under proxykey47 in the startup context and
 * passes it to a new ArcRecorder's initExecutor; nothing is written back to the context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.concurrent.ExecutorService;

public class ArcProcessor$setupExecutor_1831044820 implements StartupTask {

  @Override
  public void deploy(final StartupContext context) {
    Object[] values;
    context.setCurrentBuildStepName("ArcProcessor.setupExecutor");
    deploy_0(context, values = new Object[1]);
  }

  public void deploy_0(final StartupContext context, final Object[] values) {
    values[0] = new ArcRecorder();
    Object executor = context.getValue("proxykey47");
    ((ArcRecorder) values[0]).initExecutor((ExecutorService) executor);
  }
}
