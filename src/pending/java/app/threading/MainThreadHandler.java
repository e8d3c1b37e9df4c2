/*
 * Holds a lazily created Handler slot, guarded by lock, and a four-thread pool made with
 * PoolThreadFactory(2). createHandler builds a Handler for a Looper: by reflection below API 28,
 * and through AsyncHandlers.create otherwise.
 */
package app.threading;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import app.concurrent.PoolThreadFactory;
import app.os.AsyncHandlers;
import app.user.ViewBindings;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MainThreadHandler extends ViewBindings {

    public volatile Handler handler = null;
    public final Object lock = new Object();
    public final ExecutorService executor;

    public MainThreadHandler() {
        executor = Executors.newFixedThreadPool(4, new PoolThreadFactory(2));
    }

    public static Handler createHandler(final Looper looper) {
        // Handler.createAsync exists only from API 28, so older versions need the reflective path.
        if (Build.VERSION.SDK_INT < 28) {
            try {
                // Uses the hidden (Looper, Callback, boolean async) constructor.
                return Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class).newInstance(looper, null, true);
            } catch (IllegalAccessException | InstantiationException | NoSuchMethodException unused) {
                return new Handler(looper);
            } catch (InvocationTargetException unused2) {
                return new Handler(looper);
            }
        }
        return AsyncHandlers.create(looper);
    }
}
