// Stands for the camera SDK's empty provider context: the context a lens provider builder starts with when none is given.
// As the lens-adjustments repository of that builder it holds no adjustments: every stream it hands out completes at once.
package com.belrorix.camerakit.internal;

public final class EmptyContext implements LensAdjustmentsRepository {
    public static final EmptyContext INSTANCE = new EmptyContext();

    private EmptyContext() {
    }

    @Override
    public Observer adjustmentsFor(AbstractKeyValueMatcher stream) {
        return new Observer() {
            @Override
            public void subscribeActual(Subscriber subscriber) {
                subscriber.onSubscribe(EmptySubscription.INSTANCE);
                subscriber.onComplete();
            }
        };
    }

    @Override
    public String toString() {
        return "EmptyContext";
    }
}
