// Stands for the SDK's merged callback holder (minified): keeps what its creator hands it with the case number chosen.
package com.belrorix.camerakit.internal;

public final class CallbackBundle {
    public final Object payload;
    public final int kind;

    public CallbackBundle(Object payload, int kind) {
        this.payload = payload;
        this.kind = kind;
    }
}
