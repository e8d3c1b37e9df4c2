/*
 * Creates instances by invoking a stored Method on a stored target, with the requested class as
 * the only argument.
 */
package com.belrorix.camerakit.internal;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveMethodInvoker extends Logger2 {

    public final Method method;

    public final Object target;

    public ReflectiveMethodInvoker(Object target, Method method) {
        this.method = method;
        this.target = target;
    }

    @Override
    public final Object createInstance(Class cls) throws IllegalAccessException, InvocationTargetException {
        Logger2.checkInstantiable(cls);
        // Exceptions thrown by the invoked method arrive wrapped in InvocationTargetException.
        return this.method.invoke(this.target, new Object[]{cls});
    }
}
