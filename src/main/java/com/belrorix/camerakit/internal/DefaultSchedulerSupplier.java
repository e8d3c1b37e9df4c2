/*
 * Stateless singleton source: BaseScheduler builds its lens stream from this instance, and its
 * status is the shared default retry policy.
 */
package com.belrorix.camerakit.internal;

public final class DefaultSchedulerSupplier implements ScreenStateSource {
    public static final DefaultSchedulerSupplier INSTANCE = new DefaultSchedulerSupplier();

    @Override
    public final Observable3 getLensStream() {
        return BaseScheduler.from(this);
    }

    @Override // com.belrorix.camerakit.internal.ScreenStateSource
    public final Cancellable3 getStatus() {
        return CodeStrings.defaultRetryPolicy();
    }
}
