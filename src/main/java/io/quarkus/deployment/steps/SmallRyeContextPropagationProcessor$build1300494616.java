/*
 * Runs the context-propagation startup step. It reads the executor stored under "proxykey47" and
 * the shutdown context, and passes both to a new recorder's configureRuntime. It then stores the
 * result of initializeManagedExecutor under "proxykey61". The thread-pool setup task must run
 * first because it puts "proxykey47", and the runtime synthetic bean task reads "proxykey61"
 * afterwards.
 */
package io.quarkus.deployment.steps;

public class SmallRyeContextPropagationProcessor$build1300494616 implements io.quarkus.runtime.StartupTask {
    
    public SmallRyeContextPropagationProcessor$build1300494616() {
    }
    
    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
{
// The one-slot array only ever holds the recorder at index 0.
deploy_0(context, new Object[1]);
}
}
    public void deploy_0(io.quarkus.runtime.StartupContext context,Object[] results) {
{
io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder recorder = new io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder();
results[0] = recorder;
{
(recorder).configureRuntime((java.util.concurrent.ExecutorService)context.getValue("proxykey47"),(io.quarkus.runtime.ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext"));
{
context.putValue("proxykey61",(recorder).initializeManagedExecutor((java.util.concurrent.ExecutorService)context.getValue("proxykey47")));
}
}
}
}
}
