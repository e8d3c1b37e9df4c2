// Stand-in for a minified class of the CameraX futures helpers (not on the class path), under the name
// the app's code names. It holds only the members app.signup.ui.UiHelpers and app.core.ComponentHolder use.
package n0;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** Futures helpers. */
public final class j_2 {
    private j_2() {
    }

    /** A future that is already done with value. */
    public static Future<Object> c(Object value) {
        return new l_2(value, 0);
    }

    /** A future that is done with future's outcome, and whose cancelling leaves future running. */
    @SuppressWarnings("unchecked")
    public static Chain d(ListenableFuture<?> future) {
        return new Chain(Futures.nonCancellationPropagating((ListenableFuture<Object>) future));
    }

    /** The future of function applied to future's value, run on executor. */
    @SuppressWarnings("unchecked")
    public static Chain g(ListenableFuture<?> future, AsyncFunction<Object, Object> function, Executor executor) {
        return new Chain(Futures.transformAsync((ListenableFuture<Object>) future, function, executor));
    }

    /** A future whose listeners c adds. */
    public static final class Chain extends ForwardingListenableFuture.SimpleForwardingListenableFuture<Object> {
        Chain(ListenableFuture<Object> future) {
            super(future);
        }

        public void c(Runnable listener, Executor executor) {
            addListener(listener, executor);
        }
    }
}
