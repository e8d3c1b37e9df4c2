// Stands for the SDK's one-shot result of an action (minified, merged by kind; kind 0): the action runs when the result
// is subscribed, and its value (or Unit for a plain action) is the result.
package com.belrorix.camerakit.internal;

import java.util.concurrent.Callable;

public final class CallableResult extends AsyncResult {
    public final Object action;
    public final int kind;

    public CallableResult(Object action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void subscribeActual(an1 observer) {
        AsyncResult.Handle handle = new AsyncResult.Handle();
        observer.g(handle);
        AsyncResult.Forward forward = new AsyncResult.Forward(observer, handle);
        Object value;
        try {
            if (action instanceof Callable) {
                value = ((Callable) action).call();
            } else {
                ((Runnable) action).run();
                value = kotlin.Unit.INSTANCE;
            }
        } catch (Throwable error) {
            Checks.throwIfFatal(error);
            forward.e(error);
            return;
        }
        forward.c_3(value);
    }
}
