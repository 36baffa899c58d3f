/*
 * Builds the OpenAPI handler at startup. The static OpenAPI runtime config and HTTP config are
 * placed in results slots 1 and 2, a new recorder's handler takes both, and the returned value is
 * stored in the shared context under "proxykey50".
 */
package io.quarkus.deployment.steps;

public class SmallRyeOpenApiProcessor$handler_1080445474 implements io.quarkus.runtime.StartupTask {
    
    public SmallRyeOpenApiProcessor$handler_1080445474() {
    }
    
    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
context.setCurrentBuildStepName("SmallRyeOpenApiProcessor.handler");
{
// Three slots: the recorder at index 0 and the two config objects at 1 and 2.
deploy_0(context, new Object[3]);
}
}
    public void deploy_0(io.quarkus.runtime.StartupContext context,Object[] results) {
{
results[1] = io.quarkus.runtime.generated.Config.OpenApiRuntimeConfig;
{
results[2] = io.quarkus.runtime.generated.Config.HttpConfiguration;
{
io.quarkus.smallrye.openapi.runtime.OpenApiRecorder recorder = new io.quarkus.smallrye.openapi.runtime.OpenApiRecorder();
results[0] = recorder;
{
context.putValue("proxykey50",(recorder).handler((io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig) results[1],(io.quarkus.vertx.http.runtime.HttpConfiguration) results[2]));
}
}
}
}
}
}
