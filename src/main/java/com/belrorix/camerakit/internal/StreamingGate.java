/*
 * Exposes a lens stream and a status subscription built over primary, and decides eligibility from
 * lifecycle state flags. getLensStream hands this object to BaseScheduler.setEnvironment.
 * getStatus subscribes at once to a source built on primary and returns the subscriber as the
 * cancel handle. isEligible reads EligibilityFlags the same way from ActiveState, PendingState,
 * IdleState and ReadyState.
 */
package com.belrorix.camerakit.internal;

public final class StreamingGate implements ScreenStateSource {

    public final Observable3 primary;

    public final Observable3 secondary;

    public final Consumer2 clock;

    public final LensStateHolder settings;

    public StreamingGate(Observable3 primary, Observable3 secondary, Consumer2 clock, LensStateHolder settings) {
        this.primary = primary;
        this.secondary = secondary;
        this.clock = clock;
        this.settings = settings;
    }

    @Override
    public final Observable3 getLensStream() {
        return BaseScheduler.setEnvironment(this);
    }

    @Override
    public final Cancellable3 getStatus() {
        // The subscription starts inside this call; the returned AtomicDisposable is the only
        // handle to stop it.
        HintsProcessor mapper = new HintsProcessor(this, 5);
        CompletionSource source = new CouponsLazyInitializer(2, this.primary, mapper);
        AtomicDisposable observer = new AtomicDisposable(0);
        source.subscribe(observer);
        return observer;
    }

    // Eligible when forced, or when conditional and the flag is set.
    public static final boolean isEligible(StreamingGate streamingGate, LifecycleAware lifecycleAware, boolean flag) {
        if (lifecycleAware instanceof ActiveState) {
            EligibilityFlags flags = ((ActiveState) lifecycleAware).flags;
            boolean forced = flags.forced;
            boolean conditional = flags.conditional;
            // The result is false when neither flag is set, true whenever forced is set, and equal
            // to flag when only conditional is set; e.g. forced false, conditional true, flag
            // false returns false.
            if (!forced && !conditional || (!conditional || forced ? !forced : !flag)) {
                return false;
            }
        } else if (lifecycleAware instanceof PendingState) {
            EligibilityFlags flags = ((PendingState) lifecycleAware).flags;
            boolean forced = flags.forced;
            boolean conditional = flags.conditional;
            if (!forced && !conditional || (!conditional || forced ? !forced : !flag)) {
                return false;
            }
        } else if (lifecycleAware instanceof IdleState) {
            EligibilityFlags flags = ((IdleState) lifecycleAware).flags;
            boolean forced = flags.forced;
            boolean conditional = flags.conditional;
            if (!forced && !conditional || (!conditional || forced ? !forced : !flag)) {
                return false;
            }
        } else {
            // Any other type, and also null, is never eligible.
            if (!(lifecycleAware instanceof ReadyState)) {
                return false;
            }
            EligibilityFlags flags = ((ReadyState) lifecycleAware).flags;
            boolean forced = flags.forced;
            boolean conditional = flags.conditional;
            if (!forced && !conditional || (!conditional || forced ? !forced : !flag)) {
                return false;
            }
        }
        return true;
    }

}
