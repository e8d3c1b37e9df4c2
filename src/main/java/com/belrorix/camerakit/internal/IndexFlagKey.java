/*
 * Value key made of an index and a flag. Two keys are equal when both parts match, and the hash
 * mixes the two.
 */
package com.belrorix.camerakit.internal;

public final class IndexFlagKey {

    public final int index;

    public final boolean enabled;

    public IndexFlagKey(int index, boolean enabled) {
        this.index = index;
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object o) {
        boolean result;
        if (this == o) {
            result = true;
        } else {
            if (o != null) {
                // An exact class match is required, and a null argument gives false.
                if (IndexFlagKey.class == o.getClass()) {
                    IndexFlagKey targetKey = (IndexFlagKey) o;
                    if (this.index == targetKey.index && this.enabled == targetKey.enabled) {
                        result = true;
                    } else {
                        result = false;
                    }
                    return result;
                }
            }
            result = false;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * index plus 1 when enabled. For example, index 3 enabled gives 94 and
        // disabled gives 93, so the two flags never collide for the same index.
        return (this.index * 31) + (this.enabled ? 1 : 0);
    }
}
