/*
 * Holds one typed-event metric and gives value equality over all four fields, with getTimeMillis
 * reporting timestamp.
 */
package com.belrorix.camerakit.internal;

import java.util.Objects;

/** The camera SDK's business metric of a typed event: its time, type, message and detail; compared by value. */
public final class TypedMetric extends BusinessMetric {
    public final long timestamp;
    public final String type;
    public final String message;
    public final String detail;

    public TypedMetric(long timestamp, String type, String message, String detail) {
        // Only type is required; a null type throws here, while message and detail may be null,
        // which equals and hashCode accept through Objects.
        Preconditions.checkNotNullParameter(type, "type");
        this.timestamp = timestamp;
        this.type = type;
        this.message = message;
        this.detail = detail;
    }

    @Override
    public final long getTimeMillis() {
        return timestamp;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TypedMetric)) {
            return false;
        }
        TypedMetric other = (TypedMetric) o;
        return timestamp == other.timestamp && Objects.equals(type, other.type)
                && Objects.equals(message, other.message) && Objects.equals(detail, other.detail);
    }

    @Override
    public final int hashCode() {
        // Hashes the same four fields equals compares, so equal metrics always hash alike.
        return Objects.hash(timestamp, type, message, detail);
    }
}
