/*
 * Gathers values that earlier startup tasks stored in the shared context into a HashMap keyed by
 * bean identifiers. It hands that map to a new ArcRecorder's initRuntimeSupplierBeans. The Vert.x
 * core build task supplies "proxykey56", "proxykey57" and "proxykey58", and the context
 * propagation task supplies "proxykey61". Every task that puts one of the keys read here must run
 * before this one.
 */
package io.quarkus.deployment.steps;

public class SyntheticBeansProcessor$initRuntime_975230615 implements io.quarkus.runtime.StartupTask {
    
    public SyntheticBeansProcessor$initRuntime_975230615() {
    }
    
    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
context.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
{
deploy_0(context, new Object[3]);
}
}
    public void deploy_0(io.quarkus.runtime.StartupContext context,Object[] results) {
{
java.util.Map beans = new java.util.HashMap();
results[1] = beans;
{
// Each put adds one entry under a distinct key, so no entry overwrites another and the map ends
// with seven entries.
beans.put("io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d",context.getValue("proxykey58"));
{
beans.put("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c",context.getValue("proxykey56"));
{
beans.put("io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c",context.getValue("proxykey61"));
{
beans.put("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c",context.getValue("proxykey41"));
{
// This entry's value comes from the context's raw command-line arguments key rather than a proxy
// key.
beans.put("java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707",context.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args"));
{
beans.put("io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0",context.getValue("proxykey57"));
{
beans.put("io_agroal_api_AgroalDataSource_3cb728d15a0a04006cc75d03f784feb2bba9a5fb",context.getValue("proxykey20"));
{
// Slots 1 and 2 refer to the same map object, and the recorder receives slot 2.
results[2] = beans;
{
io.quarkus.arc.runtime.ArcRecorder recorder = new io.quarkus.arc.runtime.ArcRecorder();
results[0] = recorder;
{
(recorder).initRuntimeSupplierBeans((java.util.Map) results[2]);
}
}
}
}
}
}
}
}
}
}
}
}
}
