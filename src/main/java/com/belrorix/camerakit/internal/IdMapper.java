// Stands for the camera SDK's mapper that turns a found lens into the id of the asset it was looked up for.
package com.belrorix.camerakit.internal;

public final class IdMapper implements Function3 {
    public final NonEmptyString id;
    public final int kind;

    public IdMapper(NonEmptyString id, int kind) {
        this.id = id;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return this.id;
    }
}
