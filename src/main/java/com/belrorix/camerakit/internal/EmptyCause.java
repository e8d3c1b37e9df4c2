// Stands for the camera SDK's cause of an asset failure whose source gave no result (empty).
package com.belrorix.camerakit.internal;

public final class EmptyCause {
    public static final EmptyCause INSTANCE = new EmptyCause();

    private EmptyCause() {
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
