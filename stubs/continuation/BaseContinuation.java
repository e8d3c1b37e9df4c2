/*
 * Stand-in: kotlin.coroutines.jvm.internal.ContinuationImpl under the name that the minified code
 * names (continuation.BaseContinuation); the served class keeps the frame and resumes it through invokeSuspend.
 */
package continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class BaseContinuation extends ContinuationImpl {
    public BaseContinuation(Continuation<Object> completion) {
        super(completion);
    }
}
