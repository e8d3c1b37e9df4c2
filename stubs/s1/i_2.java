// Stand-in for a minified class of Firebase Remote Config (the step that drops the fetch response,
// kind 10), under the name the app's code names (Remote Config is a Google service; its internals are
// not served in this form). It holds only the members app.ui3.AppUiUtils uses, and k, the static step
// that app.dispatch2.DispatchRunnable kind 14 runs on its callback: the tree says nothing more of it,
// so it does nothing.
package s1;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class i_2 implements SuccessContinuation<Object, Object> {
    public final int a;

    public i_2(int kind) {
        this.a = kind;
    }

    /** Completes with no result once the fetch succeeded. */
    @Override
    public Task<Object> then(Object fetchResponse) {
        return Tasks.forResult(null);
    }

    public static void k(Object callback) {
    }
}
