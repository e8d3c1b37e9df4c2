package com.belrorix.camerakit.internal;

/**
 * A mutable holder shared between the code that sets a value and the code that reads it later
 * (such as the consumer that recorded audio samples go to).
 */
public final class AudioConsumerHolder {
    public Object value;
}
