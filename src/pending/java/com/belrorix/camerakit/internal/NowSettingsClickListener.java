/*
 * Consumer whose behaviour depends on the branch fixed at construction. Both branches hand a
 * function to the owner's cache through cache.e.
 */
package com.belrorix.camerakit.internal;

import java.util.Set;

public final class NowSettingsClickListener implements ValueConsumer {
    public final int branch;
    public final LensSession2 owner;

    public NowSettingsClickListener(LensSession2 owner, int branch) {
        this.branch = branch;
        this.owner = owner;
    }

    public final void accept(Object value) {
        switch (this.branch) {
            case 0:
                // A value that is not a FilterPair throws ClassCastException here; only the pair's
                // FilterInfo b is used, wrapped with 3.
                FilterPair pair = (FilterPair) value;
                Intrinsics.G(pair, "<name for destructuring parameter 0>");
                FilterInfo filter = pair.b;
                this.owner.cache.e(new MappingFunction(filter, 3));
                break;
            default:
                // Every branch other than 0 expects a Set, ignores its contents and passes
                // CameraKitFunction.STRING_TRUE.
                Intrinsics.G((Set) value, "");
                this.owner.cache.e(CameraKitFunction.STRING_TRUE);
                break;
        }
    }
}
