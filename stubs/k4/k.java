// Stand-in for a minified class of androidx concurrent-futures (a future bound to its completer; not on the
// class path), under the name the app's code names. b is the side that completes it and takes listeners.
package k4;

import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import java.util.concurrent.Executor;

public final class k extends ForwardingListenableFuture.SimpleForwardingListenableFuture<Object> {
    public final Resolvable b;

    public k() {
        this(new Resolvable());
    }

    private k(Resolvable resolvable) {
        super(resolvable.future);
        this.b = resolvable;
    }

    /** The completing side of the future. */
    public static final class Resolvable {
        final SettableFuture<Object> future = SettableFuture.create();

        /** Runs listener on executor once the future is done. */
        public void c(Runnable listener, Executor executor) {
            future.addListener(listener, executor);
        }

        /** Completes the future with value; false when it was done already. */
        public boolean a(Object value) {
            return future.set(value);
        }
    }
}
