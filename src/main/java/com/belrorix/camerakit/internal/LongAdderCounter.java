/*
 * Counts events by adding one to a LongAdder per call, reaching LongAdder only through reflection.
 * A static block resolves the class, its add(long) and sum methods and a no-argument constructor
 * once, and keeps any failure. Each constructor either rethrows that stored failure or builds a
 * fresh adder. a() invokes add with a shared argument array holding 1L.
 */
package com.belrorix.camerakit.internal;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Counter backed by a {@code java.util.concurrent.atomic.LongAdder} that is created via reflection.
 */
public final class LongAdderCounter implements cs2 {

    public static final Logger LOG = Logger.getLogger(LongAdderCounter.class.getName());

    /**
     * Set only when every lookup succeeded; otherwise both reflective handles stay null.
     */
    public static Constructor ADDER_CONSTRUCTOR;
    public static Method ADD_METHOD;

    /**
     * Non-null exactly when lookup failed; every constructor call throws this same instance.
     */
    public static RuntimeException INIT_ERROR;

    public static final Object[] ADD_ARGS;

    static {
        // Looks up LongAdder reflectively, as it is missing on older runtimes.
        Method add = null;
        Constructor ctor = null;
        Throwable error = null;
        try {
            Class<?> klass = Class.forName("java.util.concurrent.atomic.LongAdder");

            add = klass.getMethod("add", long.class);
            // sum is looked up only so that a runtime lacking it fails here, during class
            // initialisation.
            klass.getMethod("sum");
            // Only a public no-argument constructor is taken; if none exists, ctor stays null and
            // the else branch stores a RuntimeException wrapping a null cause.
            for (Constructor next : klass.getConstructors()) {
                if (next.getParameterTypes().length == 0) {
                    ctor = next;
                    break;
                }
            }
        } catch (Throwable t) {
            error = t;
            LOG.log(
                    Level.FINE,
                    "LongAdder can not be found via reflection, this is normal for JDK7 and below",
                    t
            );
            ctor = null;
        }
        if (error == null && ctor != null) {
            ADDER_CONSTRUCTOR = ctor;
            ADD_METHOD = add;
            INIT_ERROR = null;
        } else {
            ADDER_CONSTRUCTOR = null;
            ADD_METHOD = null;
            INIT_ERROR = new RuntimeException(error);
        }

        // One shared argument array, so each add call needs no new boxed argument.
        ADD_ARGS = new Object[]{1L};
    }

    public final Object adder;

    public LongAdderCounter() {
        // Fails fast, so no instance exists without a working adder.
        if (INIT_ERROR != null) {
            throw INIT_ERROR;
        }
        try {
            this.adder = ADDER_CONSTRUCTOR.newInstance();
        } catch (InstantiationException ex) {
            throw new RuntimeException(ex);
        } catch (IllegalAccessException ex) {
            throw new RuntimeException(ex);
        } catch (InvocationTargetException ex) {
            throw new RuntimeException(ex);
        }
    }

    // Adds one to the counter.
    @Override
    public final void a() {
        try {
            // An exception thrown by add itself arrives as InvocationTargetException and is
            // rethrown wrapped in an unchecked exception.
            ADD_METHOD.invoke(adder, ADD_ARGS);
        } catch (IllegalAccessException ex) {
            throw new RuntimeException(ex);
        } catch (InvocationTargetException ex) {
            throw new RuntimeException(ex);
        }
    }
}
