/*
 * Wraps one core-manager call as an operation that callers run directly through call or execute,
 * or later through submit and withTimeout. The mode fixed by the constructor picks both the work
 * and the type of value it expects: a preset pair, a sample buffer or a tracker event. A direct
 * run skips the core manager when the pipeline is bypassed. Otherwise it checks that it runs on
 * the thread that owns the core manager held in the session's coreHolder, binds that manager to
 * the session and does the work. When timing listeners are registered, the run's elapsed
 * milliseconds are added to each of them.
 */
package com.belrorix.camerakit.internal;

import kotlin.Unit;

import com.dalmenix.sdk.LSCoreManagerWrapper;
import com.dalmenix.sdk.domain.LSCoreManagerOutputType;

import java.util.Objects;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import session.LensSession;

/**
 * Runs one core-manager operation picked by the constructor: presets (mode 0), the result texture
 * transform (mode 1) or the tracker (mode 2). Every call returns Unit.INSTANCE, whether
 * or not the pipeline is bypassed.
 */
public final class OperationProcessor implements Operation {
    /**
     * Set only by the constructors, so it is always 0, 1 or 2; each switch below sends 2 through
     * its default branch.
     */
    public final int mode;
    public final LensCore pipeline;
    /**
     * Holds the constructor's second argument, which is cast back in the branch for the mode: a
     * LensSession2 for presets, an output-type array for transforms, a DefaultTracker for
     * tracking.
     */
    public final Object target;
    /**
     * Time source for run timings, always read in milliseconds.
     */
    public final Clock2 clock;
    /**
     * Copied from pipeline.sink at construction.
     */
    public final LensStateHolder scheduler;
    /**
     * Starts empty, and while it stays empty runs never read the clock. Entries are iterated as
     * RunningStatistics, so anything added must be one; the copy-on-write list allows additions
     * while a run iterates it.
     */
    public final CopyOnWriteArrayList listeners;

    /**
     * Mode 1 goes to applyTransform; modes 0 and 2 both go to dispatch, which branches on mode
     * again to pick the preset or the tracker work.
     */
    @Override
    public final Object call(Object value) {
        switch (this.mode) {
            case 0: {
                return this.dispatch(value);
            }
            case 1: {
                return this.applyTransform(value);
            }
            default: {
                return this.dispatch(value);
            }
        }
    }

    /**
     * Builds a deferred run instead of running now. The bypass flag is read here, when the
     * observable is built: if it is set, the result is a ready observable of Unit and the pipeline
     * is not touched. Otherwise a ProcessEmitter holding the pipeline, emitter, this operation,
     * the value and the consumer is wrapped in a SourceObservable. The extra byte or char argument
     * only selects a different ProcessEmitter constructor for each mode.
     */
    public final Observable4 submit(Object value, ValueProvider3 emitter, GroupRepositoryProvider consumer) {
        switch (this.mode) {
            case 0: {
                SourceObservable observable;
                if (this.pipeline.bypass) {
                    observable = Observable4.just(Unit.INSTANCE);
                } else {
                    ProcessEmitter processEmitter = new ProcessEmitter(this.pipeline, emitter, this, value, consumer);
                    observable = new SourceObservable(processEmitter, 5);
                }

                return observable;
            }
            case 1: {
                SourceObservable observable;
                if (this.pipeline.bypass) {
                    observable = Observable4.just(Unit.INSTANCE);
                } else {
                    ProcessEmitter processEmitter = new ProcessEmitter(this.pipeline, emitter, this, value, consumer, (byte) 0);
                    observable = new SourceObservable(processEmitter, 5);
                }

                return observable;
            }
            default: {
                SourceObservable observable;
                if (this.pipeline.bypass) {
                    observable = Observable4.just(Unit.INSTANCE);
                } else {
                    ProcessEmitter processEmitter = new ProcessEmitter(this.pipeline, emitter, this, value, consumer, (char) 0);
                    observable = new SourceObservable(processEmitter, 5);
                }

                return observable;
            }
        }
    }

    public final Object execute(EmptySingleton event) {
        switch (this.mode) {
            case 0: {
                return this.dispatch(event);
            }
            case 1: {
                return this.applyTransform(event);
            }
            default: {
                return this.dispatch(event);
            }
        }
    }

    /**
     * Preset mode; the other two constructors differ only in mode and target type. Each starts
     * with no listeners, so timing stays off until some are added.
     */
    public OperationProcessor(LensCore pipeline, LensSession2 target) {
        this.mode = 0;
        this.pipeline = pipeline;
        this.target = target;
        this.listeners = new CopyOnWriteArrayList();
        this.clock = Clock2.INSTANCE;
        this.scheduler = pipeline.sink;
    }

    public OperationProcessor(LensCore pipeline, LSCoreManagerOutputType[] target) {
        this.mode = 1;
        this.pipeline = pipeline;
        this.target = target;
        this.listeners = new CopyOnWriteArrayList();
        this.clock = Clock2.INSTANCE;
        this.scheduler = pipeline.sink;
    }

    public OperationProcessor(LensCore pipeline, DefaultTracker target) {
        this.mode = 2;
        this.pipeline = pipeline;
        this.target = target;
        this.listeners = new CopyOnWriteArrayList();
        this.clock = Clock2.INSTANCE;
        this.scheduler = pipeline.sink;
    }

    /**
     * Handles modes 0 and 2, while applyTransform does mode 1. The clock is read before the thread
     * check, but timings are only recorded after the work finishes, so a run that throws records
     * nothing.
     */
    public Unit dispatch(Object value) {
        final int mode = this.mode;
        Unit defaultConfig = null;
        long timeStamp = 0L;
        switch (mode) {
            case 0: {
                LensCore pipeline = this.pipeline;
                Unit defaultValue = Unit.INSTANCE;
                // Checked once per run, so a listener added mid-run does not start timing for that
                // run.
                final boolean isEmpty = this.listeners.isEmpty();
                if (!isEmpty) {
                    timeStamp = this.clock.now(TimeUnit.MILLISECONDS);
                }
                final boolean bypass = pipeline.bypass;
                LensSession session = pipeline.session;
                if (!bypass) {
                    // The ThreadSession pairs the core manager with the id of the only thread
                    // allowed to use it.
                    ThreadSession threadSession = (ThreadSession) ((Lazy) session.coreHolder).getValue();
                    // The core manager may only be used from the thread that owns it.
                    if (threadSession.threadId != Thread.currentThread().getId()) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("Called on a thread with id [");
                        sb.append(threadSession.threadId);
                        sb.append(']');
                        // Thrown before any binding or core-manager call, so a wrong-thread call
                        // changes nothing in the pipeline.
                        throw new IllegalStateException(sb.toString());
                    }
                    LSCoreManagerWrapper wrapper = threadSession.coreManager;
                    // Binds the wrapper to the session before the preset work uses it.
                    LensSession.bind(session, wrapper);
                    // The value must be a pair of the preset input and the set of cancellables
                    // tied to it; any other type throws ClassCastException here.
                    Pair2 pair = (Pair2) value;
                    Preset input = (Preset) pair.first;
                    Set<Cancellable3> disposables = (Set<Cancellable3>) pair.second;
                    // An index preset is applied directly by its number. An effect input with a
                    // file or content URI is applied through LensComponentProvider along with the
                    // cancellables. An input of neither kind does nothing.
                    if (input instanceof Preset.Index) {
                        wrapper.usePreset(((Preset.Index) input).index);
                    } else if (input instanceof EffectInput) {
                        UriBase location = ((EffectInput) input).getLocation();
                        if (location instanceof FileUri) {
                            LensComponentProvider.applyPreset(
                                    input,
                                    (LensSession2) this.target,
                                    wrapper,
                                    disposables,
                                    (UriBase) location);
                        } else if (location instanceof ContentUri) {
                            LensComponentProvider.applyPreset(
                                    input,
                                    (LensSession2) this.target,
                                    wrapper,
                                    disposables,
                                    (UriBase) location);
                        } else {
                            // For any other URI kind the preset is not applied; the tag is logged
                            // and every cancellable in the set is cancelled instead.
                            Logger2[] loggers = LogTags.loggers;
                            Objects.toString(location);
                            Logger2.log("DefaultPresetProcessor");
                            for (Cancellable3 disposable : disposables) {
                                disposable.cancel();
                            }
                        }
                    }
                    defaultConfig = defaultValue;
                }
                if (defaultConfig != null) {
                    defaultValue = defaultConfig;
                }
                if (!isEmpty) {
                    // Turns the start reading into elapsed time: a start of 1000 ms and an end of
                    // 1012 ms give 12, which is added to every listener.
                    timeStamp = this.clock.now(TimeUnit.MILLISECONDS) - timeStamp;
                    for (RunningStatistics stat : (Iterable<RunningStatistics>) this.listeners) {
                        stat.addValue(timeStamp);
                    }
                }
                return defaultValue;
            }
            default: {
                LensCore pipeline = this.pipeline;
                Unit defaultValue = Unit.INSTANCE;
                final boolean isEmpty = this.listeners.isEmpty();
                if (!isEmpty) {
                    timeStamp = this.clock.now(TimeUnit.MILLISECONDS);
                }
                final boolean bypass = pipeline.bypass;
                LensSession session = pipeline.session;
                if (!bypass) {
                    ThreadSession threadSession = (ThreadSession) ((Lazy) session.coreHolder).getValue();
                    // The core manager may only be used from the thread that owns it.
                    if (threadSession.threadId != Thread.currentThread().getId()) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("Called on a thread with id [");
                        sb.append(threadSession.threadId);
                        sb.append(']');
                        throw new IllegalStateException(sb.toString());
                    }
                    LensSession.bind(session, threadSession.coreManager);
                    // Tracker mode expects an EmptySingleton event.
                    EmptySingleton emptySingleton = (EmptySingleton) value;
                    Logger2[] loggers = LogTags.loggers;
                    Objects.toString(emptySingleton);
                    Logger2.log("DefaultTracker");
                    // The tracker is enabled first and the event is then kept as its lastEvent;
                    // both happen on every run that is not bypassed.
                    DefaultTracker.enable((DefaultTracker) this.target);
                    ((DefaultTracker) this.target).lastEvent = emptySingleton;
                    defaultConfig = defaultValue;
                }
                if (defaultConfig != null) {
                    defaultValue = defaultConfig;
                }
                if (!isEmpty) {
                    timeStamp = this.clock.now(TimeUnit.MILLISECONDS) - timeStamp;
                    for (RunningStatistics stat : (Iterable<RunningStatistics>) this.listeners) {
                        stat.addValue(timeStamp);
                    }
                }
                return defaultValue;
            }
        }
    }

    /**
     * Mode 1 work: fills the result texture transformation matrix for the output type that the
     * buffer's count picks from the target array, using its samples and complete flag. With target
     * {A, B} and count 1, B is filled; a count outside the array throws
     * ArrayIndexOutOfBoundsException after the thread check. Timing follows the same rules as
     * dispatch.
     */
    public Object applyTransform(Object value) {
        LensCore pipeline = this.pipeline;
        Unit defaultValue = Unit.INSTANCE;
        final boolean empty = this.listeners.isEmpty();
        long timeStamp = !empty ? this.clock.now(TimeUnit.MILLISECONDS) : 0L;
        final boolean bypass = pipeline.bypass;
        LensSession session = pipeline.session;
        Unit defaultConfig;
        if (!bypass) {
            final ThreadSession threadSession = (ThreadSession) ((Lazy) session.coreHolder).getValue();
            // The core manager may only be used from the thread that owns it.
            if (threadSession.threadId != Thread.currentThread().getId()) {
                final StringBuilder sb = new StringBuilder();
                sb.append("Called on a thread with id [");
                sb.append(threadSession.threadId);
                sb.append(']');
                throw new IllegalStateException(sb.toString());
            }
            final LSCoreManagerWrapper wrapper = threadSession.coreManager;
            LensSession.bind(session, wrapper);
            final SampleBuffer sampleBuffer = (SampleBuffer) value;
            wrapper.fillResultTextureTransformationMatrix(
                    ((LSCoreManagerOutputType[]) this.target)[sampleBuffer.count],
                    sampleBuffer.samples,
                    false,
                    sampleBuffer.complete);
            defaultConfig = defaultValue;
        } else {
            defaultConfig = null;
        }
        if (defaultConfig != null) {
            defaultValue = defaultConfig;
        }
        if (!empty) {
            final long n = this.clock.now(TimeUnit.MILLISECONDS) - timeStamp;
            for (final RunningStatistics stat : (Iterable<RunningStatistics>) this.listeners) {
                stat.addValue(n);
            }
        }
        return defaultValue;
    }

    /**
     * Names the work of the current mode; the default value is always Unit, and trace is always
     * printed as false.
     */
    @Override
    public final String toString() {
        switch (this.mode) {
            case 0: {
                final StringBuilder sb3 = new StringBuilder();
                sb3.append("Operation[name: DefaultPresetProcessor#inputs, defaultValue: ");
                sb3.append(Unit.INSTANCE);
                sb3.append(", trace: ");
                sb3.append(false);
                sb3.append(']');
                return sb3.toString();
            }
            case 1: {
                final StringBuilder sb2 = new StringBuilder();
                sb2.append("Operation[name: DefaultTextureProcessor#fillResultTextureTransform, defaultValue: ");
                sb2.append(Unit.INSTANCE);
                sb2.append(", trace: ");
                sb2.append(false);
                sb2.append(']');
                return sb2.toString();
            }
            default: {
                final StringBuilder sb = new StringBuilder();
                sb.append("Operation[name: DefaultTracker#usePlatformTrackingExtension, defaultValue: ");
                sb.append(Unit.INSTANCE);
                sb.append(", trace: ");
                sb.append(false);
                sb.append(']');
                return sb.toString();
            }
        }
    }

    /**
     * Wraps this operation with a time limit of n in timeUnit. Modes 0 and 1 build an
     * InterpolatingSeekMap and mode 2 builds a TimedTransformer, each given the limit and this
     * operation. The result is applied through a Disposer around a mode-specific helper that also
     * holds this operation.
     */
    public final Observable3 withTimeout(long n, TimeUnit timeUnit) {
        switch (this.mode) {
            case 0: {
                final LensListenerAdapter lensListenerAdapter = new LensListenerAdapter(this, 0);
                return new Disposer(lensListenerAdapter, 2).applyTo(new InterpolatingSeekMap(n, timeUnit, this, 12));
            }
            case 1: {
                final LocationAwareProcessor locationAwareProcessor = new LocationAwareProcessor(this, 8);
                return new Disposer(locationAwareProcessor, 2).applyTo(new InterpolatingSeekMap(n, timeUnit, this, 16));
            }
            default: {
                final ProtoWriter protoDataWriter = new ProtoWriter(this, 15);
                return new Disposer(protoDataWriter, 2).applyTo(new TimedTransformer(n, timeUnit, this, 1));
            }
        }
    }
}
