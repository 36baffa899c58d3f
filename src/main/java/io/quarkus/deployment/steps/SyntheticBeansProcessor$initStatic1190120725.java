/*
 * Fills a HashMap with values that earlier startup tasks stored in the shared context, and passes
 * it to a new ArcRecorder's initStaticSupplierBeans. Each key is a type name followed by a suffix.
 * Each value is whatever the context holds under the matching proxy key. For example, "proxykey74"
 * is stored by the servlet-context task, so that task and every other producer of a key read here
 * must run first.
 */
package io.quarkus.deployment.steps;

public class SyntheticBeansProcessor$initStatic1190120725 implements io.quarkus.runtime.StartupTask {
    
    public SyntheticBeansProcessor$initStatic1190120725() {
    }
    
    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
context.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
{
deploy_0(context, new Object[3]);
}
}
    public void deploy_0(io.quarkus.runtime.StartupContext context,Object[] results) {
{
java.util.Map beans = new java.util.HashMap();
results[1] = beans;
{
// Nine puts with nine distinct keys leave exactly nine entries in the map.
beans.put("org_optaplanner_core_config_solver_SolverManagerConfig_97d170e1550eee4afc0af065b78cda302a97674c",context.getValue("proxykey112"));
{
beans.put("javax_servlet_ServletContext_97d170e1550eee4afc0af065b78cda302a97674c",context.getValue("proxykey74"));
{
beans.put("org_optaplanner_core_config_solver_SolverConfig_97d170e1550eee4afc0af065b78cda302a97674c",context.getValue("proxykey111"));
{
// The SessionFactory and Session entries share a key suffix with the AgroalDataSource entry of the
// runtime bean map.
beans.put("org_hibernate_SessionFactory_3cb728d15a0a04006cc75d03f784feb2bba9a5fb",context.getValue("proxykey79"));
{
beans.put("io_quarkus_hibernate_orm_runtime_JPAConfigSupport_97d170e1550eee4afc0af065b78cda302a97674c",context.getValue("proxykey77"));
{
beans.put("io_quarkus_jackson_runtime_JacksonConfigSupport_97d170e1550eee4afc0af065b78cda302a97674c",context.getValue("proxykey72"));
{
beans.put("org_hibernate_Session_3cb728d15a0a04006cc75d03f784feb2bba9a5fb",context.getValue("proxykey80"));
{
beans.put("io_quarkus_agroal_runtime_DataSourceSupport_97d170e1550eee4afc0af065b78cda302a97674c",context.getValue("proxykey18"));
{
beans.put("io_quarkus_hibernate_validator_runtime_jaxrs_ResteasyConfigSupport_97d170e1550eee4afc0af065b78cda302a97674c",context.getValue("proxykey39"));
{
// results[1] and results[2] point to the same map, and only results[2] is passed to the recorder.
results[2] = beans;
{
io.quarkus.arc.runtime.ArcRecorder recorder = new io.quarkus.arc.runtime.ArcRecorder();
results[0] = recorder;
{
(recorder).initStaticSupplierBeans((java.util.Map) results[2]);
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
}
}
