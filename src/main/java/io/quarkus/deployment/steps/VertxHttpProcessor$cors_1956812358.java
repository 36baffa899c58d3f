/*
 * Startup task that builds the CORS handler from the runtime HTTP configuration and stores it in
 * the startup context under proxykey64. The finalizeRouter task reads that key back and wraps the
 * handler in a filter.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.cors.CORSRecorder;

public class VertxHttpProcessor$cors_1956812358 implements StartupTask
{
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.cors");
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(StartupContext context, Object[] arr) {
        arr[1] = Config.HttpConfiguration;
        arr[0] = new CORSRecorder();
        context.putValue("proxykey64", ((CORSRecorder)(arr[0])).corsHandler(((HttpConfiguration)(arr[1]))));
    }
}
