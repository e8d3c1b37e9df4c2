// Stand-in for a part of CameraX's future helpers (androidx.concurrent / camera-core are not served on Maven Central),
// under the name the minified code imports: propagate completes completer as future ends. It hands on
// to Guava's Futures (served).
package futures;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import completer.Completer;

public final class FutureChains {
    private FutureChains() {
    }

    @SuppressWarnings("unchecked")
    public static void propagate(ListenableFuture<?> future, Completer completer) {
        Futures.addCallback((ListenableFuture<Object>) future, new FutureCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                completer.complete(result);
            }

            @Override
            public void onFailure(Throwable error) {
                completer.fail(error);
            }
        }, MoreExecutors.directExecutor());
    }
}
