package com.belrorix.camerakit.internal;

/**
 * Removes item from its owner's listeners. Kind 1 treats the owner as a Provider2 and every other
 * kind as an ValueConsumer, so a mismatched owner throws ClassCastException in run().
 */
public final class RemoveTask implements Runnable {

    public final int kind;
    public final RunningStatistics item;
    public final Observer2 owner;

    public RemoveTask(Observer2 owner, RunningStatistics item, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((ValueConsumer) owner).listeners.remove(item);
                return;
            case 1:
                ((Provider2) owner).listeners.remove(item);
                return;
            default:
                ((ValueConsumer) owner).listeners.remove(item);
        }
    }
}
