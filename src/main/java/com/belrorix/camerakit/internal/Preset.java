// Stands for the camera SDK's lens preset input: what a lens session applies as its preset, either a preset by index or an effect input.
package com.belrorix.camerakit.internal;

public abstract class Preset {
    /** The lens's own preset at this index. */
    public static final class Index extends Preset {
        public final int index;

        public Index(int index) {
            this.index = index;
        }
    }
}
