// Stands for the camera SDK's empty provider context: the context a lens provider builder starts with when none is given.
package com.belrorix.camerakit.internal;

public final class EmptyContext {
    public static final EmptyContext INSTANCE = new EmptyContext();

    private EmptyContext() {
    }

    @Override
    public String toString() {
        return "EmptyContext";
    }
}
