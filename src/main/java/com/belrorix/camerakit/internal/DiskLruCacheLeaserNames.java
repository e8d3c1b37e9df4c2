/*
 * Holds a constant tag string ending in the current process ID.
 */
package com.belrorix.camerakit.internal;

public abstract class DiskLruCacheLeaserNames {
    public static final String LEASER_TAG = "DiskLruCacheLeaser:" + android.os.Process.myPid();
}
