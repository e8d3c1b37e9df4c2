package com.belrorix.camerakit.internal;

import java.util.List;

/** The SDK's publisher of a queued event batch: the completion ends when the batch is sent. */
public interface EventPublisher {
    BaseObservable publish(List events);
}
