// Stands for the SDK's deferred (lazily computed) value: the task runs on the first compute()
// and its result is kept for every later call.
package deferred;

import java.util.concurrent.Callable;

public final class DeferredValue {
    private final Callable task;
    private boolean computed;
    private Object value;

    public DeferredValue(Callable task) {
        this.task = task;
    }

    public synchronized Object compute() {
        if (!this.computed) {
            try {
                this.value = this.task.call();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            this.computed = true;
        }
        return this.value;
    }
}
