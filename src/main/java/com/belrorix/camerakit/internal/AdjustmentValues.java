// Stands for the camera SDK's adjustment values of a lens; Empty is the value of a lens with no adjustment converters.
package com.belrorix.camerakit.internal;

public abstract class AdjustmentValues {

    AdjustmentValues() {
    }

    public static final class Empty extends AdjustmentValues {
        public static final Empty INSTANCE = new Empty();

        private Empty() {
        }

        @Override
        public String toString() {
            return "Empty";
        }
    }
}
