// Stands for a merged class of the camera SDK: the load-balancer helper base (what a balancer calls on its
// channel; a helper overrides what it supports) and the static stream helpers its callers name.
package com.belrorix.camerakit.internal;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class EnumValue {

    public Subchannel createSubchannel(SubchannelConfig config) {
        throw new UnsupportedOperationException();
    }

    public ScheduledExecutorService getScheduledExecutorService() {
        throw new UnsupportedOperationException();
    }

    public SerializingExecutor getSynchronizationContext() {
        throw new UnsupportedOperationException();
    }

    public void updateBalancingState(ConnectivityState2 newState, SubchannelPicker picker) {
        throw new UnsupportedOperationException();
    }

    public void refreshNameResolution() {
        throw new UnsupportedOperationException();
    }

    /**
     * Hands an error on to an observer that other threads may also signal: the error is collected,
     * and the thread that finds no emission running terminates the observer with it.
     */
    public static void onError(StreamObserver observer, Throwable error, AtomicInteger wip, ErrorCollector errors) {
        if (errors.addThrowable(error) && wip.getAndIncrement() == 0) {
            errors.tryTerminateConsumer(observer);
        }
    }
}
