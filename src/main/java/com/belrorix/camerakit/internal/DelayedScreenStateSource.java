/*
 * Supplies a lens stream and a status handle for a screen source. On each call, getStatus
 * subscribes to the lens stream straight away. It returns a handle that pairs that subscription
 * with the camera-state scheduler and a fixed 10-second delay.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.TimeUnit;

public final class DelayedScreenStateSource implements ScreenStateSource {
    public final LensStateHolder stateHolder;
    public final Clock clock;
    public final long disposalDelay;
    public final Observable3 lensStream;
    public final ScreenSource source;
    public final TimeUnit disposalDelayTimeUnit;

    public DelayedScreenStateSource(ScreenSource screenSource, Observable3 lensStream, LensStateHolder stateHolder) {
        TimeUnit timeUnit = TimeUnit.SECONDS;
        Preconditions.checkNotNullParameter(timeUnit, "disposalDelayTimeUnit");
        this.source = screenSource;
        this.lensStream = lensStream;
        this.stateHolder = stateHolder;
        // The delay and its unit are fixed here at 10 seconds and are not taken from any
        // constructor argument.
        this.disposalDelay = 10;
        this.disposalDelayTimeUnit = timeUnit;
        this.clock = Clock.DEFAULT;
    }

    @Override
    public final Observable3 getLensStream() {
        return BaseScheduler.setEnvironment(this);
    }

    @Override
    public final Cancellable3 getStatus() {
        LocationAwareProcessor processor = new LocationAwareProcessor(this, 11);
        Observable3 stream = this.lensStream;
        // getClass() throws NullPointerException if lensStream is null, before the processor is
        // wired in or anything is subscribed.
        stream.getClass();
        BaseObservable observable = new CouponsLazyInitializer(2, stream, processor);
        AtomicDisposable disposable = new AtomicDisposable(0);
        // The subscription starts here, so each getStatus call opens its own subscription whether
        // or not the returned handle is ever used.
        observable.subscribe(disposable);
        Scheduler scheduler = this.stateHolder.cameraState;
        TimeUnit timeUnit = this.disposalDelayTimeUnit;
        Preconditions.checkNotNullParameter((Object) timeUnit, "timeUnit");
        Preconditions.checkNotNullParameter((Object) scheduler, "scheduler");
        return new DelayedCancellable(disposable, scheduler, this.disposalDelay, timeUnit);
    }
}
