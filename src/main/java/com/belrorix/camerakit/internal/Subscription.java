package com.belrorix.camerakit.internal;

/**
 * A Subscriber's link to its source: request asks for n more items, cancel stops them.
 */
public interface Subscription {

    void request(long n);

    void cancel();
}
