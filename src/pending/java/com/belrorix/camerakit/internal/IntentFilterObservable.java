/*
 * Component that passes its parent context and event observer straight to ComponentBase, adding
 * nothing.
 */
package com.belrorix.camerakit.internal;

public final class IntentFilterObservable extends ComponentBase {

    public IntentFilterObservable(
            LensContext parent,
            EventObserver observer
    ) {
        super(parent, observer);
    }
}
