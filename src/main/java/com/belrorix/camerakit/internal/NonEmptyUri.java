// Stands for the camera SDK's non-empty uri (a path string that is never empty).
package com.belrorix.camerakit.internal;

public final class NonEmptyUri {
    private final String value;

    public NonEmptyUri(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("uri is empty");
        }
        this.value = value;
    }

    public String value() {
        return value;
    }
}
