// The SDK's map-entry layout constant that MapFieldUtil reads per entry (read from the call shape; the value is this program's own).
package com.belrorix.camerakit.internal;

public final class EntryLayout {
    public static final int MARKER = 0;

    private EntryLayout() {
    }
}
