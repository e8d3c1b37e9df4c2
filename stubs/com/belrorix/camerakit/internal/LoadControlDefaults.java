// The camera SDK's media player's default load control: the buffer policy with the player's default buffer
// durations (50 s min and max, 2.5 s to start, 5 s after a rebuffer).
package com.belrorix.camerakit.internal;

public final class LoadControlDefaults {
    public static final BufferPolicy DEFAULT = new BufferPolicy(new BufferAllocator(), 50000, 50000, 2500, 5000, false);

    private LoadControlDefaults() {
    }
}
