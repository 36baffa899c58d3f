/*
 * Starts Undertow at startup. A new UndertowDeploymentRecorder's startUndertow gets the shutdown
 * context, the executor under "proxykey47", the deployment manager under "proxykey169", a new
 * list, and the static HTTP and servlet runtime configs. Its result is stored under "proxykey171".
 */
package io.quarkus.deployment.steps;

public class UndertowBuildStep$boot_1508904132 implements io.quarkus.runtime.StartupTask {
    
    public UndertowBuildStep$boot_1508904132() {
    }
    
    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
context.setCurrentBuildStepName("UndertowBuildStep.boot");
// deploy_0 declares Exception while deploy declares none. Because the catch is on Exception, any
// exception thrown, checked or unchecked, is rethrown as a RuntimeException with the original as
// its cause.
try {
deploy_0(context, new Object[5]);
} catch (Exception e) {
throw new RuntimeException(e);
}
}
    public void deploy_0(io.quarkus.runtime.StartupContext context,Object[] results) throws Exception {
{
java.util.List list = new java.util.ArrayList();
results[1] = list;
{
// Slots 1 and 2 hold the same list, which still has no entries when startUndertow receives it.
results[2] = list;
{
results[3] = io.quarkus.runtime.generated.Config.HttpConfiguration;
{
results[4] = io.quarkus.runtime.generated.Config.ServletRuntimeConfig;
{
io.quarkus.undertow.runtime.UndertowDeploymentRecorder recorder = new io.quarkus.undertow.runtime.UndertowDeploymentRecorder();
results[0] = recorder;
{
context.putValue("proxykey171",(recorder).startUndertow((io.quarkus.runtime.ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext"),(java.util.concurrent.ExecutorService)context.getValue("proxykey47"),(io.undertow.servlet.api.DeploymentManager)context.getValue("proxykey169"),(java.util.List) results[2],(io.quarkus.vertx.http.runtime.HttpConfiguration) results[3],(io.quarkus.undertow.runtime.ServletRuntimeConfig) results[4]));
}
}
}
}
}
}
}
}
