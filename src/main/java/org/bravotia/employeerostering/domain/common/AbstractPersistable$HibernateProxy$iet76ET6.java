/*
 * Stands in for an AbstractPersistable entity. Each public accessor, along with equals, hashCode,
 * toString, clone and the HibernateProxy methods, skips the inherited body. Instead it routes the
 * call, as a reflective Method plus an argument array, through the private intercept helper to
 * Hibernate's ProxyConfiguration.InterceptorDispatcher, together with the interceptor held in the
 * instance field. The static block resolves the Method objects once, when the class loads. The
 * interceptor arrives later through $$_hibernate_set_interceptor, so calls made before that pass a
 * null interceptor. Failures at either stage are rethrown unchanged.
 */
package org.bravotia.employeerostering.domain.common;

import java.lang.reflect.Method;

import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;

public class AbstractPersistable$HibernateProxy$iet76ET6 extends AbstractPersistable implements HibernateProxy, ProxyConfiguration {
   /**
    * Per-instance handler passed to every intercepted call; no constructor assigns it, so it stays
    * null until $$_hibernate_set_interceptor runs.
    */
   private ProxyConfiguration.Interceptor $$_hibernate_interceptor;
   /**
    * Method handles resolved once in the static block and shared by all instances; each one tells
    * the dispatcher which member was invoked.
    */
   private static final Method cloneMethod;
   private static final Method getVersionMethod;
   private static final Method equalsMethod;
   private static final Method hashCodeMethod;
   private static final Method getIdMethod;
   private static final Method getTenantIdMethod;
   private static final Method setTenantIdMethod;
   private static final Method setVersionMethod;
   private static final Method setIdMethod;
   private static final Method writeReplaceMethod;
   private static final Method getHibernateLazyInitializerMethod;
   private static final Method toStringMethod;

   @Override
   protected Object clone() throws CloneNotSupportedException {
      return intercept(this, cloneMethod, new Object[0], null, $$_hibernate_interceptor);
   }

   public Long getVersion() {
      return (Long)intercept(this, getVersionMethod, new Object[0], null, $$_hibernate_interceptor);
   }

   @Override
   public boolean equals(Object o) {
      // The stub value false, like 0 in hashCode, matches the primitive return type: the cast
      // result is unboxed, so a null coming back would throw NullPointerException.
      return (Boolean)intercept(this, equalsMethod, new Object[]{o}, false, $$_hibernate_interceptor);
   }

   @Override
   public int hashCode() {
      return (Integer)intercept(this, hashCodeMethod, new Object[0], 0, $$_hibernate_interceptor);
   }

   public Long getId() {
      return (Long)intercept(this, getIdMethod, new Object[0], null, $$_hibernate_interceptor);
   }

   public Integer getTenantId() {
      return (Integer)intercept(this, getTenantIdMethod, new Object[0], null, $$_hibernate_interceptor);
   }

   public void setTenantId(Integer tenantId) {
      intercept(this, setTenantIdMethod, new Object[]{tenantId}, null, $$_hibernate_interceptor);
   }

   public void setVersion(Long version) {
      intercept(this, setVersionMethod, new Object[]{version}, null, $$_hibernate_interceptor);
   }

   public void setId(Long id) {
      intercept(this, setIdMethod, new Object[]{id}, null, $$_hibernate_interceptor);
   }

   /**
    * Java serialization calls a writeReplace method when one is present and writes the returned
    * object instead of this instance, so the dispatched call decides what gets serialized.
    */
   public Object writeReplace() {
      return intercept(this, writeReplaceMethod, new Object[0], null, $$_hibernate_interceptor);
   }

   public LazyInitializer getHibernateLazyInitializer() {
      return (LazyInitializer)intercept(this, getHibernateLazyInitializerMethod, new Object[0], null, $$_hibernate_interceptor);
   }

   /**
    * Only place the interceptor is assigned; a later call replaces the earlier one, and passing
    * null makes calls dispatch without one again.
    */
   public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor interceptor) {
      $$_hibernate_interceptor = interceptor;
   }

   /**
    * Constructors only forward to AbstractPersistable's matching constructors and leave the
    * interceptor unset.
    */
   public AbstractPersistable$HibernateProxy$iet76ET6(AbstractPersistable other) {
      super(other);
   }

   public AbstractPersistable$HibernateProxy$iet76ET6(Long id, Integer tenantId) {
      super(id, tenantId);
   }

   public AbstractPersistable$HibernateProxy$iet76ET6() {
   }

   public AbstractPersistable$HibernateProxy$iet76ET6(Integer tenantId) {
      super(tenantId);
   }

   @Override
   public String toString() {
      return (String)intercept(this, toStringMethod, new Object[0], null, $$_hibernate_interceptor);
   }

   static {
      // Class.getMethod declares the checked NoSuchMethodException, which a static initializer
      // cannot throw, so any lookup failure goes through rethrow; it then aborts class
      // initialization and the class cannot be used.
      try {
         hashCodeMethod = AbstractPersistable.class.getMethod("hashCode");
         getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
         getIdMethod = AbstractPersistable.class.getMethod("getId");
         toStringMethod = AbstractPersistable.class.getMethod("toString");
         setVersionMethod = AbstractPersistable.class.getMethod("setVersion", Long.class);
         equalsMethod = AbstractPersistable.class.getMethod("equals", Object.class);
         getTenantIdMethod = AbstractPersistable.class.getMethod("getTenantId");
         setTenantIdMethod = AbstractPersistable.class.getMethod("setTenantId", Integer.class);
         getVersionMethod = AbstractPersistable.class.getMethod("getVersion");
         writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
         // Object.clone is protected, and getMethod finds only public members, so
         // getDeclaredMethod is needed here.
         cloneMethod = Object.class.getDeclaredMethod("clone");
         setIdMethod = AbstractPersistable.class.getMethod("setId", Long.class);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   private static Object intercept(Object proxy, Method method, Object[] arguments, Object stubValue,
         ProxyConfiguration.Interceptor interceptor) {
      try {
         // Any Throwable from the dispatcher, checked or not, is rethrown as is, so callers such
         // as getId see the interceptor's own exception rather than a wrapper.
         return ProxyConfiguration.InterceptorDispatcher.intercept(proxy, method, arguments, stubValue, interceptor);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Because T is erased, this cast is never checked at run time and the original throwable
      // propagates unchanged; the declared RuntimeException return type lets callers write throw
      // rethrow(...) so the compiler treats that path as ended.
      throw (T) thrown;
   }
}
