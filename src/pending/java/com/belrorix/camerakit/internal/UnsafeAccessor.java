/*
 * Resolves sun.misc.Unsafe and five field offsets once at class load, three in UnsafeAccess and
 * two in WaiterNode, then writes and swaps those fields through them. Writes to a waiter's next
 * and thread fields go straight through putObject. The three swap methods pass UNSAFE, the object
 * and the matching offset to helper classes.
 */
package com.belrorix.camerakit.internal;

import java.security.AccessController;
import java.security.PrivilegedActionException;

import sun.misc.Unsafe;

public final class UnsafeAccessor extends Plugins {

    public static final long FIRST_OFFSET;
    public static final long SECOND_OFFSET;
    public static final long THIRD_OFFSET;
    public static final long THREAD_OFFSET;
    public static final long NEXT_OFFSET;
    public static final Unsafe UNSAFE;

    static {
        Unsafe unsafe;
        try {
            // getUnsafe throws SecurityException for callers outside the boot class path, so a
            // privileged lookup is tried next; if that fails, class initialization aborts with the
            // cause attached.
            unsafe = Unsafe.getUnsafe();
        } catch (SecurityException unused) {
            try {
                unsafe = (Unsafe) AccessController.doPrivileged(new UnsafeLookupAction());
            } catch (PrivilegedActionException e) {
                throw new RuntimeException("Could not initialize intrinsics", e.getCause());
            }
        }
        try {
            FIRST_OFFSET = unsafe.objectFieldOffset(UnsafeAccess.class.getDeclaredField(""));
            SECOND_OFFSET = unsafe.objectFieldOffset(UnsafeAccess.class.getDeclaredField(""));
            THIRD_OFFSET = unsafe.objectFieldOffset(UnsafeAccess.class.getDeclaredField(""));
            THREAD_OFFSET = unsafe.objectFieldOffset(WaiterNode.class.getDeclaredField(""));
            NEXT_OFFSET = unsafe.objectFieldOffset(WaiterNode.class.getDeclaredField(""));
            // UNSAFE is assigned only after every offset has resolved. A checked exception such as
            // NoSuchFieldException is wrapped in RuntimeException, and a runtime one is rethrown
            // as is.
            UNSAFE = unsafe;
        } catch (Exception e) {
            Object marker = ThrowableUtils.INSTANCE;
            if (!(e instanceof RuntimeException)) {
                throw new RuntimeException(e);
            }
            throw (RuntimeException) e;
        }
    }

    @Override
    public final void putNext(WaiterNode waiter, WaiterNode next) {
        // putObject is a plain store with no ordering guarantee of its own.
        UNSAFE.putObject(waiter, NEXT_OFFSET, next);
    }

    @Override
    public final void putThread(WaiterNode waiter, Thread thread) {
        UNSAFE.putObject(waiter, THREAD_OFFSET, thread);
    }

    @Override
    public final boolean casWaiters(UnsafeAccess future, WaiterNode expect, WaiterNode update) {
        return WaiterCasHelper.compareAndSwap(UNSAFE, future, FIRST_OFFSET, expect, update);
    }

    @Override
    public final boolean casListeners(UnsafeAccess future, ListenerNode listener) {
        return CasHelper.compareAndSwap(UNSAFE, future, SECOND_OFFSET, listener);
    }

    @Override
    public final boolean casValue(UnsafeAccess future, Object expect, Object update) {
        return UnsafeCasHelper.casObject(UNSAFE, future, THIRD_OFFSET, expect, update);
    }
}
