// Stands for the camera SDK's step that applies a lens on a lens session (TaskDispatcher3 kind 13); the behaviour is
// read from the call shape: given the session's current lens source, the session's source now names the lens, and the
// applied lens is the result.
package com.belrorix.camerakit.internal;

import session.LensSession;

public final class LensApplier implements Function3 {
    public final LensSession session;
    public final NonEmptyString lensId;
    public final Lens lens;

    public LensApplier(LensSession session, NonEmptyString lensId, Lens lens) {
        this.session = session;
        this.lensId = lensId;
        this.lens = lens;
    }

    @Override
    public Object apply(Object value) {
        LensSource current = (LensSource) value;
        this.session.lensSource = new LensSource(this.lensId, current.location, current.archive, current.frontCameraOnly, current.content);
        return Deferred.just(this.lens);
    }
}
