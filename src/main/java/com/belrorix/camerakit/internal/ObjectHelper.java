package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Helpers for an AtomicReference that holds the upstream Subscription; CANCELLED marks a
 * reference that has been cancelled, and anything set after that is cancelled at once.
 */
public enum ObjectHelper implements Subscription {
    CANCELLED;

    @Override
    public void request(long n) {
    }

    @Override
    public void cancel() {
    }

    private static void release(Object handle) {
        if (handle instanceof Subscription) {
            ((Subscription) handle).cancel();
        } else {
            DisposableHelper.release(handle);
        }
    }

    /** Cancels the reference's subscription and marks it cancelled; or cancels a plain handle. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static boolean cancel(Object target) {
        if (!(target instanceof AtomicReference)) {
            if (target != null) {
                release(target);
            }
            return true;
        }
        AtomicReference reference = (AtomicReference) target;
        Object current = reference.get();
        if (current != CANCELLED) {
            current = reference.getAndSet(CANCELLED);
            if (current != CANCELLED) {
                if (current != null) {
                    release(current);
                }
                return true;
            }
        }
        return false;
    }

    public static boolean dispose(Object target) {
        return cancel(target);
    }

    /** Stores next if nothing was stored yet; otherwise cancels it. */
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

    public static boolean e(Object current, Object next) {
        return validate(current, next);
    }

    /** True for a request of at least one item. */
    public static boolean validate(long n) {
        return n > 0;
    }

    public static boolean isPositive(long n) {
        return validate(n);
    }

    public static boolean isValidRequest(long n) {
        return validate(n);
    }

    public static boolean g(long n) {
        return validate(n);
    }

    /** Closes a resource handle, handing on any failure unchecked. */
    public static void closeResource(java.io.Closeable handle) {
        try {
            handle.close();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
