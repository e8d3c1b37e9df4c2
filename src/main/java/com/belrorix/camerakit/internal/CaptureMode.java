/*
 * Wraps an int mode value and gives it a display name; three shared constants hold the values 0, 1
 * and 2.
 */
package com.belrorix.camerakit.internal;

public final class CaptureMode extends CaptureModeBase {
    public static final CaptureMode CAPTURE = new CaptureMode(0);
    public static final CaptureMode FULL_FRAME = new CaptureMode(1);
    public static final CaptureMode PREVIEW = new CaptureMode(2);
    public final int value;

    public CaptureMode(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Any value other than 0 or 1, such as 3 or -1, prints as "Preview", the same as PREVIEW.
        switch (this.value) {
            case 0:
                return "Capture";
            case 1:
                return "FullFrame";
            default:
                return "Preview";
        }
    }
}
