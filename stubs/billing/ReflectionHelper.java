/*
 * Stand-in for an analytics SDK's reflection helper (the SDK is not rebuilt in this form): calls a
 * method found on a class, and gives null when the call can't be made.
 */
package billing;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectionHelper {
    private ReflectionHelper() {
    }

    public static Object invokeMethod(Class<?> clazz, Method method, Object target, Object... args) {
        if (method == null || (target != null && !clazz.isInstance(target))) {
            return null;
        }
        try {
            return method.invoke(target, args);
        } catch (IllegalAccessException | InvocationTargetException e) {
            return null;
        }
    }
}
