/*
 * Creates a ResteasyInjectorFactoryRecorder during startup and calls its setup method. The
 * returned injector factory is stored in the startup context, where later startup tasks can read
 * it by the same key.
 */
package io.quarkus.deployment.steps;

import io.quarkus.resteasy.common.runtime.ResteasyInjectorFactoryRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ResteasyCommonProcessor$setupResteasyInjection131820800 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ResteasyCommonProcessor.setupResteasyInjection");
        Object[] slots = new Object[1];
        deploy_0(startupContext, slots);
    }

    public void deploy_0(StartupContext startupContext, Object[] slots) {
        slots[0] = new ResteasyInjectorFactoryRecorder();
        ResteasyInjectorFactoryRecorder recorder = (ResteasyInjectorFactoryRecorder) slots[0];
        Object injectorFactory = recorder.setup();
        // The key string has to match exactly the key any reader passes to getValue on this
        // context.
        startupContext.putValue("proxykey159", injectorFactory);
    }

}
