/*
 * Stores the result of a new VertxCoreRecorder's detector call under "proxykey45" in the shared
 * startup context. Besides the recorder in results slot 0, nothing else is kept.
 */
package io.quarkus.deployment.steps;

public class VertxCoreProcessor$ioThreadDetector_1463825589 implements io.quarkus.runtime.StartupTask {
    
    public VertxCoreProcessor$ioThreadDetector_1463825589() {
    }
    
    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
context.setCurrentBuildStepName("VertxCoreProcessor.ioThreadDetector");
{
deploy_0(context, new Object[1]);
}
}
    public void deploy_0(io.quarkus.runtime.StartupContext context,Object[] results) {
{
io.quarkus.vertx.core.runtime.VertxCoreRecorder recorder = new io.quarkus.vertx.core.runtime.VertxCoreRecorder();
results[0] = recorder;
{
context.putValue("proxykey45",(recorder).detector());
}
}
}
}
