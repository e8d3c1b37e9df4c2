// Stands for the camera SDK's adjustment contract: a source that loads a lens's adjustment for a consumer, and the result it hands when already disposed.
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.common.Consumer;

public final class AdjustmentContract {

    private AdjustmentContract() {
    }

    /** Loads the adjustment and hands the consumer its QueryResult. */
    public interface Source {
        void loadAdjustment(Consumer observer);

        /** Hands the consumer whether an adjustment was applied (Boolean). */
        void checkAppliedAdjustment(Consumer callback);
    }

    /** The result a disposed source hands at once: nothing was loaded. */
    public static final class DisposedResult extends QueryResult {
        @Override
        public String toString() {
            return "Disposed";
        }
    }
}
