/*
 * Stand-in for Play services' reCAPTCHA callback binder (minified in the code; the reCAPTCHA service is
 * not rebuilt): the binder the service answers on, holding the TaskCompletionSource its answer is for.
 */
package recaptcha;

import android.os.Binder;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskCallbackBinder extends Binder {
    public final TaskCompletionSource source;
    public final int kind;

    public TaskCallbackBinder(TaskCompletionSource source, int kind) {
        this.source = source;
        this.kind = kind;
    }
}
