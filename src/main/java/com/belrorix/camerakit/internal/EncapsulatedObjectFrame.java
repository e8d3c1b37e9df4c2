/*
 * Holds a MIME type, filename, description and raw byte payload under the fixed item name "GEOB"
 * passed to NamedItem. Equality and hashing use exactly these four fields and compare the payload
 * by content. The parcel form writes the same four fields in a fixed order.
 */
package com.belrorix.camerakit.internal;

import android.os.Parcel;

import java.util.Arrays;

public final class EncapsulatedObjectFrame extends NamedItem {
    public final String description;
    public final byte[] data;
    public final String filename;
    public final String mimeType;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && EncapsulatedObjectFrame.class == obj.getClass()) {
            EncapsulatedObjectFrame encapsulatedObjectFrame = (EncapsulatedObjectFrame) obj;
            if (!Checks.areEqual(this.mimeType, encapsulatedObjectFrame.mimeType) || !Checks.areEqual(this.filename, encapsulatedObjectFrame.filename) || !Checks.areEqual(this.description, encapsulatedObjectFrame.description) || !Arrays.equals(this.data, encapsulatedObjectFrame.data)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.mimeType;
        int i = 0;
        int hashCode = ((str != null ? str.hashCode() : 0) + 527) * 31;
        String str2 = this.filename;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.description;
        if (str3 != null) {
            i = str3.hashCode();
        }
        return ((hashCode2 + i) * 31) + Arrays.hashCode(this.data);
    }

    @Override
    public final String toString() {
        return this.name + ": mimeType=" + this.mimeType + ", filename=" + this.filename + ", description=" + this.description;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.mimeType);
        parcel.writeString(this.filename);
        parcel.writeString(this.description);
        parcel.writeByteArray(this.data);
    }

    public EncapsulatedObjectFrame(String str, String str2, String str3, byte[] bArr) {
        super("GEOB");
        this.mimeType = str;
        this.filename = str2;
        this.description = str3;
        this.data = bArr;
    }
}
