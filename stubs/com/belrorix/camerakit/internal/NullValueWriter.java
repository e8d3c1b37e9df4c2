// Stands for the SDK's empty progress value: the one shared marker a loading state carries when it has no progress to tell.
package com.belrorix.camerakit.internal;

public final class NullValueWriter {
    public static final NullValueWriter INSTANCE = new NullValueWriter();

    private NullValueWriter() {
    }

    @Override
    public String toString() {
        return "None";
    }
}
