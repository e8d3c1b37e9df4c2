// Stand-in for a minified class of the CameraX futures helpers (not on the class path), under the name
// the app's code names: a future that is done from the start.
package n0;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/** A done future: kind 0 holds the value [value]; kind 1 failed with [value] as its cause. */
public final class l_2 implements com.google.common.util.concurrent.ListenableFuture<Object> {
    /** The future that is done with null. */
    public static final l_2 c = new l_2(null, 0);

    private final Object value;
    private final int kind;

    public l_2(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return true;
    }

    @Override
    public Object get() throws ExecutionException {
        if (kind == 1) {
            throw new ExecutionException((Throwable) value);
        }
        return value;
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws ExecutionException {
        return get();
    }

    /** The future is done: listener runs on executor at once. */
    @Override
    public void addListener(Runnable listener, java.util.concurrent.Executor executor) {
        executor.execute(listener);
    }
}
