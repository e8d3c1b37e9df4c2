// Stands for the camera SDK's binding of a lens session to a lens descriptor, with the three relays the
// binding's events go through.
package com.belrorix.camerakit.internal;

public final class LensBinding {
    public final LensSession session;
    public final LensCore.Descriptor descriptor;
    public final EventSubject first;
    public final EventSubject second;
    public final EventSubject third;

    public LensBinding(LensSession session, LensCore.Descriptor descriptor, EventSubject first, EventSubject second, EventSubject third) {
        this.session = session;
        this.descriptor = descriptor;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
