package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Helpers for an AtomicReference that holds the upstream Disposable, Cancellable3 or Cancellable;
 * DISPOSED marks a reference that has been disposed, and anything set after that is released
 * at once.
 */
public enum DisposableHelper implements Cancellable3, Cancellable, sa2 {
    DISPOSED;

    @Override
    public void dispose() {
    }

    @Override
    public void c() {
    }

    @Override
    public boolean x() {
        return true;
    }

    @Override
    public void cancel() {
    }

    @Override
    public boolean isCancelled() {
        return true;
    }

    /** Disposes or cancels the given handle. */
    static void release(Object handle) {
        if (handle instanceof Disposable) {
            ((Disposable) handle).dispose();
        } else if (handle instanceof Cancellable3) {
            ((Cancellable3) handle).cancel();
        }
    }

    public static boolean isDisposed(Object handle) {
        return handle == DISPOSED;
    }

    public static boolean c(Object handle) {
        return isDisposed(handle);
    }

    public static boolean createEffect(Object handle) {
        return isDisposed(handle);
    }

    /** Marks the reference disposed and releases what it held; false if it already was. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static boolean dispose(AtomicReference reference) {
        Object current = reference.get();
        if (current != DISPOSED) {
            current = reference.getAndSet(DISPOSED);
            if (current != DISPOSED) {
                if (current != null) {
                    release(current);
                }
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("rawtypes")
    public static boolean a(AtomicReference reference) {
        return dispose(reference);
    }

    /** Stores next and releases the previous handle; releases next if already disposed. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static boolean set(AtomicReference reference, Object next) {
        while (true) {
            Object current = reference.get();
            if (current == DISPOSED) {
                if (next != null) {
                    release(next);
                }
                return false;
            }
            if (reference.compareAndSet(current, next)) {
                if (current != null) {
                    release(current);
                }
                return true;
            }
        }
    }

    /** Stores next without releasing the previous handle; releases next if already disposed. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static boolean replace(AtomicReference reference, Object next) {
        while (true) {
            Object current = reference.get();
            if (current == DISPOSED) {
                if (next != null) {
                    release(next);
                }
                return false;
            }
            if (reference.compareAndSet(current, next)) {
                return true;
            }
        }
    }

    /** Stores next if nothing was stored yet; otherwise releases it. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static boolean setOnce(AtomicReference reference, Object next) {
        if (next == null) {
            throw new NullPointerException("next is null");
        }
        if (!reference.compareAndSet(null, next)) {
            release(next);
            return false;
        }
        return true;
    }

    @SuppressWarnings("rawtypes")
    public static boolean g(AtomicReference reference, Object next) {
        return setOnce(reference, next);
    }

    @SuppressWarnings("rawtypes")
    public static boolean b(AtomicReference reference, Object next) {
        return setOnce(reference, next);
    }

    /** True if next may become the upstream: it is given and none was set before. */
    public static boolean validate(Object current, Object next) {
        if (next == null) {
            throw new NullPointerException("next is null");
        }
        if (current != null) {
            release(next);
            return false;
        }
        return true;
    }

    public static boolean d(Object current, Object next) {
        return validate(current, next);
    }
}
