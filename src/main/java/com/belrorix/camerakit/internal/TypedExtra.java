// Stands for the camera SDK's typed lens extra: one extra value together with the type it is read back as.
package com.belrorix.camerakit.internal;

public final class TypedExtra implements ExtraProvider {
    public final Object value;
    public final ClassRef type;

    public TypedExtra(Object value, ClassRef type) {
        this.value = value;
        this.type = type;
    }
}
