// Stand-in for a minified class of Compose (collectIsFocusedAsState), under the name the app's code names
// (Compose is a renderer and not on the class path). It holds only the members com.bumptech.glide.c_2 uses.
// The minifier also gave this name to CameraX's executors (B, E) that app.core.ComponentHolder uses.
package l0;

import x1.ObservableValue;

public final class m_2 {
    private static final java.util.concurrent.Executor IO = java.util.concurrent.Executors.newCachedThreadPool();
    private static final android.os.Handler MAIN = new android.os.Handler(android.os.Looper.getMainLooper());

    private m_2() {
    }

    /** The executor for file and other blocking work. */
    public static java.util.concurrent.Executor B() {
        return IO;
    }

    /** The executor that runs each task at once on the calling thread. */
    public static java.util.concurrent.Executor t() {
        return Runnable::run;
    }

    /** The executor of the main thread. */
    public static java.util.concurrent.Executor E() {
        return MAIN::post;
    }

    /**
     * Whether interactionSource holds a focus. Focus comes from the renderer's window, which is not
     * here, so no focus is ever gained.
     */
    public static ObservableValue q(j1.i_2 interactionSource, x1.o_2 composer, int changed) {
        return new ObservableValue(false);
    }

    /** Reports a failure event of the payment SDK; this stand-in writes it to the device log. */
    public static void L(Object reporter, Enum<?> event, Throwable error, Object extras, int mask) {
        android.util.Log.w("ErrorReporter", event.name(), error);
    }
}
