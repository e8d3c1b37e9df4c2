// The camera SDK's ID3 frame that its decoder keeps as raw bytes: the frame id and its body.
package com.belrorix.camerakit.internal;

import android.os.Parcel;

import java.util.Arrays;

public final class BinaryFrame extends NamedItem {
    public final byte[] data;

    public BinaryFrame(String id, byte[] data) {
        super(id);
        this.data = data;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class match, not instanceof, so a subclass instance never equals a BinaryFrame;
        // data is compared by content.
        if (obj == null || BinaryFrame.class != obj.getClass()) {
            return false;
        }
        BinaryFrame other = (BinaryFrame) obj;
        return this.name.equals(other.name) && Arrays.equals(this.data, other.data);
    }

    @Override
    public final int hashCode() {
        // Built from the same two parts as equals, so two frames with the same id and the same
        // bytes hash alike.
        return (this.name.hashCode() + 527) * 31 + Arrays.hashCode(this.data);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The name is written before the data, so a reader must take the string before the byte
        // array.
        parcel.writeString(this.name);
        parcel.writeByteArray(this.data);
    }
}
