// Stands for the SDK's business metric of a named event (time in seconds, name, value).
package com.belrorix.camerakit.internal;

import java.util.Objects;

public final class NamedMetric extends BusinessMetric {
    public final long timestamp;
    public final String name;
    public final String value;

    public NamedMetric(long timestamp, String name, String value) {
        this.timestamp = timestamp;
        this.name = name;
        this.value = value;
    }

    @Override
    public final long getTimeMillis() {
        return timestamp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NamedMetric)) {
            return false;
        }
        NamedMetric other = (NamedMetric) obj;
        return timestamp == other.timestamp && Objects.equals(name, other.name) && Objects.equals(value, other.value);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(timestamp, name, value);
    }

    @Override
    public final String toString() {
        return "NamedMetric(timestamp=" + timestamp + ", name=" + name + ", value=" + value + ')';
    }
}
