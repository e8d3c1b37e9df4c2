/*
 * Builds a lens stream and a status handle from a source stream of events. getStatus runs each
 * source value through a dispatching observer and then an applied-lens timing mapper. The results
 * are observed on the state holder's main scheduler and fed to a session event consumer. The
 * subscription is wrapped in a DelayedDisposable on the timer scheduler using a minimum swipe
 * duration of 100 milliseconds, and is then combined with the task executor into one returned
 * handle. Each getStatus call builds and subscribes a new pipeline.
 */
package com.belrorix.camerakit.internal;

import android.content.SharedPreferences;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public final class SwipeGestureSource implements ScreenStateSource {

    public final Observable3 sourceStream;
    public final LensAdjustmentsRepository lensRepository;
    public final Observable3 auxStream;
    public final Observable3 extraStream;
    public final ValueConsumer sink;
    public final LensStateHolder stateHolder;
    public final Observable3 optionalStream;
    public final SharedPreferences preferences;
    public final Clock2 clock;
    public final LensSource2 lensSource;
    public final ProviderKind providerKind;
    public final long minSwipeDuration;
    public final TimeUnit minSwipeDurationTimeUnit;
    /** The clock that stamps the applied-lens timings. */
    public final Clock2 elapsedTimer;
    /** The clock that stamps a swipe when it is recorded. */
    public final Clock2 sourceType;
    /** Makes the calendars that a swipe's day is compared in. */
    public final CalendarState swipeState;

    /** Calendars from the SDK's calendar provider: each call makes a new one, set to now. */
    public static final class CalendarState {
        public Calendar get() {
            return (Calendar) ProviderKind.CALENDAR_PROVIDER.getValue2();
        }

        /**
         * Returns exactly what get() returns.
         */
        public Calendar current() {
            return get();
        }
    }

    public SwipeGestureSource(Observable3 sourceStream, LensAdjustmentsRepository lensRepository, Observable3 auxStream, Observable3 extraStream,
                              ValueConsumer sink, LensStateHolder stateHolder, Observable3 optionalStream, SharedPreferences preferences) {
        // The provider kind and the time unit are fixed here rather than passed in: the calendar
        // provider and milliseconds.
        ProviderKind defaultKind = ProviderKind.CALENDAR_PROVIDER;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        RuntimeChecks.checkParameterNotNull(unit, "minSwipeDurationTimeUnit");
        this.sourceStream = sourceStream;
        this.lensRepository = lensRepository;
        this.auxStream = auxStream;
        this.extraStream = extraStream;
        this.sink = sink;
        this.stateHolder = stateHolder;
        this.optionalStream = optionalStream;
        this.preferences = preferences;
        this.clock = Clock2.INSTANCE;
        this.lensSource = LensSource2.INSTANCE;
        this.providerKind = defaultKind;
        // Together with the unit this gives 100 ms, the delay that getStatus passes to its
        // DelayedDisposable.
        this.minSwipeDuration = 100L;
        this.minSwipeDurationTimeUnit = unit;
        // Both timer fields reuse the one shared clock, so applied-lens timings and swipe stamps
        // come from the same source.
        this.elapsedTimer = this.clock;
        this.sourceType = this.clock;
        this.swipeState = new CalendarState();
    }

    @Override
    public final Observable3 getLensStream() {
        return BaseScheduler.streamOf(this);
    }

    @Override
    public final Cancellable3 getStatus() {
        // One task executor goes to both the dispatching observer and the returned composite,
        // which ties them to a single handle.
        final TaskExecutor taskExecutor = new TaskExecutor();
        final DispatchingObserver mapper = new DispatchingObserver(4, this, taskExecutor);
        final Observable3 stream = sourceStream.flatMap(mapper).map(new AppliedLensTimingMapper(this, 1));
        final LensStateHolder stateHolder = this.stateHolder;
        // The subscription starts immediately in this call; errors go to the shared error handler
        // and completion to the empty action.
        final LambdaObserver emitter = stream.observeOn(stateHolder.mainScheduler).subscribe(new SessionEventConsumer(this, 24), ConstantsHolder.ERROR_HANDLER, ConstantsHolder.EMPTY_ACTION);
        final Scheduler scheduler = stateHolder.timerScheduler;
        final TimeUnit timeUnit = this.minSwipeDurationTimeUnit;
        RuntimeChecks.checkParameterNotNull(timeUnit, "timeUnit");
        RuntimeChecks.checkParameterNotNull(scheduler, "scheduler");
        final DelayedDisposable throttled = new DelayedDisposable(emitter, scheduler, this.minSwipeDuration, timeUnit);
        final Observable8 composite = new Observable8(11, taskExecutor, throttled);
        final DisposableHolder holder = new DisposableHolder(composite, 1);
        return holder;
    }
}
