/*
 * Three preset instances built from a duration and a flag passed to DownloadProgress; the
 * constructor adds nothing else.
 */
package com.belrorix.camerakit.internal;

public final class RetryPolicy extends DownloadProgress {
    public static final RetryPolicy LONG = new RetryPolicy(1000, true);
    public static final RetryPolicy NONE = new RetryPolicy(0, false);
    public static final RetryPolicy SHORT = new RetryPolicy(500, false);

    public RetryPolicy(long duration, boolean flag) {
        super(duration, flag);
    }
}
