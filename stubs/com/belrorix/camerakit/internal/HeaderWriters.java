// Stands for the camera SDK's header writers: HeaderWriter is the sink a header's fields are written to, in order.
package com.belrorix.camerakit.internal;

public final class HeaderWriters {
    private HeaderWriters() {
    }

    public interface HeaderWriter {
        void writeInt(int value);

        void writeBoolean(boolean value);
    }
}
