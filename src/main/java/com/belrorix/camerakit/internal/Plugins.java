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

    /**
     * The processor content of a lens item, as the lens layer transformer builds it (LensTransformer; the two ints are
     * the minified default-arguments index and mask, which leave nothing else to set).
     */
    public static ProcessorContent contentOf(Object item, int index, int mask) {
        return new ProcessorContent(item);
    }

    public static void reportError(Throwable error) {
        onError(error);
    }

    public static void reportUnhandled(Throwable error) {
        onError(error);
    }
}
