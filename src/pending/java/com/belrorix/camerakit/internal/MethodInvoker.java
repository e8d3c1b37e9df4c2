/*
 * Creates instances by reflectively calling a static method with the requested type and
 * Object.class.
 */
package com.belrorix.camerakit.internal;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class MethodInvoker extends MediaUtils {
  public final Method method;

  public MethodInvoker(Method method) {
    this.method = method;
  }

  @Override
  public final Object createInstance(Class originalType) throws IllegalAccessException, InvocationTargetException {
    checkInstantiable(originalType);
    // The null receiver works only for a static method, and any exception it throws arrives
    // wrapped in InvocationTargetException.
    return this.method.invoke(null, originalType, Object.class);
  }
}
