// Stand-in for CameraX's IO executor, under the minified name the app's code names (camera-core is
// not served in this form): a pool of background threads for blocking work such as file writes.
// c is the shared instance, created on first use.
package m0;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

public class d_2 implements Executor {
    public static volatile d_2 c;

    private final AtomicInteger count = new AtomicInteger();
    private final ExecutorService pool = Executors.newFixedThreadPool(4, runnable -> {
        Thread thread = new Thread(runnable, "CameraX-io-" + count.getAndIncrement());
        thread.setDaemon(true);
        return thread;
    });

    @Override
    public void execute(Runnable command) {
        pool.execute(command);
    }
}
