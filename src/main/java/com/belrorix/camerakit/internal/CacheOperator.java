// Stands for the camera SDK's channel default policy type (ChannelConfig keeps one as its default policy).
package com.belrorix.camerakit.internal;

public interface CacheOperator {
    /** The policy a channel keeps when its settings name none. */
    CacheOperator DEFAULT = new CacheOperator() {
    };
}
