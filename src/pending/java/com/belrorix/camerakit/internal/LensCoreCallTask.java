/*
 * Queue task that, on each execute, asks the controller's sender to send its mode and delay. An
 * IOException is passed to the controller's handleError with codes 2 and 2.
 */
package com.belrorix.camerakit.internal;

import java.io.IOException;

public final class LensCoreCallTask extends QueueEntry {
    public final LensCoreController core;
    public final int mode;
    public final long delay;

    public LensCoreCallTask(String str, LensCoreController lensCoreController, int i, long j) {
        super(str);
        this.core = lensCoreController;
        this.mode = i;
        this.delay = j;
    }

    @Override
    public final long execute() {
        LensCoreController lensCoreController = this.core;
        try {
            lensCoreController.sender.send(this.mode, this.delay);
        } catch (IOException e) {
            lensCoreController.handleError(2, 2, e);
        }
        // -1 is returned on success and failure alike.
        return -1L;
    }
}
