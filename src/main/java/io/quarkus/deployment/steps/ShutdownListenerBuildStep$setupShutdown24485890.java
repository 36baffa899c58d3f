/*
 * Collects one shutdown listener from the startup context into a new list and passes that list,
 * with the shutdown configuration, to a ShutdownRecorder. The slots array only carries
 * intermediate values from one step to the next.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.runtime.shutdown.ShutdownRecorder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ShutdownListenerBuildStep$setupShutdown24485890 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
        Object[] slots = new Object[4];
        deploy_0(startupContext, slots);
    }

    public void deploy_0(StartupContext startupContext, Object[] slots) {
        slots[1] = new ArrayList<Object>(1);
        Object listeners = slots[1];
        // This value is read by key, so the task that stores it has to run before this one.
        Object listener = startupContext.getValue("proxykey176");
        ((Collection<Object>) listeners).add(listener);
        slots[2] = listeners;
        slots[3] = Config.ShutdownConfig;
        slots[0] = new ShutdownRecorder();
        Object listenersValue = slots[2];
        Object shutdownConfigValue = slots[3];
        ShutdownRecorder shutdownRecorder = (ShutdownRecorder) slots[0];
        // The list holds exactly one listener here.
        shutdownRecorder.setListeners((List) listenersValue, (ShutdownConfig) shutdownConfigValue);
    }

}
