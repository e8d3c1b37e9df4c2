// The camera SDK's unknown protocol field: its tag and its raw wire bytes, as UnknownFieldSetLite keeps them.
package com.belrorix.camerakit.internal;

import java.util.Arrays;

public final class FieldEntry {
    public final int tag;
    public final byte[] bytes;

    public FieldEntry(int tag, byte[] bytes) {
        this.tag = tag;
        this.bytes = bytes;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof FieldEntry)) {
            return false;
        }
        FieldEntry entry = (FieldEntry) other;
        return this.tag == entry.tag && Arrays.equals(this.bytes, entry.bytes);
    }

    @Override
    public int hashCode() {
        return (527 + this.tag) * 31 + Arrays.hashCode(this.bytes);
    }
}
