/*
 * Maps stream values for one lens core, with kind choosing the behaviour. Kind 0 takes an optional
 * Input. When the Input is present, it connects it to the core's current inputs and returns the
 * result as an observable. When it is absent, it returns EmptyObservable. Any other kind turns a
 * cache or keyboard event into an update and pushes it into the controller's input sink as a side
 * effect. It then returns EmptyObservable, so the mapping stream itself carries no items.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.internal.ImageProcessing.Input;

public final class EventForwarder implements Function3 {
    public final int kind;
    public final EventForwarderSource lensCore;

    public EventForwarder(EventForwarderSource lensCore, int kind) {
        this.kind = kind;
        this.lensCore = lensCore;
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            case 0: {
                OptionalValue inputOptional = (OptionalValue) value;
                Checks.checkNotNullParameter(inputOptional, "inputOptional");
                Input input = (Input) inputOptional.orNull();
                return input != null ? Logging.connect(this.lensCore.getInputs().current(), input).asObservable() : EmptyObservable.INSTANCE;
            }
            default: {
                AbstractBase event = (AbstractBase) value;
                Checks.checkNotNullParameter(event, "it");
                Consumer4 sink = this.lensCore.getController().getInputSink();
                ValueBase update;
                // A CacheEvent becomes a FullUpdate that copies its offset, size and scale. An
                // UpdateKeyboardState2 becomes a PartialUpdate that carries only the keyboardOpen
                // flag.
                if (event instanceof CacheEvent) {
                    CacheEvent cacheEvent = (CacheEvent) event;
                    update = new FullUpdate(cacheEvent.offsetX, cacheEvent.offsetY, cacheEvent.width, cacheEvent.height, cacheEvent.scale);
                } else {
                    // Only these two event types are handled, and any other AbstractBase event
                    // throws UnmatchedBranchException.
                    if (!(event instanceof UpdateKeyboardState2)) {
                        throw new errors.UnmatchedBranchException(7);
                    }
                    update = new PartialUpdate(((UpdateKeyboardState2) event).keyboardOpen);
                }
                sink.accept(update);
                return EmptyObservable.INSTANCE;
            }
        }
    }
}
