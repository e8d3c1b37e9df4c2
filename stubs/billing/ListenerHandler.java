/*
 * Stand-in for an analytics SDK's handler of the Play Billing listener proxy (the billing service
 * is not rebuilt): when the client answers, the waiting task runs. Kind 0 holds the task itself,
 * kind 1 holds it as the first of an array.
 */
package billing;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class ListenerHandler implements InvocationHandler {
    public final Object wrapper;
    public final Object task;
    public final int kind;

    public ListenerHandler(Object wrapper, Object task, int kind) {
        this.wrapper = wrapper;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        if (method.getDeclaringClass() == Object.class) {
            switch (method.getName()) {
                case "equals":
                    return proxy == args[0];
                case "hashCode":
                    return System.identityHashCode(proxy);
                default:
                    return "ListenerHandler(" + kind + ")";
            }
        }
        Runnable runnable = kind == 0 ? (Runnable) task : (Runnable) ((Object[]) task)[0];
        runnable.run();
        return null;
    }
}
