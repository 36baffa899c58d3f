/*
 * Startup task that gets the Arc container from an ArcRecorder, passing it the ShutdownContext
 * read from the startup context, and stores the container under proxykey153. It then collects the
 * values stored under proxykey148 and proxykey150, in that order, into a list. It passes the
 * container and that list to initBeanContainer and stores the result under proxykey155.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ArcProcessor$generateResources_1025303321 implements StartupTask {

  @Override
  public void deploy(final StartupContext context) {
    Object[] values;
    context.setCurrentBuildStepName("ArcProcessor.generateResources");
    try {
      deploy_0(context, values = new Object[3]);
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void deploy_0(final StartupContext context, final Object[] values) throws Exception {
    values[0] = new ArcRecorder();
    Object current = context.getValue("io.quarkus.runtime.ShutdownContext");
    Object element = values[0];
    context.putValue("proxykey153", ((ArcRecorder) element).getContainer((ShutdownContext) current));
    current = new ArrayList(2);
    values[1] = current;
    element = context.getValue("proxykey148");
    ((Collection) current).add(element);
    element = context.getValue("proxykey150");
    ((Collection) current).add(element);
    values[2] = current;
    // The container is read back from the context under the key that was just written, rather than
    // kept in a local.
    current = context.getValue("proxykey153");
    element = values[2];
    context.putValue("proxykey155", ((ArcRecorder) values[0]).initBeanContainer((ArcContainer) current, (List) element));
  }
}
