/*
 * Subscriber that passes on non-null items while outstanding requests remain and records each one
 * as produced. When none are left, mode 0 drops the item silently, and any other mode signals a
 * MissingBackpressureException.
 */
package com.belrorix.camerakit.internal;

public final class RequestLimitedSubscriber extends BaseSubscriber {
    public final int mode;

    public RequestLimitedSubscriber(Subscriber subscriber, int i) {
        super(subscriber);
        this.mode = i;
    }

    private final void reset() {
    }

    @Override
    public final void onNext(Object obj) {
        // Items that arrive after cancellation are ignored.
        if (isCancelled()) {
            return;
        }
        // A null item becomes an error signal instead of being passed on.
        if (obj == null) {
            onError(ExceptionHelper.createMessage("onNext called with a null value."));
        } else if (get() != 0) {
            this.downstream.onNext(obj);
            Preconditions.produced(this, 1L);
        } else {
            switch (this.mode) {
                case 0:
                    return;
                default:
                    onError(new MissingBackpressureException("create: could not emit value due to lack of requests"));
                    return;
            }
        }
    }
}
