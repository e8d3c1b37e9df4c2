/*
 * Takes boolean values from WebView JavaScript, each keyed by a long id, and posts their handling
 * to the main thread as a TimedCleanupTask built from this bridge.
 */
package bridge;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.belrorix.camerakit.internal.TimedCleanupTask;

import java.util.concurrent.ConcurrentHashMap;

import java.util.concurrent.atomic.AtomicLong;

public final class JsBridge {

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final ConcurrentHashMap callbacks = new ConcurrentHashMap();

    public JsBridge() {
        new AtomicLong(0L);
    }

    @JavascriptInterface
    public final void sendBooleanValue(long id, boolean value) {
        // Calls through a JavascriptInterface method arrive on a background thread, not on the
        // main looper.
        mainHandler.post(new TimedCleanupTask(this, id, value));
    }

}
