// The SDK's lens-event predicate chosen by kind; kind 3 (DispatchingObserver's default case, built with the lens id that
// LensEventMapper hands on) keeps the lens state events of that lens. Behaviour read from the call shape.
package com.belrorix.camerakit.internal;

public final class EventFilter implements Predicate {
    public final NonEmptyString lensId;
    public final int kind;

    public EventFilter(NonEmptyString lensId, int kind) {
        this.lensId = lensId;
        this.kind = kind;
    }

    @Override
    public boolean test(Object obj) {
        LensStateEvent event = (LensStateEvent) obj;
        Intrinsics.checkNotNullParameter(event, "event");
        return Intrinsics.areEqual(event.lensId, lensId);
    }
}
