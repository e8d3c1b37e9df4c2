package com.belrorix.camerakit.internal;

/**
 * Runs one of three actions on the message's pending task, chosen by {@link #kind}.
 */
public final class ChannelFlushAction implements UpdateListener {

    public final int kind;

    public ChannelFlushAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onUpdate(SlotState2 message2) {
        switch (kind) {
            case 0:
                message2.pendingTask.flush();
                break;
            case 1:
                message2.pendingTask.complete();
                break;
            default:
                message2.pendingTask.abort();
                break;
        }
    }
}
