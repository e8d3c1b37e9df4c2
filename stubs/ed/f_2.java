// Stand-in for a minified class of Firebase Remote Config (the fetch step, kind 5), under the name
// the app's code names (Remote Config is a Google service; its config server is not rebuilt). It
// holds only the members app.ui3.AppUiUtils uses.
package ed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public class f_2 implements Continuation<Object, Task<Object>> {
    public final ti.f_2 a;
    public final long b;
    public final Map<String, String> c;
    public final int d;

    public f_2(ti.f_2 handler, long minimumFetchIntervalSeconds, Map<String, String> headers, int kind) {
        this.a = handler;
        this.b = minimumFetchIntervalSeconds;
        this.c = headers;
        this.d = kind;
    }

    /** Fetches after the cache read: there is no config server, so no new values arrive. */
    @Override
    public Task<Object> then(Task<Object> cached) {
        return Tasks.forResult(null);
    }
}
