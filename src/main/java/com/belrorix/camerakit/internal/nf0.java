/*
 * Parcelable value pairing a required UUID with an optional byte array. Equality and hashing use
 * both parts, and the hash is cached after it is first computed.
 */
package com.belrorix.camerakit.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.UUID;

public final class nf0 implements Parcelable {
    public int a;
    public final UUID b;
    public final byte[] c;

    public nf0(UUID uuid, byte[] data) {
        // A null uuid fails here with NullPointerException, while data is stored as given and may
        // be null.
        uuid.getClass();
        this.b = uuid;
        this.c = data;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof nf0) {
            if (obj == this) {
                return true;
            }
            nf0 other = (nf0) obj;
            int sdkInt = Util.SDK_INT;
            if (!Util.areEqual(this.b, other.b) || !Arrays.equals(this.c, other.c)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // computed lazily and cached
        if (this.a == 0) {
            // A result of 0 is never cached, so such a hash is recomputed on each call. A null
            // array contributes 0.
            this.a = Arrays.hashCode(this.c) + ((this.b.hashCode() * 961 - 1662095187) * 31);
        }
        return this.a;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The UUID goes out as its two 64-bit halves, then two fixed string entries, then the
        // bytes, and a reader must take them in this order.
        UUID uuid = this.b;
        parcel.writeLong(uuid.getMostSignificantBits());
        parcel.writeLong(uuid.getLeastSignificantBits());
        parcel.writeString(null);
        parcel.writeString("");
        parcel.writeByteArray(this.c);
    }
}
