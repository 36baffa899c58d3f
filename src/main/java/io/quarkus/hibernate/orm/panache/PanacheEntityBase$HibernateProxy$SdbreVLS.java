package io.quarkus.hibernate.orm.panache;

import java.lang.reflect.Method;

import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;
import org.hibernate.proxy.ProxyConfiguration.Interceptor;
import org.hibernate.proxy.ProxyConfiguration.InterceptorDispatcher;

public class PanacheEntityBase$HibernateProxy$SdbreVLS extends io.quarkus.hibernate.orm.panache.PanacheEntityBase implements HibernateProxy, ProxyConfiguration
{
    private ProxyConfiguration.Interceptor $$_hibernate_interceptor;
    private static final Method toStringMethod;
    private static final Method persistMethod;
    private static final Method getHibernateLazyInitializerMethod;
    private static final Method persistAndFlushMethod;
    private static final Method equalsMethod;
    private static final Method writeReplaceMethod;
    private static final Method cloneMethod;
    private static final Method hashCodeMethod;
    private static final Method deleteMethod;
    private static final Method isPersistentMethod;

    public boolean equals(java.lang.Object arg0) {
        return (boolean)intercept(this, (Method)equalsMethod, new Object[] { arg0 }, false, (ProxyConfiguration.Interceptor)this.$$_hibernate_interceptor);
    }

    public String toString() {
        return (String)intercept(this, (Method)toStringMethod, new Object[0], (Object)null, (ProxyConfiguration.Interceptor)this.$$_hibernate_interceptor);
    }

    public int hashCode() {
        return (int)intercept(this, (Method)hashCodeMethod, new Object[0], 0, (ProxyConfiguration.Interceptor)this.$$_hibernate_interceptor);
    }

    protected java.lang.Object clone() throws java.lang.CloneNotSupportedException {
        return intercept(this, (Method)cloneMethod, new Object[0], (Object)null, (ProxyConfiguration.Interceptor)this.$$_hibernate_interceptor);
    }

    @Override
    public void delete() {
        intercept(this, (Method)deleteMethod, new Object[0], (Object)null, (ProxyConfiguration.Interceptor)this.$$_hibernate_interceptor);
    }

    @Override
    public void persistAndFlush() {
        intercept(this, (Method)persistAndFlushMethod, new Object[0], (Object)null, (ProxyConfiguration.Interceptor)this.$$_hibernate_interceptor);
    }

    @Override
    public void persist() {
        intercept(this, (Method)persistMethod, new Object[0], (Object)null, (ProxyConfiguration.Interceptor)this.$$_hibernate_interceptor);
    }

    @Override
    public boolean isPersistent() {
        return (boolean)intercept(this, (Method)isPersistentMethod, new Object[0], (boolean)false, (ProxyConfiguration.Interceptor)this.$$_hibernate_interceptor);
    }

    public java.lang.Object writeReplace() {
        return intercept(this, (Method)writeReplaceMethod, new Object[0], (Object)null, (ProxyConfiguration.Interceptor)this.$$_hibernate_interceptor);
    }

    public LazyInitializer getHibernateLazyInitializer() {
        return (LazyInitializer)intercept(this, (Method)getHibernateLazyInitializerMethod, new Object[0], (Object)null, (ProxyConfiguration.Interceptor)this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor arg0) {
        this.$$_hibernate_interceptor = arg0;
    }

    static {
        try {
            toStringMethod = java.lang.Object.class.getMethod("toString");
            persistMethod = io.quarkus.hibernate.orm.panache.PanacheEntityBase.class.getMethod("persist");
            getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
            persistAndFlushMethod = io.quarkus.hibernate.orm.panache.PanacheEntityBase.class.getMethod("persistAndFlush");
            equalsMethod = java.lang.Object.class.getMethod("equals", java.lang.Object.class);
            writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
            cloneMethod = java.lang.Object.class.getDeclaredMethod("clone");
            hashCodeMethod = java.lang.Object.class.getMethod("hashCode");
            deleteMethod = io.quarkus.hibernate.orm.panache.PanacheEntityBase.class.getMethod("delete");
            isPersistentMethod = io.quarkus.hibernate.orm.panache.PanacheEntityBase.class.getMethod("isPersistent");
        }
        catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static Object intercept(Object proxy, Method method, Object[] arguments, Object stubValue,
            ProxyConfiguration.Interceptor interceptor) {
        try {
            return ProxyConfiguration.InterceptorDispatcher.intercept(proxy, method, arguments, stubValue, interceptor);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T)throwable;
    }
}
