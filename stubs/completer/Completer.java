// Stand-in for a part of CameraX's future helpers (androidx.concurrent / camera-core are not served on Maven Central),
// under the name the minified code imports: completes a future from a callback. It hands on to Guava's
// SettableFuture (served).
package completer;

import com.google.common.util.concurrent.SettableFuture;

public class Completer {
    public final SettableFuture<Object> future = SettableFuture.create();

    public boolean complete(Object value) {
        return future.set(value);
    }

    public boolean fail(Throwable error) {
        return future.setException(error);
    }
}
