/*
 * Value object for a preset index: two instances are equal when their indexes match, the hash is
 * the index, and toString starts with "Preset(index=".
 */
package com.belrorix.camerakit.internal;

public final class PresetIndex extends PresetBase {
    public final int index;

    public PresetIndex(int index) {
        this.index = index;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PresetIndex)) {
            return false;
        }
        return this.index == ((PresetIndex) obj).index;
    }

    @Override
    public final int hashCode() {
        // Both branches yield the index itself, so index 3 hashes to 3 and index 0 to 0.
        if (this.index != 0) {
            return this.index;
        }
        return 0;
    }

    @Override
    public final String toString() {
        return Preconditions.appendInt(new StringBuilder("Preset(index="), this.index, ')');
    }
}
