package com.belrorix.camerakit.internal;

/** The SDK's stock initializers: NONE has nothing to run before a resource's content is read. */
public final class Initializers extends LazyInitializer {
    public static final Initializers NONE = new Initializers();

    private Initializers() {
        super(null, 0);
    }

    @Override
    public void initialize() {
    }
}
