/*
 * Startup task that wraps the single value stored under proxykey45 in a one-element list and hands
 * it to BlockingOperationRecorder.control; nothing is put back into the context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.BlockingOperationRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BlockingOperationControlBuildStep$blockingOP558072755 implements StartupTask {

  @Override
  public void deploy(final StartupContext context) {
    Object[] values;
    context.setCurrentBuildStepName("BlockingOperationControlBuildStep.blockingOP");
    deploy_0(context, values = new Object[3]);
  }

  public void deploy_0(final StartupContext context, final Object[] values) {
    Object list = new ArrayList(1);
    values[1] = list;
    // Whatever getValue returns is added, even null, since ArrayList accepts null; the list is
    // sized for exactly this one element.
    Object element = context.getValue("proxykey45");
    ((Collection) list).add(element);
    values[2] = list;
    values[0] = new BlockingOperationRecorder();
    list = values[2];
    ((BlockingOperationRecorder) values[0]).control((List) list);
  }
}
