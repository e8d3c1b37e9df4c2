/*
 * Stand-in for a minified SDK class, under the name the app's code names (outside code that can't be
 * had in this form): holds the one-argument callback that app.coroutine.SuspendAction's kind 5 runs.
 */
package callbacks;

public class CallbackHolder {
    public final Object callback;

    public CallbackHolder(Object callback) {
        this.callback = callback;
    }
}
