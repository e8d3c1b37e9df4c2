/*
 * Call listener that holds back a failed call's close event whenever a retry will be attempted. OK
 * statuses always pass to the delegate. Failed ones pass only when the retryer declines to retry
 * the stored method with its message and retriable flag.
 */
package com.belrorix.camerakit.internal;

public final class RetryCallListener extends ForwardingCallListener {
    public final Object message;
    public final CallMethod method;
    public final boolean retriable;
    public final Retryer retryer;

    public RetryCallListener(
            Retryer retryer,
            CallMethod callMethod,
            Object obj,
            boolean z,
            MediaUtils mediaUtils) {
        super(mediaUtils);
        this.retryer = retryer;
        this.method = callMethod;
        this.message = obj;
        this.retriable = z;
    }

    @Override
    public final void bind(RpcStatus status2, Metadata metadata) {
        Intrinsics.checkNotNullParameter(status2, "status");
        Intrinsics.checkNotNullParameter(metadata, "trailers");
        MediaUtils mediaUtils;
        if (status2.isOk()) {
            mediaUtils = delegate;
            mediaUtils.bind(status2, metadata);
        } else if (!this.retryer.shouldRetry(this.method, this.message, this.retriable)) {
            mediaUtils = delegate;
            mediaUtils.bind(status2, metadata);
        }
    }
}
