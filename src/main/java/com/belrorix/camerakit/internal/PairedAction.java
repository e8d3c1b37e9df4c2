package com.belrorix.camerakit.internal;

/**
 * The SDK's removal action: takes the item it was given off its owner's observer list (kind 23 a
 * TaskExecutor, 25 and 28 a CameraHost, 26 a FilterApplicatorOperation).
 */
public final class PairedAction implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object item;

    public PairedAction(int kind, Object owner, Object item) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 23:
                ((TaskExecutor) this.owner).observers.remove(this.item);
                return;
            case 25:
            case 28:
                ((CameraHost) this.owner).observers.remove(this.item);
                return;
            default:
                ((FilterApplicatorOperation) this.owner).listeners.remove(this.item);
        }
    }
}
