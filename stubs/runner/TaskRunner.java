// Stand-in for a part of the event transport runtime that Google's SDKs embed (not served on Maven Central),
// under the name the minified code imports: runs tasks on its executor and logs, rather than throws, what
// a task throws.
package runner;

import android.util.Log;

import java.util.concurrent.Executor;

public final class TaskRunner implements Executor {
    private final Executor delegate;

    public TaskRunner(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable task) {
        delegate.execute(() -> {
            try {
                task.run();
            } catch (Exception e) {
                Log.e("Executor", "Background execution failure.", e);
            }
        });
    }
}
