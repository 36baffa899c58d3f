package org.bravotia.employeerostering.domain.contract;

import java.lang.reflect.Method;

import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;
import org.bravotia.employeerostering.domain.common.AbstractPersistable;

public class Contract$HibernateProxy$xKppmzhS extends Contract implements HibernateProxy, ProxyConfiguration {
   /**
    * Holds the interceptor that every call forwards; no constructor sets it, so until
    * $$_hibernate_set_interceptor is called each dispatch receives null.
    */
   private ProxyConfiguration.Interceptor $$_hibernate_interceptor;
   /**
    * Class-wide Method handles filled in by the static block; a failed lookup makes the class
    * unusable rather than leaving a field null.
    */
   private static final Method getNameMethod;
   private static final Method cloneMethod;
   private static final Method getVersionMethod;
   private static final Method equalsMethod;
   private static final Method hashCodeMethod;
   private static final Method getMaximumMinutesPerMonthMethod;
   private static final Method getHibernateLazyInitializerMethod;
   private static final Method getIdMethod;
   private static final Method getTenantIdMethod;
   private static final Method setTenantIdMethod;
   private static final Method getMaximumMinutesPerYearMethod;
   private static final Method setVersionMethod;
   private static final Method setIdMethod;
   private static final Method writeReplaceMethod;
   private static final Method getMaximumMinutesPerDayMethod;
   private static final Method toStringMethod;
   private static final Method getMaximumMinutesPerWeekMethod;
   private static final Method isValidMethod;
   private static final Method setMaximumMinutesPerYearMethod;
   private static final Method setNameMethod;
   private static final Method setMaximumMinutesPerMonthMethod;
   private static final Method setMaximumMinutesPerDayMethod;
   private static final Method setMaximumMinutesPerWeekMethod;

   public String getName() {
      // This override never reads the name field inherited from Contract; the value is only what
      // the dispatched call returns, cast to String.
      return (String)intercept(this, getNameMethod, new Object[0], null, $$_hibernate_interceptor);
   }

   @Override
   protected Object clone() throws CloneNotSupportedException {
      return intercept(this, cloneMethod, new Object[0], null, $$_hibernate_interceptor);
   }

   public Long getVersion() {
      return (Long)intercept(this, getVersionMethod, new Object[0], null, $$_hibernate_interceptor);
   }

   @Override
   public boolean equals(Object o) {
      // The argument travels in a one-element array, and false is the stub, so unboxing the cast
      // Boolean does not meet a null.
      return (Boolean)intercept(this, equalsMethod, new Object[]{o}, false, $$_hibernate_interceptor);
   }

   @Override
   public int hashCode() {
      return (Integer)intercept(this, hashCodeMethod, new Object[0], 0, $$_hibernate_interceptor);
   }

   public Integer getMaximumMinutesPerMonth() {
      return (Integer)intercept(this, getMaximumMinutesPerMonthMethod, new Object[0], null, $$_hibernate_interceptor);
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

   public Integer getMaximumMinutesPerYear() {
      return (Integer)intercept(this, getMaximumMinutesPerYearMethod, new Object[0], null, $$_hibernate_interceptor);
   }

   public void setVersion(Long version) {
      intercept(this, setVersionMethod, new Object[]{version}, null, $$_hibernate_interceptor);
   }

   public void setId(Long id) {
      intercept(this, setIdMethod, new Object[]{id}, null, $$_hibernate_interceptor);
   }

   public boolean isValid() {
      // Validity is whatever the dispatched call returns, not a check of the minute limits stored
      // in this instance; false is the stub because the result is unboxed to boolean.
      return (Boolean)intercept(this, isValidMethod, new Object[0], false, $$_hibernate_interceptor);
   }

   @Override
   public String toString() {
      return (String)intercept(this, toStringMethod, new Object[0], null, $$_hibernate_interceptor);
   }

   public void setName(String name) {
      intercept(this, setNameMethod, new Object[]{name}, null, $$_hibernate_interceptor);
   }

   public void setMaximumMinutesPerWeek(Integer maximumMinutesPerWeek) {
      // The dispatcher's result is discarded, and the inherited field is not written here, so the
      // new limit, null included, takes effect only through the interceptor.
      intercept(this, setMaximumMinutesPerWeekMethod, new Object[]{maximumMinutesPerWeek}, null, $$_hibernate_interceptor);
   }

   public void setMaximumMinutesPerMonth(Integer maximumMinutesPerMonth) {
      intercept(this, setMaximumMinutesPerMonthMethod, new Object[]{maximumMinutesPerMonth}, null, $$_hibernate_interceptor);
   }

   public void setMaximumMinutesPerYear(Integer maximumMinutesPerYear) {
      intercept(this, setMaximumMinutesPerYearMethod, new Object[]{maximumMinutesPerYear}, null, $$_hibernate_interceptor);
   }

   public void setMaximumMinutesPerDay(Integer maximumMinutesPerDay) {
      intercept(this, setMaximumMinutesPerDayMethod, new Object[]{maximumMinutesPerDay}, null, $$_hibernate_interceptor);
   }

   public Integer getMaximumMinutesPerWeek() {
      return (Integer)intercept(this, getMaximumMinutesPerWeekMethod, new Object[0], null, $$_hibernate_interceptor);
   }

   public Object writeReplace() {
      // Serialization writes the object returned here in place of this instance, so the
      // interceptor controls what form a serialized Contract takes.
      return intercept(this, writeReplaceMethod, new Object[0], null, $$_hibernate_interceptor);
   }

   public LazyInitializer getHibernateLazyInitializer() {
      return (LazyInitializer)intercept(this, getHibernateLazyInitializerMethod, new Object[0], null, $$_hibernate_interceptor);
   }

   public Integer getMaximumMinutesPerDay() {
      return (Integer)intercept(this, getMaximumMinutesPerDayMethod, new Object[0], null, $$_hibernate_interceptor);
   }

   public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor interceptor) {
      // Replaces any earlier interceptor; from this point every override dispatches with the new
      // one.
      $$_hibernate_interceptor = interceptor;
   }

   public Contract$HibernateProxy$xKppmzhS(Integer tenantId, String name, Integer maximumMinutesPerDay, Integer maximumMinutesPerWeek, Integer maximumMinutesPerMonth, Integer maximumMinutesPerYear) {
      // Forwards every limit to Contract's six-argument constructor; like the other constructors,
      // it leaves the interceptor null, so accessor calls on a fresh instance dispatch without
      // one.
      super(tenantId, name, maximumMinutesPerDay, maximumMinutesPerWeek, maximumMinutesPerMonth, maximumMinutesPerYear);
   }

   public Contract$HibernateProxy$xKppmzhS(Integer tenantId, String name) {
      super(tenantId, name);
   }

   /**
    * The implicit super() call requires Contract to keep an accessible no-argument constructor;
    * all inherited state keeps Contract's defaults.
    */
   public Contract$HibernateProxy$xKppmzhS() {
   }

   static {
      // getMethod declares the checked NoSuchMethodException; renaming or retyping any listed
      // member of Contract or AbstractPersistable makes its lookup fail, and rethrow then aborts
      // class initialization.
      try {
         getNameMethod = Contract.class.getMethod("getName");
         hashCodeMethod = AbstractPersistable.class.getMethod("hashCode");
         getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
         getIdMethod = AbstractPersistable.class.getMethod("getId");
         // toString is looked up on Contract, while equals and hashCode are looked up on
         // AbstractPersistable, so the Method handed to the dispatcher is the public member
         // visible from that lookup class.
         toStringMethod = Contract.class.getMethod("toString");
         getMaximumMinutesPerMonthMethod = Contract.class.getMethod("getMaximumMinutesPerMonth");
         getMaximumMinutesPerDayMethod = Contract.class.getMethod("getMaximumMinutesPerDay");
         getVersionMethod = AbstractPersistable.class.getMethod("getVersion");
         isValidMethod = Contract.class.getMethod("isValid");
         // Object.clone is protected, and getMethod returns only public members, so
         // getDeclaredMethod is required.
         cloneMethod = Object.class.getDeclaredMethod("clone");
         getMaximumMinutesPerYearMethod = Contract.class.getMethod("getMaximumMinutesPerYear");
         // getMethod matches parameter types exactly, so the Integer and String setters must be
         // looked up with their boxed classes; int.class would not find them.
         setMaximumMinutesPerYearMethod = Contract.class.getMethod("setMaximumMinutesPerYear", Integer.class);
         setVersionMethod = AbstractPersistable.class.getMethod("setVersion", Long.class);
         setMaximumMinutesPerWeekMethod = Contract.class.getMethod("setMaximumMinutesPerWeek", Integer.class);
         equalsMethod = AbstractPersistable.class.getMethod("equals", Object.class);
         getTenantIdMethod = AbstractPersistable.class.getMethod("getTenantId");
         setTenantIdMethod = AbstractPersistable.class.getMethod("setTenantId", Integer.class);
         writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
         setNameMethod = Contract.class.getMethod("setName", String.class);
         setIdMethod = AbstractPersistable.class.getMethod("setId", Long.class);
         setMaximumMinutesPerMonthMethod = Contract.class.getMethod("setMaximumMinutesPerMonth", Integer.class);
         getMaximumMinutesPerWeekMethod = Contract.class.getMethod("getMaximumMinutesPerWeek");
         setMaximumMinutesPerDayMethod = Contract.class.getMethod("setMaximumMinutesPerDay", Integer.class);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   private static Object intercept(Object proxy, Method method, Object[] arguments, Object stubValue,
         ProxyConfiguration.Interceptor interceptor) {
      try {
         // Whatever the dispatcher throws, including checked exceptions that these accessors do
         // not declare, leaves through rethrow unchanged rather than wrapped.
         return ProxyConfiguration.InterceptorDispatcher.intercept(proxy, method, arguments, stubValue, interceptor);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // With T erased, this cast is never checked at run time; the RuntimeException return type
      // exists only so callers can write throw rethrow(...) and satisfy the compiler.
      throw (T) thrown;
   }
}
