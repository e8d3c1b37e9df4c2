// The SDK's lens state while a lens (by id) is applied, with the tag it was applied with.
package com.belrorix.camerakit.internal;

public final class AppliedLensState extends LensState {

    public final NonEmptyString lensId;

    public final String tag;

    public AppliedLensState(NonEmptyString lensId, String tag) {
        super();
        this.lensId = lensId;
        this.tag = tag;
    }
}
