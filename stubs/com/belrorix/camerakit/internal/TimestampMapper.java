// Stands for the SDK's mapper that pairs each lens state event with the time of the event that initiated it.
package com.belrorix.camerakit.internal;

public final class TimestampMapper implements Function3 {
    public final long timestamp;

    public TimestampMapper(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public final Object apply(Object value) {
        return new Pair2(value, Long.valueOf(timestamp));
    }
}
