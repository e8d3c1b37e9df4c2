/*
 * Parcelable object that can also attach itself to an AttachTarget.
 */
package com.belrorix.camerakit.internal;

import android.os.Parcelable;

public interface ParcelableConsumer
extends Parcelable {
    public void attach(AttachTarget target);
}
