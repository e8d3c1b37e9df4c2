// Stands for the SDK's empty content uri: the one shared model that stands for "no content opened".
package com.belrorix.camerakit.internal;

public final class NoContent extends BaseModel {
    public static final NoContent INSTANCE = new NoContent();

    private NoContent() {
    }

    @Override
    public String toString() {
        return "NoContent";
    }
}
