/*
 * Keeps a current context for each thread in the ThreadLocal held by ThreadLocalContextStorage,
 * where a null entry stands for ROOT. attach makes this context current and returns the one it
 * replaced. The caller must later call detach on the same context with that returned value, so
 * attach and detach pairs nest like a stack.
 */
package com.belrorix.camerakit.internal;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class ScopedContext {
    public static final Logger LOGGER = Logger.getLogger(ScopedContext.class.getName());
    public static final ScopedContext ROOT = new ScopedContext();

    public ScopedContext() {
    }

    /**
     * Returns ROOT when the thread had no context, so the value returned can always be passed back
     * to detach.
     */
    public ScopedContext attach() {
        ThreadLocal threadLocal = ThreadLocalContextStorage.currentContext;
        ScopedContext contextFromThreadLocal = (ScopedContext) threadLocal.get();
        ScopedContext toUse = contextFromThreadLocal;
        if (contextFromThreadLocal == null) {
            toUse = ROOT;
        }
        threadLocal.set(this);
        return toUse;
    }

    public void detach(ScopedContext toAttach) {
        if (toAttach == null) {
            throw new NullPointerException("toAttach");
        }
        ThreadLocal threadLocal = ThreadLocalContextStorage.currentContext;
        ScopedContext current = (ScopedContext) threadLocal.get();
        if (current == null) {
            current = ROOT;
        }
        // A mismatch means the pairs were not nested; it is logged as SEVERE with a stack trace,
        // and the previous context is still restored.
        if (this != current) {
            ThreadLocalContextStorage.logger.log(Level.SEVERE, "Context was not attached when detaching", (Throwable) new Throwable().fillInStackTrace());
        }
        // Restoring ROOT clears the entry to null instead of storing ROOT, keeping null as the
        // single marker for the root state.
        if (toAttach == ROOT) {
            threadLocal.set(null);
        } else {
            threadLocal.set(toAttach);
        }
    }

    /**
     * Returns ROOT when nothing is attached on the calling thread.
     */
    public static ScopedContext current() {
        ThreadLocal threadLocal = ThreadLocalContextStorage.currentContext;
        ScopedContext threadLocalValue = (ScopedContext) threadLocal.get();
        if (threadLocalValue == null) {
            threadLocalValue = ROOT;
        }
        return threadLocalValue == null ? ROOT : threadLocalValue;
    }
}
