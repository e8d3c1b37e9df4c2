// Stand-in for a minified Firebase Remote Config continuation (merged by kind), under the name the code names:
// kind 19 ends a fetch that went through by answering its fetch response, whatever the previous task gave.
package mh;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class a_2 implements SuccessContinuation<Object, Object> {
    public final Object value;
    public final int kind;

    public a_2(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Task<Object> then(Object previous) {
        return Tasks.forResult(value);
    }
}
