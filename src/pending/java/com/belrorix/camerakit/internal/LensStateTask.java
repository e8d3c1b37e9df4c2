package com.belrorix.camerakit.internal;

public final class LensStateTask extends AbstractSupplier implements Emitter {

    public final int kind;

    public final FadingTextView owner;

    public LensStateTask(FadingTextView owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Both kinds do the same thing: call fadeOut(false) on the owner and return
     * DefaultConfig.INSTANCE.
     */
    @Override
    public final Object getValue2() {
        DefaultConfig result = DefaultConfig.INSTANCE;
        switch (this.kind) {
            case 0: {
                int visibility = FadingTextView.DEFAULT_VISIBILITY;
                this.owner.fadeOut(false);
            }
            break;
            default:
                int visibility = FadingTextView.DEFAULT_VISIBILITY;
                this.owner.fadeOut(false);
        }

        return result;
    }
}
