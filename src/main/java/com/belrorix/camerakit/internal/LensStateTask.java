/*
 * Adapts a FadingTextView to a value-supplier interface, so fading the owner can be run as a
 * deferred task that yields Unit.
 */
package com.belrorix.camerakit.internal;

import kotlin.Unit;

public final class LensStateTask extends AbstractSupplier implements ValueProvider3 {

    /**
     * Stored at construction, but the two branches of getValue2 behave the same.
     */
    public final int kind;

    public final FadingTextView owner;

    public LensStateTask(FadingTextView owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Both kinds do the same thing: call fadeOut(false) on the owner and return
     * Unit.INSTANCE.
     */
    @Override
    public final Object getValue2() {
        // The result is always the Unit singleton; an exception thrown by fadeOut propagates to
        // the caller.
        Unit result = Unit.INSTANCE;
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
