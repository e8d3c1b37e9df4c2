// Stands for the SDK's missing-resource result: the one shared value a resource lookup gives when no response came back.
package com.belrorix.camerakit.internal;

public final class MissingResource {
    public static final MissingResource INSTANCE = new MissingResource();

    private MissingResource() {
    }

    @Override
    public String toString() {
        return "MissingResource";
    }
}
