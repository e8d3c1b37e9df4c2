// Stands for the SDK's empty progress value: the one shared marker a loading state carries when it has no progress to tell.
// As the loading state's progress processor it has no value to give: each subscriber is completed at once.
package com.belrorix.camerakit.internal;

public final class NullValueWriter extends AbstractProcessor {
    public static final NullValueWriter INSTANCE = new NullValueWriter();

    private NullValueWriter() {
    }

    @Override
    public void subscribeActual(Subscriber subscriber) {
        subscriber.onSubscribe(EmptySubscription.INSTANCE);
        subscriber.onComplete();
    }

    @Override
    public String toString() {
        return "None";
    }
}
