package com.belrorix.camerakit.internal;

/**
 * Removes item from its owner's listeners. Kind 1 treats the owner as a FilterApplicatorOperation and
 * every other kind as an OperationProcessor, so a mismatched owner throws ClassCastException in run().
 */
public final class RemoveTask implements Runnable {

    public final int kind;
    public final RunningStatistics item;
    public final Operation owner;

    public RemoveTask(Operation owner, RunningStatistics item, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((OperationProcessor) owner).listeners.remove(item);
                return;
            case 1:
                ((FilterApplicatorOperation) owner).listeners.remove(item);
                return;
            default:
                ((OperationProcessor) owner).listeners.remove(item);
        }
    }
}
