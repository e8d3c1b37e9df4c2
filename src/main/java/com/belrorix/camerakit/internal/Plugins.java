package com.belrorix.camerakit.internal;

/**
 * Where errors end that no observer can take any more: they go to the current thread's
 * uncaught-exception handler.
 */
public final class Plugins {

    private Plugins() {
    }

    public static void onError(Throwable error) {
        if (error == null) {
            error = new NullPointerException("onError called with a null Throwable.");
        }
        error.printStackTrace();
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(thread, error);
        }
    }

    public static void reportError(Throwable error) {
        onError(error);
    }

    public static void reportUnhandled(Throwable error) {
        onError(error);
    }
}
