// The camera SDK's converter of a repeated field's stored numbers, chosen by kind (one per message field).
package com.belrorix.camerakit.internal;

public final class IndexedConverter implements ValueConverter {
    public final int kind;

    public IndexedConverter(int kind) {
        this.kind = kind;
    }
}
