/*
 * Handles values for many unrelated callers in one ValueConsumer class: kind picks the handler in
 * accept, and target is cast to whatever that handler acts on. Handlers forward values to
 * registries and sinks, turn native logs and measurements into log entries and metrics, adjust a
 * view's layout, wake threads waiting on a lock, queue requests into processors, and cancel
 * subscriptions. Each kind needs a target of the matching type, and for most kinds a non-null
 * value, or the call fails. Any throwable raised inside, checked ones included, leaves accept
 * unwrapped through sneakyThrow.
 */
package com.belrorix.camerakit.internal;

import kotlin.Unit;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.belrorix.camerakit.common.Consumer;
import com.belrorix.camerakit.lenses.LensesComponent;

import java.io.IOException;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import com.belrorix.camerakit.internal.EnumSupport.FieldNumbers;

public final class SessionEventConsumer implements ValueConsumer {
    /**
     * Picks the branch in accept; kinds 0 to 25 have their own case, and any other number falls to
     * the default case.
     */
    public final int kind;
    public final Object target;

    public SessionEventConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        // Wrapping the whole switch lets the rethrow in case 3 and any checked exception from a
        // handler escape accept unchanged.
        try {
            switch (this.kind) {
                case 0: {
                    List list = (List) value;
                    // Each checkNotNull rejects a null value before it is used; its label only
                    // names the value in the failure.
                    NullChecks.checkNotNull(list, "services");
                    ((ServiceRegistry) this.target).updateServices(list);
                    return;
                }
                case 1: {
                    // The subscription is only null-checked; what reaches the target is always
                    // SignalOutcome.NONE.
                    NullChecks.checkNotNull((Cancellable3) value, "");
                    ((ConsumerWrapper) this.target).accept(SignalOutcome.NONE);
                    return;
                }
                case 2: {
                    NativeLog nativeLog = (NativeLog) value;
                    NullChecks.checkNotNull(nativeLog, "nativeLog");
                    int i = nativeLog.level;
                    // Maps the native level through LevelMap.TABLE: 1 gives WARN, 2 INFO, 3 or 5
                    // DEBUG, 4 VERBOSE, and anything else throws ErrorCode(7). For example, a
                    // table value of 5 logs at Log.DEBUG. The entry is stamped with the current
                    // time in milliseconds and tagged "LensCore".
                    int i2 = LevelMap.TABLE[FieldNumbers.ordinalOf(i)];
                    if (i2 == 1) {
                        i = Log.WARN;
                    } else if (i2 == 2) {
                        i = Log.INFO;
                    } else if (i2 == 3 || i2 == 5) {
                        i = Log.DEBUG;
                    } else {
                        if (i2 != 4) {
                            throw new InternalErrors.ErrorCode(7);
                        }
                        i = Log.VERBOSE;
                    }
                    ((LazySourceProvider) this.target).options.accept(new LogEntry(i, time.Text.durationMillis(TimeUnit.MILLISECONDS, "timeUnit", TimeUnit.MILLISECONDS), "LensCore", nativeLog.message));
                    return;
                }
                case 3: {
                    Throwable th = (Throwable) value;
                    NullChecks.checkNotNull(th, "error");
                    // Protocol state errors are logged under "DefaultSession" and end here; every
                    // other error goes to the next consumer.
                    if (th instanceof ProtocolStateException) {
                        Logger2[] logger2Arr = LogTags.loggers;
                        Logger2.logError("DefaultSession");
                        return;
                    } else {
                        SessionEventConsumer sessionEventConsumer = (SessionEventConsumer) this.target;
                        Unit unit;
                        // Here target is another SessionEventConsumer, possibly null; a non-null
                        // target passes the error down its own chain.
                        if (sessionEventConsumer != null) {
                            sessionEventConsumer.accept(th);
                            unit = Unit.INSTANCE;
                        } else {
                            unit = null;
                        }
                        // unit is null only when no target exists, and then the error is rethrown
                        // to the caller.
                        if (unit == null) {
                            throw th;
                        }
                        return;
                    }
                }
                case 4: {
                    Pair2 pair2 = (Pair2) value;
                    NullChecks.checkNotNull(pair2, "<name for destructuring parameter 0>");
                    // The pair carries the recording flag first and the processing-time statistic
                    // second.
                    boolean booleanValue = ((Boolean) pair2.first).booleanValue();
                    Statistic statistic = (Statistic) pair2.second;
                    MetricsTarget metricsTarget = (MetricsTarget) this.target;
                    ValueConsumer eventSink2 = (ValueConsumer) metricsTarget.sink;
                    long timestamp = time.Text.durationMillis(TimeUnit.MILLISECONDS, "timeUnit", TimeUnit.MILLISECONDS);
                    double average = statistic.average;
                    // NaN is refused before rounding because Math.round would silently turn it
                    // into 0. A valid average such as 16.6 is recorded as 17.
                    if (Double.isNaN(average)) {
                        throw new IllegalArgumentException("Cannot round NaN value.");
                    }
                    OperationalMetric latencyMetric = new LatencyMetric(timestamp, Math.round(average), "lens.processing_time");
                    // The recording flag becomes the text "true" or "false", so metrics can be
                    // split by recording state.
                    latencyMetric.addDimension("is_recording", String.valueOf(booleanValue));
                    eventSink2.accept(latencyMetric);
                    return;
                }
                case 5: {
                    ViewStub viewStub = (ViewStub) value;
                    NullChecks.checkNotNull(viewStub, "");
                    // The consumer is fetched through a reference on each call; when it yields
                    // null, the stub is dropped.
                    Consumer consumer = (Consumer) ((ConsumerObserver) this.target).consumerRef.get();
                    if (consumer != null) {
                        consumer.accept(viewStub);
                        return;
                    }
                    return;
                }
                case 6: {
                    boolean booleanValue2 = ((Boolean) value).booleanValue();
                    // Only true removes the NoOpHolder entry; false leaves the map untouched.
                    if (booleanValue2) {
                        ((UriAdjustmentRelay) this.target).subjectsByUri.remove(NoOpHolder.INSTANCE);
                        return;
                    }
                    return;
                }
                case 7: {
                    Throwable th2 = (Throwable) value;
                    NullChecks.checkNotNull(th2, "");
                    Logger2[] logger2Arr2 = LogTags.loggers;
                    th2.getMessage();
                    Logger2.logError("AppVendorIds");
                    // Each error is logged under "AppVendorIds", but only I/O failures also count
                    // as one "app_vendor_id.error.io" metric, stamped with the current time.
                    if (th2 instanceof IOException) {
                        ValueConsumer eventSink22 = (ValueConsumer) this.target;
                        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                        NullChecks.checkNotNull(timeUnit, "timeUnit");
                        eventSink22.accept(new CountMetric(timeUnit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS), 1L, "app_vendor_id.error.io"));
                        return;
                    }
                    return;
                }
                case 8: {
                    boolean booleanValue3 = ((Boolean) value).booleanValue();
                    Consumer2 consumer2 = (Consumer2) this.target;
                    consumer2.get2(Boolean.valueOf(booleanValue3));
                    return;
                }
                case 9: {
                    Pair2 pair22 = (Pair2) value;
                    NullChecks.checkNotNull(pair22, "<name for destructuring parameter 0>");
                    // The pair carries an offset in pixels first and an alignment second.
                    int intValue = ((Number) pair22.first).intValue();
                    Alignment alignment = (Alignment) pair22.second;
                    ViewState viewState = (ViewState) this.target;
                    ViewGroup.LayoutParams layoutParams = viewState.getLayoutParams();
                    FrameLayout.LayoutParams layoutParams2 = layoutParams instanceof FrameLayout.LayoutParams ? (FrameLayout.LayoutParams) layoutParams : null;
                    if (layoutParams2 != null) {
                        // Bottom alignment uses gravity 80 (Gravity.BOTTOM) with the offset as
                        // bottom margin, and any other alignment uses 48 (Gravity.TOP) with margin
                        // 0. For example, (24, bottom) leaves a 24-pixel margin at the bottom.
                        if (alignment.atBottom) {
                            layoutParams2.gravity = 80;
                            layoutParams2.bottomMargin = intValue;
                        } else {
                            layoutParams2.gravity = 48;
                            layoutParams2.bottomMargin = 0;
                        }
                    } else {
                        layoutParams2 = null;
                    }
                    viewState.setLayoutParams(layoutParams2);
                    return;
                }
                case 10: {
                    boolean booleanValue4 = ((Boolean) value).booleanValue();
                    DefaultTracker tracker = (DefaultTracker) this.target;
                    ReentrantLock reentrantLock = tracker.lock;
                    // The value is written and the waiters are signalled while the lock is held,
                    // since signalAll on a ReentrantLock condition needs it; finally unlocks even
                    // on the early return.
                    reentrantLock.lock();
                    try {
                        tracker.latest = Boolean.valueOf(booleanValue4);
                        tracker.condition.signalAll();
                        return;
                    } finally {
                        reentrantLock.unlock();
                    }
                }
                case 11: {
                    LensPerformanceMetrics lensPerformanceMetrics = (LensPerformanceMetrics) value;
                    NullChecks.checkNotNull(lensPerformanceMetrics, "event");
                    TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                    NullChecks.checkNotNull(timeUnit, "timeUnit");
                    // The profile is stamped with the current time in milliseconds, and every
                    // field of the metrics event is copied in order.
                    long convert = timeUnit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
                    ((LazySourceProvider) this.target).options.accept(new LensProfile(lensPerformanceMetrics.lensId.text, lensPerformanceMetrics.recording, lensPerformanceMetrics.lensFrame, lensPerformanceMetrics.lensFrameStdDev, lensPerformanceMetrics.lensFrameWarm, lensPerformanceMetrics.lensFrameStdDevWarm, lensPerformanceMetrics.lensTrackingTime, lensPerformanceMetrics.lensEngineTime, lensPerformanceMetrics.lensScriptTime, lensPerformanceMetrics.ratioSlowFrames, lensPerformanceMetrics.lensFirstFrame, lensPerformanceMetrics.lensFrameStartup, lensPerformanceMetrics.lensLoadTime, lensPerformanceMetrics.lensLoadTimeAndFiveFrames, lensPerformanceMetrics.lensLoadTimeAndTwentyFrames, lensPerformanceMetrics.lensUnloadTime, lensPerformanceMetrics.lensGpuFrame, lensPerformanceMetrics.lensGpuFrameWarm, lensPerformanceMetrics.lensFps, lensPerformanceMetrics.lensFpsWarm, convert));
                    return;
                }
                case 12: {
                    SessionFactory2 sessionFactory2 = (SessionFactory2) value;
                    NullChecks.checkNotNull(sessionFactory2, "request");
                    // The processor comes from a lazy value. Requests are dropped once it is done,
                    // refused in fusion mode (sourceMode not 0), and drained only when the queue
                    // accepts them.
                    MulticastProcessor fusedQueueSubscriber = (MulticastProcessor) ((ResultCollector) this.target).state.getValue();
                    fusedQueueSubscriber.getClass();
                    StacklessException terminationMarker = ExceptionHelper.TERMINATED;
                    if (fusedQueueSubscriber.done) {
                        return;
                    }
                    if (fusedQueueSubscriber.sourceMode != 0) {
                        throw new IllegalStateException("offer() should not be called in fusion mode!");
                    }
                    if (fusedQueueSubscriber.queue.offer(sessionFactory2)) {
                        fusedQueueSubscriber.drain();
                        return;
                    }
                    return;
                }
                case 13: {
                    ValueConsumer eventSink23 = (ValueConsumer) value;
                    NullChecks.checkNotNull(eventSink23, "eventReporter");
                    // Here the roles swap: the value is the reporter, and the target is the event
                    // handed to it.
                    eventSink23.accept(this.target);
                    return;
                }
                case 14: {
                    // The crop rectangle is null-checked and passed on unchanged to the dispatch
                    // function.
                    CropRect cropRect = (CropRect) value;
                    NullChecks.checkNotNull(cropRect, "");
                    ((LensDispatchFunction) this.target).get2(cropRect);
                    return;
                }
                case 15: {
                    Throwable th3 = (Throwable) value;
                    NullChecks.checkNotNull(th3, "error");
                    Logger2[] logger2Arr3 = LogTags.loggers;
                    ((LensesComponent.Lens) this.target).toString();
                    // Lens processing errors are logged under "DefaultLensProcessor" and go no
                    // further.
                    Logger2.logError("DefaultLensProcessor");
                    return;
                }
                case 16: {
                    UriResponseSource httpResponse = (UriResponseSource) value;
                    NullChecks.checkNotNull(httpResponse, "response");
                    LensCore lensConfig = (LensCore) ((UriRequestDispatcher) this.target).target;
                    // Registers a dispatch function built from the response with mode 4, and keeps
                    // the returned handle in the lens core's disposables.
                    DisposableHolder register = lensConfig.register(new LensDispatchFunction(httpResponse, 4));
                    lensConfig.disposables.add(register);
                    return;
                }
                case 17: {
                    Throwable th4 = (Throwable) value;
                    NullChecks.checkNotNull(th4, "error");
                    CopyOnWriteArrayList copyOnWriteArrayList = (CopyOnWriteArrayList) this.target;
                    // Locks the list so that handlers are not notified of two errors at once.
                    synchronized (copyOnWriteArrayList) {
                        boolean handled = false;
                        // Uses |= rather than an early exit, so every listener is asked even after
                        // one has handled the error.
                        for (ErrorListener obj : (Iterable<ErrorListener>) copyOnWriteArrayList) {
                            handled |= obj.handle(th4);
                        }
                        // The error is reported as unhandled only when listeners exist and none
                        // took it; with no listeners, it is dropped here.
                        if (!handled && !copyOnWriteArrayList.isEmpty()) {
                            Plugins.reportUnhandled(th4);
                        }
                    }
                    return;
                }
                case 18: {
                    LensLoadingLatency lensLoadingLatency = (LensLoadingLatency) value;
                    NullChecks.checkNotNull(lensLoadingLatency, "<name for destructuring parameter 0>");
                    long j = lensLoadingLatency.latencyMillis;
                    ValueConsumer options = ((LazySourceProvider) this.target).options;
                    TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                    NullChecks.checkNotNull(timeUnit, "timeUnit");
                    long convert = timeUnit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
                    // Records how long loading took, stamped with the current time in
                    // milliseconds.
                    options.accept(new LatencyMetric(convert, j, "lens.core_loading_latency"));
                    return;
                }
                case 19: {
                    RemoteAssetDescriptor remoteAssetDescriptor = (RemoteAssetDescriptor) value;
                    // Each descriptor goes to the image decoder's consumer.
                    NullChecks.checkNotNull(remoteAssetDescriptor, "descriptor");
                    ((LensComponents) this.target).getImageDecoder().consumer().accept(remoteAssetDescriptor);
                    return;
                }
                case 20: {
                    LensSource lensSource = (LensSource) value;
                    NullChecks.checkNotNull(lensSource, "");
                    // Cancels each subscription that LensSubscriptions.filterSubscriptions selects
                    // for this source.
                    Iterator it = LensSubscriptions.filterSubscriptions((Set) this.target, lensSource).iterator();
                    while (it.hasNext()) {
                        ((Cancellable3) it.next()).cancel();
                    }
                    return;
                }
                // The flag is read but does not matter: each value writes a "DefaultSession" entry
                // at level 3, which is Log.DEBUG.
                case 21: {
                    ((Boolean) value).booleanValue();
                    ((ValueConsumer) ((ValueProvider2) this.target).get()).accept(new LogEntry(3, time.Text.durationMillis(TimeUnit.MILLISECONDS, "timeUnit", TimeUnit.MILLISECONDS), "DefaultSession", "Diagnostics record dump requested"));
                    return;
                }
                case 22: {
                    NullChecks.checkNotNull((Cancellable3) value, "");
                    Logger2[] logger2Arr4 = LogTags.loggers;
                    EventHandler eventHandler = (EventHandler) this.target;
                    String str = eventHandler.name;
                    // Logs a debug line once the subscription arrives.
                    Logger2.logDebug();
                    return;
                }
                case 23: {
                    // disposed is set before the observers hear of it, so they already see the
                    // stream as disposed.
                    NullChecks.checkNotNull((Cancellable3) value, "");
                    ((EventStream) this.target).disposed = true;
                    ((EventStream) this.target).observers.accept(Unit.INSTANCE);
                    return;
                }
                case 24: {
                    PromptInput promptInput = (PromptInput) value;
                    NullChecks.checkNotNull(promptInput, "<name for destructuring parameter 0>");
                    // The input carries the applied-lens timings, the new timestamp in
                    // milliseconds and the current calendar.
                    AppliedLensTimings swipeRecord = (AppliedLensTimings) promptInput.first;
                    long longValue = ((Number) promptInput.second).longValue();
                    Calendar calendar = (Calendar) promptInput.third;
                    String str2 = swipeRecord.id.value;
                    SwipeGestureSource swipeGestureSource = (SwipeGestureSource) this.target;
                    SharedPreferences sharedPreferences = swipeGestureSource.preferences;
                    // The last timestamp stored under the lens id is read, with -1 meaning none
                    // yet.
                    long j2 = sharedPreferences.getLong(str2, -1L);
                    Calendar calendar2;
                    if (j2 == -1) {
                        calendar2 = null;
                    } else {
                        // The Calendar from swipeState is overwritten with the stored time.
                        calendar2 = (Calendar) swipeGestureSource.swipeState.get();
                        calendar2.setTimeInMillis(j2);
                    }
                    // The new timestamp is saved before the dates are compared; the comparison
                    // uses the previous value read above.
                    sharedPreferences.edit().putLong(str2, longValue).apply();
                    boolean z = false;
                    // Calendar fields 1, 2 and 5 are year, month and day of month. z2 means same
                    // year and month, and z means the same day as well. For example, a previous 10
                    // March and a current 25 March of the same year give z2 true and z false.
                    boolean z2 = (calendar2 != null && calendar.get(1) == calendar2.get(1)) && calendar.get(2) == calendar2.get(2);
                    if (z2 && calendar2 != null && calendar.get(5) == calendar2.get(5)) {
                        z = true;
                    }
                    ValueConsumer eventSink24 = swipeGestureSource.sink;
                    String str3 = swipeRecord.text;
                    Statistic statistic2 = swipeRecord.stats;
                    // The flags sent are first of the day (!z) and first of the month (!z2).
                    // Millisecond values become seconds; for example, a 1500 ms span is 1.5.
                    eventSink24.accept(new SwipeEvent(str2, str3, statistic2.average, statistic2.standardDeviation, swipeRecord.ratio, ((double) (swipeRecord.endedAtMillis - swipeRecord.startedAtMillis)) / 1000.0d, ((double) swipeRecord.endedAtMillis) / 1000.0d, ((double) swipeRecord.totalMillis) / 1000.0d, true ^ z, true ^ z2, longValue));
                    return;
                }
                case 25: {
                    Request request = (Request) value;
                    NullChecks.checkNotNull(request, "locationRequest");
                    // Location requests follow the same rules as case 12: dropped when done,
                    // refused in fusion mode, drained only when offered.
                    MulticastProcessor fusedQueueSubscriber2 = (MulticastProcessor) ((LensSession) this.target).subscriptions.getValue();
                    fusedQueueSubscriber2.getClass();
                    StacklessException terminationMarker2 = ExceptionHelper.TERMINATED;
                    if (fusedQueueSubscriber2.done) {
                        return;
                    }
                    if (fusedQueueSubscriber2.sourceMode != 0) {
                        throw new IllegalStateException("offer() should not be called in fusion mode!");
                    }
                    if (fusedQueueSubscriber2.queue.offer(request)) {
                        fusedQueueSubscriber2.drain();
                        return;
                    }
                    return;
                }
                default: {
                    MediaEventSource mediaSource = ((Config) this.target).source;
                    Pair2 pair23 = (Pair2) value;
                    NullChecks.checkNotNull(pair23, "<name for destructuring parameter 0>");
                    MediaEvent lifecycle = (MediaEvent) pair23.first;
                    Map map = (Map) pair23.second;
                    // Every event is forwarded. For image, face and video events, a payload stored
                    // under the event's key is sent right after it, and a missing key adds
                    // nothing.
                    if (lifecycle instanceof ImagesWithFacesAndVideosBase) {
                        mediaSource.sink.accept(lifecycle);
                        AbstractPayload abstractPayload = (AbstractPayload) map.get(((ImagesWithFacesAndVideosBase) lifecycle).getKey());
                        if (abstractPayload != null) {
                            mediaSource.sink.accept(new PayloadEvent(abstractPayload));
                            return;
                        }
                        return;
                    }
                    mediaSource.sink.accept(lifecycle);
                    return;
                }
            }
        } catch (Throwable th5) {
            // The throwable leaves as-is; sneakyThrow never returns, and its return type only lets
            // this line read as a throw.
            throw sneakyThrow(th5);
        }
    }

    /**
     * Fixes kind 15 with the lens as target; the listener is not stored.
     */
    public SessionEventConsumer(LensesComponent.Lens lens, LensProcessorEvents.Listener listener) {
        this.kind = 15;
        this.target = lens;
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so a checked exception passes through without
        // being declared or wrapped.
        throw (T) thrown;
    }
}
