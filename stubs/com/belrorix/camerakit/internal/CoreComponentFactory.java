// Stands for the camera SDK's factories that the lens engine asks for codecs and its EGL context
// checker (the engine is a stand-in, see LSCoreManagerWrapper); kind says which one it is.
package com.belrorix.camerakit.internal;

public final class CoreComponentFactory {
    public final int kind;

    public CoreComponentFactory(int kind) {
        this.kind = kind;
    }
}
