package com.belrorix.camerakit.internal;

/**
 * The SDK's one-time initializer: builds its owner's value on first use (kind 4: the touch pair's
 * consumed-touches stream); initialize() runs it once ahead of reading what it guards.
 */
public class LazyInitializer implements ValueProvider3 {
    public final Object owner;
    public final int kind;
    private boolean initialized;

    public LazyInitializer(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object getValue2() {
        switch (kind) {
            case 4:
                return ((ObservableStreamPair) owner).subject;
            default:
                return owner;
        }
    }

    /** Runs the initializer the first time only. */
    public synchronized void initialize() {
        if (!initialized) {
            initialized = true;
            getValue2();
        }
    }
}
