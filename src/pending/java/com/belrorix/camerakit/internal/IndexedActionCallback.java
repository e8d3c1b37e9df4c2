/*
 * On each update, applies the stored index to the state's pendingTask. Mode 0 inserts the item at
 * that index, mode 1 removes it, and any other mode changes it.
 */
package com.belrorix.camerakit.internal;

public final class IndexedActionCallback implements UpdateListener {

    public final int argument;
    public final int mode;

    public IndexedActionCallback(int arg, int mode) {
        this.mode = mode;
        this.argument = arg;
    }

    @Override
    public final void onUpdate(SlotState2 state) {

        switch (mode) {
            case 0 : {
                state.pendingTask.insertItem(argument);
                return;
            }
            case 1: {
                state.pendingTask.removeItem(argument);
                return;
            }
            default: {
                state.pendingTask.changeItem(argument);
            }
        }
    }
}
