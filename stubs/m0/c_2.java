// Stand-in for CameraX's handler executor, under the minified name the app's code names (camera-core
// is not served in this form): it runs each task on the given handler's thread.
package m0;

import android.os.Handler;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public class c_2 implements Executor {
    private final Handler handler;

    public c_2(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        if (!handler.post(command)) {
            throw new RejectedExecutionException(handler + " is shutting down");
        }
    }
}
