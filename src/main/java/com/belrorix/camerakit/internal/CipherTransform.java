/*
 * Byte-array transform whose implementations can also travel through Android Parcels and Java
 * serialization; transform may fail with GeneralSecurityException.
 */
package com.belrorix.camerakit.internal;

import android.os.Parcelable;

import java.io.Serializable;
import java.security.GeneralSecurityException;

public interface CipherTransform extends Parcelable, Serializable {
    public byte[] transform(byte[] data) throws GeneralSecurityException;
}
