// Stands for the camera SDK's camera adjustments (tone mapping, portrait): each a singleton with the key of its amount property.
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.adjustments.AdjustmentsComponent;

public abstract class CameraAdjustment implements AdjustmentsComponent.Adjustment {
    public final String name;

    CameraAdjustment(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }

    /** An adjustment's property, named for the map it keys. */
    public static final class Key implements AdjustmentsComponent.Adjustment.Property<Object> {
        public final String name;

        Key(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return this.name;
        }
    }

    public static final class ToneMapping extends CameraAdjustment {
        public static final ToneMapping INSTANCE = new ToneMapping();
        public static final Key KEY = new Key("ToneMapping.amount");

        private ToneMapping() {
            super("ToneMapping");
        }
    }

    public static final class Portrait extends CameraAdjustment {
        public static final Portrait INSTANCE = new Portrait();
        public static final Key KEY = new Key("Portrait.amount");

        private Portrait() {
            super("Portrait");
        }
    }
}
