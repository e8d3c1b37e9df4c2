/*
 * A callback that receives a SlotState2 through onUpdate.
 */
package com.belrorix.camerakit.internal;

public interface UpdateListener {
    void onUpdate(final SlotState2 state);
}
