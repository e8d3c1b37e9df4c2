// The SDK's mutable time value: one long (a time mark or a pooled frame timestamp) that its owner overwrites.
package com.belrorix.camerakit.internal;

public final class TimeMark {

    public long value;
}
