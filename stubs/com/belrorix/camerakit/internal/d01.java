// Stands for the camera SDK reactive library's minified function constants; e is the action that does nothing.
package com.belrorix.camerakit.internal;

public final class d01 {
    public static final d8_2 e = () -> { };

    private d01() {
    }
}
