/*
 * Continuation object for owner.handle that holds the resume result, a label and two saved
 * handlers. On resumption it stores the result, sets label's sign bit and calls handle again with
 * itself.
 */
package link;

import app.notifications.NotificationHandler;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PaymentContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public NotificationHandler first;

    public NotificationHandler second;

    public final NotificationHandler owner;

    public PaymentContinuation(NotificationHandler owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.handle(null, this);
    }
}
