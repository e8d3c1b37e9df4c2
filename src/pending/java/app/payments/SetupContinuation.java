/*
 * Continuation for rx.j. The resumed value goes into listener, since there is no result field, and
 * j is then re-entered with null and this frame. The remaining fields keep callback, holder, step
 * and rx references across suspension points.
 */
package app.payments;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.belrorix.camerakit.internal.rx;

public final class SetupContinuation extends ContinuationImpl {
    public CardActionListener callback;
    public ChallengeHolder holder;
    public Object listener;
    public int label;
    public rx rxRef;
    public final rx this$0;

    public rx secondRx;
    public SetupStep step;

    public SetupContinuation(rx rxVar, ContinuationImpl completion) {
        super(completion);
        this.this$0 = rxVar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.listener = obj;
        // Flags the frame as resumed before re-entering the suspend method.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.j(null, this);
    }
}
