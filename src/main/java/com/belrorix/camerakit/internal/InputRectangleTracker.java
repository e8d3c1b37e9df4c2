// The SDK's tracker of the lens text input's rectangle (ComponentProvider4 kind 3); behaviour read from
// the call shape: while started, each latest (input rectangle, input preview location) pair goes to the
// screen zones consumer.
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.common.Consumer;

public final class InputRectangleTracker implements ScreenStateSource {
    public final Observable3 inputRectangles;
    public final Observable3 inputPreviewLocation;
    public final Consumer screenZonesConsumer;

    public InputRectangleTracker(Observable3 inputRectangles, Observable3 inputPreviewLocation, Consumer screenZonesConsumer) {
        this.inputRectangles = inputRectangles;
        this.inputPreviewLocation = inputPreviewLocation;
        this.screenZonesConsumer = screenZonesConsumer;
    }

    @Override
    public final Observable3 getLensStream() {
        return BaseScheduler.observe(this);
    }

    /** Each call starts a new subscription; disposing the result ends it. */
    @Override
    public final Cancellable3 getStatus() {
        Observable3 zones = Observable3.combine((rectangle, location) -> new kotlin.Pair(rectangle, location),
                this.inputRectangles, this.inputPreviewLocation);
        return zones.subscribe(this.screenZonesConsumer::accept, SharedUtils.poolOfTen, SharedUtils.noOpInstance);
    }
}
