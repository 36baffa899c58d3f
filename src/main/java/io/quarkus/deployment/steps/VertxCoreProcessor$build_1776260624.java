/*
 * Configures Vert.x at startup and publishes three values. The result of configureVertx goes under
 * "proxykey56", and the results of mainSupplier and bossSupplier go under "proxykey57" and
 * "proxykey58". The runtime synthetic bean task reads these as its Vertx entry and its two
 * EventLoopGroup entries. configureVertx also needs the executor that the thread-pool task put
 * under "proxykey47".
 */
package io.quarkus.deployment.steps;

public class VertxCoreProcessor$build_1776260624 implements io.quarkus.runtime.StartupTask {
    
    public VertxCoreProcessor$build_1776260624() {
    }
    
    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
context.setCurrentBuildStepName("VertxCoreProcessor.build");
{
deploy_0(context, new Object[4]);
}
}
    public void deploy_0(io.quarkus.runtime.StartupContext context,Object[] results) {
{
results[1] = io.quarkus.runtime.generated.Config.VertxConfiguration;
{
java.util.List list = new java.util.ArrayList();
results[2] = list;
{
// Slots 2 and 3 share one new list, which is empty when configureVertx receives it.
results[3] = list;
{
io.quarkus.vertx.core.runtime.VertxCoreRecorder recorder = new io.quarkus.vertx.core.runtime.VertxCoreRecorder();
results[0] = recorder;
{
context.putValue("proxykey56",(recorder).configureVertx((io.quarkus.vertx.core.runtime.config.VertxConfiguration) results[1],io.quarkus.runtime.LaunchMode.NORMAL,(io.quarkus.runtime.ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext"),(java.util.List) results[3],(java.util.concurrent.ExecutorService)context.getValue("proxykey47")));
{
// Both supplier calls go to the same recorder instance, and only after configureVertx has
// returned.
context.putValue("proxykey57",(recorder).mainSupplier());
{
context.putValue("proxykey58",(recorder).bossSupplier());
}
}
}
}
}
}
}
}
}
