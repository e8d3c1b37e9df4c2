// The SDK's empty subscription: handed to a subscriber of a source that has nothing to give;
// requests and cancels do nothing.
package com.belrorix.camerakit.internal;

public enum EmptySubscription implements Subscription {
    INSTANCE;

    @Override
    public void request(long n) {
    }

    @Override
    public void cancel() {
    }
}
