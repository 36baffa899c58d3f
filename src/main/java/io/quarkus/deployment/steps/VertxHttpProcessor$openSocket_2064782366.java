/*
 * Startup task that starts the HTTP server. It passes startServer the build-time and runtime HTTP
 * configuration, the ShutdownContext stored under its class name, the Suppliers under proxykey56
 * and proxykey30, an empty list, LaunchMode.NORMAL and three boolean flags.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class VertxHttpProcessor$openSocket_2064782366 implements StartupTask
{
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        // deploy declares no checked exceptions, so any Exception from deploy_0 is wrapped in a
        // RuntimeException and rethrown.
        try {
            deploy_0(context, new Object[5]);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void deploy_0(StartupContext context, Object[] arr) throws Exception {
        arr[1] = Config.HttpBuildTimeConfig;
        arr[2] = Config.HttpConfiguration;
        // The list is created empty and passed on as is; nothing is added to it before the call.
        arr[3] = new ArrayList();
        arr[4] = arr[3];
        arr[0] = new VertxHttpRecorder();
        ((VertxHttpRecorder)(arr[0])).startServer(((Supplier)(context.getValue("proxykey56"))), ((ShutdownContext)(context.getValue("io.quarkus.runtime.ShutdownContext"))), ((HttpBuildTimeConfig)(arr[1])), ((HttpConfiguration)(arr[2])), LaunchMode.NORMAL, false, true, ((Supplier)(context.getValue("proxykey30"))), ((List)(arr[4])), false);
    }
}
