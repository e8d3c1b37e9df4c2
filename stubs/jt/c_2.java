/*
 * Stand-in: kotlin.coroutines.jvm.internal.ContinuationImpl under the short name that the minified
 * code names (jt.c_2); the served class keeps the frame and resumes it through invokeSuspend.
 */
package jt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class c_2 extends ContinuationImpl implements gt.d_2<Object> {
    public c_2(Continuation<Object> completion) {
        super(completion);
    }
}
