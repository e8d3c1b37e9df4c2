package com.belrorix.camerakit.internal;

/**
 * What a parcelable entry attaches its data to.
 */
public interface AttachTarget {
}
