/*
 * Creates the executor that several later startup tasks read. A new ExecutorRecorder's
 * setupRunTime receives the shutdown context, the static thread-pool config, the NORMAL launch
 * mode, the thread factory under "proxykey34" and the context handler under "proxykey28". The
 * result is stored under "proxykey47".
 */
package io.quarkus.deployment.steps;

public class ThreadPoolSetup$createExecutor_1937095500 implements io.quarkus.runtime.StartupTask {
    
    public ThreadPoolSetup$createExecutor_1937095500() {
    }
    
    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
{
deploy_0(context, new Object[2]);
}
}
    public void deploy_0(io.quarkus.runtime.StartupContext context,Object[] results) {
{
results[1] = io.quarkus.runtime.generated.Config.ThreadPoolConfig;
{
io.quarkus.runtime.ExecutorRecorder recorder = new io.quarkus.runtime.ExecutorRecorder();
results[0] = recorder;
{
// The Vert.x thread-factory task must run first because it puts "proxykey34". The context
// propagation, Vert.x core build and Undertow boot tasks read "proxykey47" afterwards.
context.putValue("proxykey47",(recorder).setupRunTime((io.quarkus.runtime.ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext"),(io.quarkus.runtime.ThreadPoolConfig) results[1],io.quarkus.runtime.LaunchMode.NORMAL,(java.util.concurrent.ThreadFactory)context.getValue("proxykey34"),(org.jboss.threads.ContextHandler)context.getValue("proxykey28")));
}
}
}
}
}
