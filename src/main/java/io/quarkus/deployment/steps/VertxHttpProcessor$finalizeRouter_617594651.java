/*
 * Startup task that finishes the router setup and reads several values that other tasks left in
 * the startup context. It first stores a graceful-shutdown handler under proxykey176. It then
 * mounts the router from proxykey174 onto the one from proxykey173 under "/q/". Finally it calls
 * finalizeRouter with the Handler from proxykey171, one filter built from the CORS handler under
 * proxykey64, and the objects under proxykey155, proxykey56 and proxykey47. The initializeRouter
 * and cors tasks must therefore run before it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.HandlerConsumer;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.filters.Filters;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.vertx.core.Handler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class VertxHttpProcessor$finalizeRouter_617594651 implements StartupTask
{
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        // Eleven slots, because deploy_0 writes indices 0 through 10.
        deploy_0(context, new Object[11]);
    }

    public void deploy_0(StartupContext context, Object[] arr) {
        arr[0] = new VertxHttpRecorder();
        // The handler is stored first because the finalizeRouter call at the end reads proxykey176
        // back as a GracefulShutdownFilter.
        context.putValue("proxykey176", ((VertxHttpRecorder)(arr[0])).createGracefulShutdownHandler());
        ((VertxHttpRecorder)(arr[0])).mountFrameworkRouter(((RuntimeValue)(context.getValue("proxykey173"))), ((RuntimeValue)(context.getValue("proxykey174"))), "/q/");
        // finalizeRouter takes a Consumer, so the Handler under proxykey171 is wrapped in a
        // HandlerConsumer to fit that parameter.
        arr[1] = new HandlerConsumer();
        ((HandlerConsumer)(arr[1])).setHandler(((Handler)(context.getValue("proxykey171"))));
        arr[2] = arr[1];
        // Initial capacity 1: the list only ever receives the single filter built next.
        arr[5] = new ArrayList(1);
        // The CORS handler from proxykey64 becomes a SimpleFilter with priority 300, and that
        // filter is the only entry in the list.
        arr[3] = new Filters.SimpleFilter();
        ((Filters.SimpleFilter)(arr[3])).setHandler(((Handler)(context.getValue("proxykey64"))));
        ((Filters.SimpleFilter)(arr[3])).setPriority((Integer) 300);
        arr[4] = arr[3];
        ((Collection)(arr[5])).add(arr[4]);
        arr[6] = arr[5];
        arr[7] = Config.LiveReloadConfig;
        arr[8] = Optional.empty();
        arr[9] = Config.HttpConfiguration;
        arr[10] = Config.ShutdownConfig;
        ((VertxHttpRecorder)(arr[0])).finalizeRouter(((BeanContainer)(context.getValue("proxykey155"))), ((Consumer)(arr[2])), ((List)(arr[6])), ((Supplier)(context.getValue("proxykey56"))), ((LiveReloadConfig)(arr[7])), ((Optional)(arr[8])), ((RuntimeValue)(context.getValue("proxykey173"))), "/", LaunchMode.NORMAL, false, null, ((HttpConfiguration)(arr[9])), ((GracefulShutdownFilter)(context.getValue("proxykey176"))), ((ShutdownConfig)(arr[10])), ((Executor)(context.getValue("proxykey47"))));
    }
}
