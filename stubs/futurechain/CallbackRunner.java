// Stand-in for CameraX's future callback listener (camera-core's Futures helpers are not served on Maven
// Central), under the name the minified code imports: once the future is done, run() tells the callback
// how it ended. Kind 0 is the form the code builds (MultiTaskRunner's open-session cleanup).
package futurechain;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import futures.ResultCallback;

public final class CallbackRunner implements Runnable {
    public final int kind;
    public final Future<?> future;
    public final ResultCallback callback;

    public CallbackRunner(int kind, Future<?> future, ResultCallback callback) {
        this.kind = kind;
        this.future = future;
        this.callback = callback;
    }

    @Override
    public void run() {
        Object value;
        try {
            value = getDone();
        } catch (ExecutionException e) {
            callback.onError(e.getCause() != null ? e.getCause() : e);
            return;
        } catch (RuntimeException | Error e) {
            callback.onError(e);
            return;
        }
        callback.onSuccess(value);
    }

    private Object getDone() throws ExecutionException {
        if (!future.isDone()) {
            throw new IllegalStateException("Future was expected to be done, " + future);
        }
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                } catch (CancellationException e) {
                    throw e;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
