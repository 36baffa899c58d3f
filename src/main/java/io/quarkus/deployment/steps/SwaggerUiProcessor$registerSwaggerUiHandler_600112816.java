/*
 * Creates the Swagger UI handler at startup from a resource folder path, a page path and the
 * static Swagger UI runtime config, and stores the result under "proxykey36".
 */
package io.quarkus.deployment.steps;

public class SwaggerUiProcessor$registerSwaggerUiHandler_600112816 implements io.quarkus.runtime.StartupTask {
    
    public SwaggerUiProcessor$registerSwaggerUiHandler_600112816() {
    }
    
    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
context.setCurrentBuildStepName("SwaggerUiProcessor.registerSwaggerUiHandler");
{
deploy_0(context, new Object[2]);
}
}
    public void deploy_0(io.quarkus.runtime.StartupContext context,Object[] results) {
{
results[1] = io.quarkus.runtime.generated.Config.SwaggerUiRuntimeConfig;
{
io.quarkus.swaggerui.runtime.SwaggerUiRecorder recorder = new io.quarkus.swaggerui.runtime.SwaggerUiRecorder();
results[0] = recorder;
{
// Both paths are string literals, so only the third argument comes from configuration.
context.putValue("proxykey36",(recorder).handler("META-INF/swagger-ui-files","/swagger-ui.html",(io.quarkus.swaggerui.runtime.SwaggerUiRuntimeConfig) results[1]));
}
}
}
}
}
