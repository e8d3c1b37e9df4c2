/*
 * Lazy singleton that posts Runnables to the main looper. getInstance and postToMainThread both
 * use double-checked locking on volatile fields, so the instance and its Handler are each created
 * once, the Handler only on the first post.
 */
package app.threading;

import android.os.Looper;

import app.user.ViewBindings;

public final class MainThreadExecutor extends ViewBindings {

    public final MainThreadHandler threadHandler = new MainThreadHandler();

    public static volatile MainThreadExecutor instance;

    public static MainThreadExecutor getInstance() {
        if (instance != null) {
            return instance;
        }
        // The class lock makes racing first callers agree on one instance, and the volatile field
        // publishes it fully built.
        synchronized (MainThreadExecutor.class) {
            if (instance == null) {
                instance = new MainThreadExecutor();
            }
        }
        return instance;
    }

    public final void postToMainThread(Runnable runnable) {
        MainThreadHandler mainThreadHandler = threadHandler;
        // The unlocked check keeps later posts cheap; the recheck under lock stops two first posts
        // from creating two Handlers.
        if (mainThreadHandler.handler == null) {
            synchronized (mainThreadHandler.lock) {
                if (mainThreadHandler.handler == null) {
                    mainThreadHandler.handler = MainThreadHandler.createHandler(Looper.getMainLooper());
                }
            }
        }
        mainThreadHandler.handler.post(runnable);
    }
}
