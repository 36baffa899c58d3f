/*
 * Creates a thread factory for NORMAL launch mode through a new VertxCoreRecorder and stores it
 * under "proxykey34". The thread-pool setup task reads it there as the ThreadFactory for the
 * executor it builds.
 */
package io.quarkus.deployment.steps;

public class VertxCoreProcessor$createVertxThreadFactory_1222111958 implements io.quarkus.runtime.StartupTask {
    
    public VertxCoreProcessor$createVertxThreadFactory_1222111958() {
    }
    
    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
context.setCurrentBuildStepName("VertxCoreProcessor.createVertxThreadFactory");
{
deploy_0(context, new Object[1]);
}
}
    public void deploy_0(io.quarkus.runtime.StartupContext context,Object[] results) {
{
io.quarkus.vertx.core.runtime.VertxCoreRecorder recorder = new io.quarkus.vertx.core.runtime.VertxCoreRecorder();
results[0] = recorder;
{
context.putValue("proxykey34",(recorder).createThreadFactory(io.quarkus.runtime.LaunchMode.NORMAL));
}
}
}
}
