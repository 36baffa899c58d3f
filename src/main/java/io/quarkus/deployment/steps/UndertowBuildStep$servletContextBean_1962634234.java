/*
 * Stores the result of a new UndertowDeploymentRecorder's servletContextSupplier under
 * "proxykey74". The static synthetic bean task later reads that value as its ServletContext entry.
 */
package io.quarkus.deployment.steps;

public class UndertowBuildStep$servletContextBean_1962634234 implements io.quarkus.runtime.StartupTask {
    
    public UndertowBuildStep$servletContextBean_1962634234() {
    }
    
    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
context.setCurrentBuildStepName("UndertowBuildStep.servletContextBean");
{
deploy_0(context, new Object[1]);
}
}
    public void deploy_0(io.quarkus.runtime.StartupContext context,Object[] results) {
{
io.quarkus.undertow.runtime.UndertowDeploymentRecorder recorder = new io.quarkus.undertow.runtime.UndertowDeploymentRecorder();
results[0] = recorder;
{
context.putValue("proxykey74",(recorder).servletContextSupplier());
}
}
}
}
