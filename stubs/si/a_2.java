// Stand-in for a minified class of Firebase Remote Config (the activate step after a fetch), under
// the name the app's code names (Remote Config is a Google service; its config server is not
// rebuilt). It holds only the members app.ui3.AppUiUtils uses.
package si;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class a_2 implements SuccessContinuation<Object, Object> {
    public final FirebaseRemoteConfig a;

    public a_2(FirebaseRemoteConfig config) {
        this.a = config;
    }

    /** Activates the fetched values; the task's result tells whether the active ones changed. */
    @Override
    public Task<Object> then(Object unused) {
        return Tasks.forResult(a.activate());
    }
}
