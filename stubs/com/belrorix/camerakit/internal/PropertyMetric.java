// Stands for the SDK's business metric of a lens property change (name, value, property key and value, time in seconds).
package com.belrorix.camerakit.internal;

import java.util.Objects;

public final class PropertyMetric extends BusinessMetric {
    public final String name;
    public final String value;
    public final String propertyKey;
    public final String propertyValue;
    public final long timestamp;

    public PropertyMetric(String name, String value, String propertyKey, String propertyValue, long timestamp) {
        this.name = name;
        this.value = value;
        this.propertyKey = propertyKey;
        this.propertyValue = propertyValue;
        this.timestamp = timestamp;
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
        if (!(obj instanceof PropertyMetric)) {
            return false;
        }
        PropertyMetric other = (PropertyMetric) obj;
        return Objects.equals(name, other.name) && Objects.equals(value, other.value)
                && Objects.equals(propertyKey, other.propertyKey)
                && Objects.equals(propertyValue, other.propertyValue) && timestamp == other.timestamp;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(name, value, propertyKey, propertyValue, timestamp);
    }

    @Override
    public final String toString() {
        return "PropertyMetric(name=" + name + ", value=" + value + ", propertyKey=" + propertyKey
                + ", propertyValue=" + propertyValue + ", timestamp=" + timestamp + ')';
    }
}
