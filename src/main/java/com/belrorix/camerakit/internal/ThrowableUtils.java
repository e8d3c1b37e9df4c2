/*
 * Attaches one throwable to another as suppressed by calling a Method object from
 * ThrowableMethods, and does nothing at all when that method reference is null.
 */
package com.belrorix.camerakit.internal;

import java.lang.reflect.Method;

public class ThrowableUtils {
    public void addSuppressed(Throwable th, Throwable th2) {
        Checks.checkNotNullParameter(th, "cause");
        Checks.checkNotNullParameter(th2, "exception");
        Method method = ThrowableMethods.addSuppressed;
        if (method != null) {
            try {
                // Reflection failures such as an InvocationTargetException are rethrown as they
                // are, without being unwrapped, and without a checked declaration.
                method.invoke(th, th2);
            } catch (Exception e) {
                throw sneakyThrow(e);
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
