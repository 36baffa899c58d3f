/*
 * Proxy subclass of PanacheEntityBase. Each overridden method forwards the call to
 * ProxyConfiguration.InterceptorDispatcher.intercept, passing the matching reflected Method, the
 * call's arguments, a stub value and this instance's interceptor. The static initializer resolves
 * the ten Methods once, and every instance shares them. The interceptor field is null until
 * $$_hibernate_set_interceptor assigns it, and it is handed to the dispatcher unchanged on every
 * call. Throwables from the dispatcher propagate through rethrow without being wrapped.
 */
package io.quarkus.hibernate.orm.panache;

import java.lang.reflect.Method;

import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;

public class PanacheEntityBase$HibernateProxy$SdbreVLS extends io.quarkus.hibernate.orm.panache.PanacheEntityBase implements HibernateProxy, ProxyConfiguration
{
    /**
     * Per-instance interceptor; only $$_hibernate_set_interceptor writes it, and every proxied
     * method reads it.
     */
    private ProxyConfiguration.Interceptor $$_hibernate_interceptor;
    /**
     * Shared reflected Methods, one per proxied method, which identify the called method to the
     * dispatcher.
     */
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

    public boolean equals(java.lang.Object other) {
        // false is the stub for this primitive boolean result; hashCode passes 0 and the reference
        // or void methods pass null.
        return (boolean)intercept(this, equalsMethod, new Object[] { other }, false, $$_hibernate_interceptor);
    }

    public String toString() {
        return (String)intercept(this, toStringMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public int hashCode() {
        return (int)intercept(this, hashCodeMethod, new Object[0], 0, $$_hibernate_interceptor);
    }

    protected java.lang.Object clone() throws java.lang.CloneNotSupportedException {
        return intercept(this, cloneMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    @Override
    public void delete() {
        intercept(this, deleteMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    @Override
    public void persistAndFlush() {
        intercept(this, persistAndFlushMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    @Override
    public void persist() {
        intercept(this, persistMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    @Override
    public boolean isPersistent() {
        return (boolean)intercept(this, isPersistentMethod, new Object[0], false, $$_hibernate_interceptor);
    }

    public java.lang.Object writeReplace() {
        return intercept(this, writeReplaceMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public LazyInitializer getHibernateLazyInitializer() {
        return (LazyInitializer)intercept(this, getHibernateLazyInitializerMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor interceptor) {
        // This setter is not intercepted, because it assigns the field that all the intercepted
        // methods read.
        this.$$_hibernate_interceptor = interceptor;
    }

    static {
        try {
            // toString is resolved on Object here, whereas persist, persistAndFlush, delete and
            // isPersistent are resolved on PanacheEntityBase.
            toStringMethod = java.lang.Object.class.getMethod("toString");
            persistMethod = io.quarkus.hibernate.orm.panache.PanacheEntityBase.class.getMethod("persist");
            getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
            persistAndFlushMethod = io.quarkus.hibernate.orm.panache.PanacheEntityBase.class.getMethod("persistAndFlush");
            equalsMethod = java.lang.Object.class.getMethod("equals", java.lang.Object.class);
            writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
            // Object.clone is protected, and getMethod finds only public methods, so
            // getDeclaredMethod is needed here.
            cloneMethod = java.lang.Object.class.getDeclaredMethod("clone");
            hashCodeMethod = java.lang.Object.class.getMethod("hashCode");
            deleteMethod = io.quarkus.hibernate.orm.panache.PanacheEntityBase.class.getMethod("delete");
            isPersistentMethod = io.quarkus.hibernate.orm.panache.PanacheEntityBase.class.getMethod("isPersistent");
        }
        catch (Throwable thrown) {
            // If any lookup fails, class initialisation fails with the original Throwable.
            throw rethrow(thrown);
        }
    }

    private static Object intercept(Object proxy, Method method, Object[] arguments, Object stubValue,
            ProxyConfiguration.Interceptor interceptor) {
        try {
            // Every proxied call passes through here, and any Throwable, checked or not, is
            // rethrown unchanged.
            return ProxyConfiguration.InterceptorDispatcher.intercept(proxy, method, arguments, stubValue, interceptor);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The cast to T is erased at runtime, so the original Throwable is thrown as is, and callers
     * that infer T as RuntimeException need not declare it. The return type only allows the throw
     * rethrow(...) form; the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T)throwable;
    }
}
