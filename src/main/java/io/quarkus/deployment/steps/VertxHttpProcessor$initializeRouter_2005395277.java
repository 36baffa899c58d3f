/*
 * Startup task that builds two separate routers, each from the Supplier under proxykey56, and
 * stores them under proxykey173 and proxykey174. The first router gets "/swagger-ui.html" and
 * "/swagger-ui.html*", both served by the Handler under proxykey36. The second router gets
 * "/openapi" as a BLOCKING route served by the Handler under proxykey50. The finalizeRouter task
 * reads both keys later, so this task has to run first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.BasicRoute;
import io.quarkus.vertx.http.runtime.HandlerType;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.vertx.core.Handler;

import java.util.function.Function;
import java.util.function.Supplier;

public class VertxHttpProcessor$initializeRouter_2005395277 implements StartupTask
{
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        deploy_0(context, new Object[7]);
    }

    public void deploy_0(StartupContext context, Object[] arr) {
        arr[0] = new VertxHttpRecorder();
        // The router is put into the context right away, because each addRoute call below fetches
        // it back from proxykey173.
        context.putValue("proxykey173", ((VertxHttpRecorder)(arr[0])).initializeRouter(((Supplier)(context.getValue("proxykey56")))));
        arr[1] = new BasicRoute();
        ((BasicRoute)(arr[1])).setPath("/swagger-ui.html");
        arr[2] = arr[1];
        ((VertxHttpRecorder)(arr[0])).addRoute(((RuntimeValue)(context.getValue("proxykey173"))), ((Function)(arr[2])), ((Handler)(context.getValue("proxykey36"))), HandlerType.NORMAL);
        // The exact path and its wildcard form are registered as two separate routes that share
        // one handler, so the bare page and every path that extends it reach the same handler.
        arr[3] = new BasicRoute();
        ((BasicRoute)(arr[3])).setPath("/swagger-ui.html*");
        arr[4] = arr[3];
        ((VertxHttpRecorder)(arr[0])).addRoute(((RuntimeValue)(context.getValue("proxykey173"))), ((Function)(arr[4])), ((Handler)(context.getValue("proxykey36"))), HandlerType.NORMAL);
        // This is a second, independent router from the same Supplier, and only the "/openapi"
        // route is added to it.
        context.putValue("proxykey174", ((VertxHttpRecorder)(arr[0])).initializeRouter(((Supplier)(context.getValue("proxykey56")))));
        arr[5] = new BasicRoute();
        ((BasicRoute)(arr[5])).setPath("/openapi");
        arr[6] = arr[5];
        ((VertxHttpRecorder)(arr[0])).addRoute(((RuntimeValue)(context.getValue("proxykey174"))), ((Function)(arr[6])), ((Handler)(context.getValue("proxykey50"))), HandlerType.BLOCKING);
    }
}
