/*
 * Stand-in: kotlin.coroutines.jvm.internal.ContinuationImpl under the name that the minified code
 * names (app.coroutines.ContinuationFrame); the served class keeps the frame and resumes it through invokeSuspend.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class ContinuationFrame extends ContinuationImpl {
    public ContinuationFrame(Continuation<Object> completion) {
        super(completion);
    }
}
