/*
 * Builds one AudioAttributes value on first request and caches it for later calls. Every instance
 * of this class counts as equal and shares a fixed hash code.
 */
package com.belrorix.camerakit.internal;

import android.media.AudioAttributes;

public final class AudioAttributesProvider {
    public static final AudioAttributesProvider INSTANCE = new AudioAttributesProvider();
    public AudioAttributes audioAttributes;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any two instances of this exact class are equal, which matches the constant hash code
        // below.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return true;
    }

    public final AudioAttributes getAudioAttributes() {
        if (this.audioAttributes == null) {
            AudioAttributes.Builder builder = new AudioAttributes.Builder().setContentType(0).setFlags(0).setUsage(1);
            // setAllowedCapturePolicy exists only from API level 29, so older devices build the
            // attributes without it.
            if (Util.SDK_INT >= 29) {
                builder.setAllowedCapturePolicy(1);
            }
            this.audioAttributes = builder.build();
        }
        return this.audioAttributes;
    }

    @Override
    public final int hashCode() {
        return 15699889;
    }
}
