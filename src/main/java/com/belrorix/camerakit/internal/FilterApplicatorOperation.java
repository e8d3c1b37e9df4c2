package com.belrorix.camerakit.internal;

import android.os.SystemClock;

import app.dispatch2.LensEventAdapter;
import app.viewmodels.LayoutUtilsKt;
import lists.ListHelper;
import session.LensSession;
import com.dalmenix.sdk.LSCoreManagerWrapper;
import com.dalmenix.sdk.domain.CombinedLensDescriptor;
import com.dalmenix.sdk.domain.LensFormat;

import j$.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;

public final class FilterApplicatorOperation implements Operation, InputTransformer {
    public final DefaultFilterApplicator applicator;
    public final CopyOnWriteArrayList listeners;
    public final int kind;
    public final LensCore config;
    public final LensStateHolder diagnostics;
    public final Clock2 clock;

    // Every kind shares the same setup; the kind only selects the operation that runs.
    public FilterApplicatorOperation(LensCore lensConfig, DefaultFilterApplicator defaultFilterApplicator, int i) {
        this.kind = i;
        switch (i) {
            case 1:
                this.config = lensConfig;
                this.applicator = defaultFilterApplicator;
                this.listeners = new CopyOnWriteArrayList();
                lensConfig.getClass();
                this.clock = Clock2.SYSTEM;
                this.diagnostics = lensConfig.diagnostics;
                return;
            case 2:
                this.config = lensConfig;
                this.applicator = defaultFilterApplicator;
                this.listeners = new CopyOnWriteArrayList();
                lensConfig.getClass();
                this.clock = Clock2.SYSTEM;
                this.diagnostics = lensConfig.diagnostics;
                return;
            case 3:
                this.config = lensConfig;
                this.applicator = defaultFilterApplicator;
                this.listeners = new CopyOnWriteArrayList();
                lensConfig.getClass();
                this.clock = Clock2.SYSTEM;
                this.diagnostics = lensConfig.diagnostics;
                return;
            case 4:
                this.config = lensConfig;
                this.applicator = defaultFilterApplicator;
                this.listeners = new CopyOnWriteArrayList();
                lensConfig.getClass();
                this.clock = Clock2.SYSTEM;
                this.diagnostics = lensConfig.diagnostics;
                return;
            default:
                this.config = lensConfig;
                this.applicator = defaultFilterApplicator;
                this.listeners = new CopyOnWriteArrayList();
                lensConfig.getClass();
                this.clock = Clock2.SYSTEM;
                this.diagnostics = lensConfig.diagnostics;
                return;
        }
    }

    @Override
    public final Object call(Object obj) {
        switch (kind) {
            case 0:
                return removeAppliedFiltersByIds(obj);
            case 1:
                return removeAppliedFilterById(obj);
            case 2:
                return applyFilter(obj);
            case 3:
                return removeAppliedFilters();
            default:
                return applyFilters(obj);
        }
    }

    public final Observable4 submit(Object obj, ValueProvider3 timeoutSource, GroupRepositoryProvider consumer) {
        switch (kind) {
            case 0: {
                SourceObservable l;
                if (this.config.closed) {
                    l = Observable4.just(Collections.emptySet());
                } else {
                    ProcessEmitter emitter = new ProcessEmitter(this.config, timeoutSource, this, obj, consumer);
                    l = new SourceObservable(emitter, 5);
                }
                return l;
            }
            case 1: {
                SourceObservable l;
                if (this.config.closed) {
                    l = Observable4.just(Unit.INSTANCE);
                } else {
                    StateSubscriber subscriber = new StateSubscriber(this.config, timeoutSource, this, obj, consumer);
                    l = new SourceObservable(subscriber, 5);
                }
                return l;
            }
            case 2: {
                SourceObservable l;
                if (this.config.closed) {
                    l = Observable4.just(Boolean.FALSE);
                } else {
                    ProcessEmitter emitter = new ProcessEmitter(this.config, timeoutSource, this, obj, consumer, 0);
                    l = new SourceObservable(emitter, 5);
                }
                return l;
            }
            case 3: {
                SourceObservable l;
                if (this.config.closed) {
                    l = Observable4.just(Boolean.FALSE);
                } else {
                    ProcessEmitter emitter = new ProcessEmitter(this.config, timeoutSource, this, obj, consumer, (byte) 0);
                    l = new SourceObservable(emitter, 5);
                }
                return l;
            }
            default: {
                SourceObservable l;
                if (this.config.closed) {
                    l = Observable4.just(DefaultItem.INSTANCE);
                } else {
                    ProcessEmitter emitter = new ProcessEmitter(this.config, timeoutSource, this, obj, consumer, '\u0000');
                    l = new SourceObservable(emitter, 5);
                }
                return l;
            }
        }
    }

    @Override
    public final Object execute(OperationRequest request) {
        switch (kind) {
            case 0:
                return removeAppliedFiltersByIds(request);
            case 1:
                return removeAppliedFilterById(request);
            case 2:
                return applyFilter(request);
            case 3:
                return removeAppliedFilters();
            default:
                return applyFilters(request);
        }
    }

    public Boolean removeAppliedFilters() {
        LensCore lensConfig = this.config;
        Boolean bool = Boolean.FALSE;
        boolean empty = this.listeners.isEmpty();
        long start = !empty ? this.clock.now(TimeUnit.MILLISECONDS) : 0L;
        boolean closed = lensConfig.closed;
        LensSession lensSession = lensConfig.session;
        Boolean result;
        if (!closed) {
            ThreadSession threadSession = (ThreadSession) ((Lazy) lensSession.coreHolder).getValue();
            if (threadSession.threadId != Thread.currentThread().getId()) {
                throw new IllegalStateException(LayoutUtilsKt.appendLongAndChar(app.camera2.ArrayTools.builderOf("Called on a thread with id ["), threadSession.threadId, ']'));
            }
            LSCoreManagerWrapper coreManager = threadSession.coreManager;
            LensSession.bind(lensSession, coreManager);
            boolean hasLens = coreManager.hasLens();
            boolean removed = false;
            if (hasLens) {
                Logger2[] tags = LogTags.loggers;
                Logger2.logWarn("DefaultFilterApplicator");
                DefaultFilterApplicator defaultFilterApplicator = this.applicator;
                Set noLenses = Collections.emptySet();
                ReentrantLock lock = defaultFilterApplicator.lock;
                lock.lock();
                try {
                    defaultFilterApplicator.appliedLensIds = noLenses;
                } finally {
                    lock.unlock();
                }
                coreManager.removeAppliedLenses();
                this.applicator.stateHolder.dispatch(EmptyCache.INSTANCE);
                removed = true;
            } else {
                Logger2[] tags = LogTags.loggers;
                Logger2.logWarn("DefaultFilterApplicator");
            }
            result = removed;
        } else {
            result = null;
        }
        if (result != null) {
            bool = result;
        }
        // Report how long the operation took to every registered listener.
        if (!empty) {
            long elapsed = this.clock.now(TimeUnit.MILLISECONDS) - start;
            for (RunningStatistics listener : (CopyOnWriteArrayList<RunningStatistics>) this.listeners) {
                listener.addValue(elapsed);
            }
        }
        return bool;
    }

    public Unit removeAppliedFilterById(Object obj) {
        LensCore lensConfig = this.config;
        Unit unitValue = Unit.INSTANCE;
        boolean empty = this.listeners.isEmpty();
        long start = !empty ? this.clock.now(TimeUnit.MILLISECONDS) : 0L;
        boolean closed = lensConfig.closed;
        LensSession lensSession = lensConfig.session;
        Unit result;
        if (!closed) {
            ThreadSession threadSession = (ThreadSession) ((Lazy) lensSession.coreHolder).getValue();
            if (threadSession.threadId != Thread.currentThread().getId()) {
                throw new IllegalStateException(LayoutUtilsKt.appendLongAndChar(app.camera2.ArrayTools.builderOf("Called on a thread with id ["), threadSession.threadId, ']'));
            }
            LSCoreManagerWrapper coreManager = threadSession.coreManager;
            LensSession.bind(lensSession, coreManager);
            NonEmptyString lensId = (NonEmptyString) obj;
            DefaultFilterApplicator.removeLens(this.applicator, coreManager, lensId);
            result = unitValue;
        } else {
            result = null;
        }
        if (result != null) {
            unitValue = result;
        }
        if (!empty) {
            long elapsed = this.clock.now(TimeUnit.MILLISECONDS) - start;
            for (RunningStatistics listener : (CopyOnWriteArrayList<RunningStatistics>) this.listeners) {
                listener.addValue(elapsed);
            }
        }
        return unitValue;
    }

    public Boolean applyFilter(Object obj) {
        LensCore lensConfig = this.config;
        Boolean bool = Boolean.FALSE;
        boolean empty = this.listeners.isEmpty();
        long start = !empty ? this.clock.now(TimeUnit.MILLISECONDS) : 0L;
        boolean closed = lensConfig.closed;
        LensSession lensSession = lensConfig.session;
        Boolean result;
        if (!closed) {
            ThreadSession threadSession = (ThreadSession) ((Lazy) lensSession.coreHolder).getValue();
            if (threadSession.threadId != Thread.currentThread().getId()) {
                throw new IllegalStateException(LayoutUtilsKt.appendLongAndChar(app.camera2.ArrayTools.builderOf("Called on a thread with id ["), threadSession.threadId, ']'));
            }
            LSCoreManagerWrapper coreManager = threadSession.coreManager;
            LensSession.bind(lensSession, coreManager);
            Pair2 pair = (Pair2) obj;
            LensRequest request = (LensRequest) pair.first;
            LensSource source = (LensSource) pair.second;
            BaseModel location = source.location;
            boolean isFile = location instanceof FileSource;
            boolean applied = true;
            if (isFile) {
                LensCoreFactory.applyLens(request, this.applicator, source, coreManager, EmptyBytes.toPath((FileSource) location));
            } else if (location instanceof ContentUri) {
                LensCoreFactory.applyLens(request, this.applicator, source, coreManager, ((ContentUri) location).getUri());
            } else {
                Logger2[] tags = LogTags.loggers;
                Objects.toString(request);
                Objects.toString(location);
                applied = false;
                Logger2.logWarn("DefaultFilterApplicator");
            }
            result = applied;
        } else {
            result = null;
        }
        if (result != null) {
            bool = result;
        }
        if (!empty) {
            long elapsed = this.clock.now(TimeUnit.MILLISECONDS) - start;
            for (RunningStatistics listener : (CopyOnWriteArrayList<RunningStatistics>) this.listeners) {
                listener.addValue(elapsed);
            }
        }
        return bool;
    }

    public Object applyFilters(Object obj) {
        LensCore lensConfig = this.config;
        Object defaultValue = DefaultItem.INSTANCE;
        boolean empty = this.listeners.isEmpty();
        long start = !empty ? this.clock.now(TimeUnit.MILLISECONDS) : 0L;
        boolean closed = lensConfig.closed;
        LensSession lensSession = lensConfig.session;
        Object result;
        if (!closed) {
            ThreadSession threadSession = (ThreadSession) ((Lazy) lensSession.coreHolder).getValue();
            if (threadSession.threadId != Thread.currentThread().getId()) {
                throw new IllegalStateException(LayoutUtilsKt.appendLongAndChar(app.camera2.ArrayTools.builderOf("Called on a thread with id ["), threadSession.threadId, ']'));
            }
            LSCoreManagerWrapper coreManager = threadSession.coreManager;
            LensSession.bind(lensSession, coreManager);
            LinkedHashMap responses = (LinkedHashMap) ((Pair2) obj).second;
            ArrayList list = new ArrayList(responses.size());
            CombinedLensDescriptor.Builder builder = CombinedLensDescriptor.newBuilder();
            for (Map.Entry entry : (Set<Map.Entry>) responses.entrySet()) {
                LensRequest key = (LensRequest) entry.getKey();
                LensSource value = (LensSource) entry.getValue();
                BaseModel location = value.location;
                String path;
                if (location instanceof FileSource) {
                    path = EmptyBytes.toPath((FileSource) location);
                } else if (location instanceof ContentUri) {
                    path = ((ContentUri) location).getUri();
                } else {
                    path = null;
                }
                if (path != null) {
                    LensRequest previous = (LensRequest) (list.isEmpty() ? null : ListHelper.getFromEnd(1, list));
                    if (previous != null && previous.applicationStrategy != key.applicationStrategy) {
                        String message = "All requests must have same `applicationStrategy` value! " + previous + " and " + key + " are different!";
                        throw new IllegalArgumentException(message.toString());
                    }
                    list.add(key);
                    DefaultFilterApplicator applicator = this.applicator;
                    NullChecks.checkExpressionNotNull(builder, "combinedLensesBuilder");
                    LensFormat format = value.archive ? LensFormat.ARCHIVE : LensFormat.DIRECTORY;
                    LensEventAdapter callback = new LensEventAdapter(4, key, applicator);
                    builder.withLens(key.lensId.text, path, format, callback);
                }
            }
            if (list.isEmpty()) {
                Logger2[] tags = LogTags.loggers;
                Logger2.logWarn("DefaultFilterApplicator");
                result = DefaultItem.INSTANCE;
            } else {
                DefaultFilterApplicator applicator = this.applicator;
                HashSet set = new HashSet(list.size());
                for (LensRequest request : (ArrayList<LensRequest>) list) {
                    set.add(request.lensId.text);
                }
                ReentrantLock lock = applicator.lock;
                lock.lock();
                try {
                    applicator.appliedLensIds = set;
                } finally {
                    lock.unlock();
                }
                Logger2[] tags = LogTags.loggers;
                list.size();
                responses.size();
                Logger2.logWarn("DefaultFilterApplicator");
                EventDispatcher dispatcher = this.applicator.stateHolder;
                {
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    long now = Clocks.Text.now(unit, "timeUnit", unit);
                    NullChecks.checkParameterNotNull(TimeUnit.NANOSECONDS, "timeUnit");
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    dispatcher.dispatch(new LensesApplying(list, elapsedRealtimeNanos, now));
                }
                CombinedLensDescriptor descriptor = builder.build();
                list.toString();
                Logger2.logWarn("DefaultFilterApplicator");
                // Strategy 3 on any request waits for loading; otherwise strategy 2 applies asynchronously.
                done: {
                    noneWhenLoaded: {
                        if (!list.isEmpty()) {
                            Iterator iterator = list.iterator();
                            do {
                                if (!iterator.hasNext()) {
                                    break noneWhenLoaded;
                                }
                            } while (((LensRequest) iterator.next()).applicationStrategy != 3);
                            coreManager.applyLensesWhenLoaded(descriptor);
                            break done;
                        }
                    }
                    if (((LensRequest) CollectionUtils.first(list)).applicationStrategy == 2) {
                        coreManager.applyLensesAsync(descriptor);
                    } else {
                        coreManager.applyLenses(descriptor);
                    }
                }
                for (LensRequest request : (ArrayList<LensRequest>) list) {
                    request.listener.getClass();
                }
                LensListenerAdapter cache = this.applicator.cache;
                Set<Map.Entry> entries = responses.entrySet();
                NullChecks.checkExpressionNotNull(entries, "responses.entries");
                int capacity = SharedUtils.calculateCapacity(entries.size());
                int i = capacity < 16 ? 16 : capacity;
                LinkedHashMap map = new LinkedHashMap(i);
                for (Map.Entry entry : entries) {
                    NullChecks.checkExpressionNotNull(entry, "(key, value)");
                    LensRequest key = (LensRequest) entry.getKey();
                    LensSource value = (LensSource) entry.getValue();
                    String lensId = key.lensId.text;
                    Set<LensSource> singleton = Collections.singleton(value);
                    NullChecks.checkExpressionNotNull(singleton, "singleton(element)");
                    map.put(lensId, singleton);
                }
                cache.getClass();
                if (!map.isEmpty()) {
                    synchronized (cache) {
                        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                            String key = (String) entry.getKey();
                            Collection value = (Set) entry.getValue();
                            if (!value.isEmpty()) {
                                Set existing = (Set) ((ConcurrentHashMap) cache.delegate).get(key);
                                ((ConcurrentHashMap) cache.delegate).put(key, existing != null ? CollectionOps.union(existing, value) : CollectionUtils.toSet(value));
                            }
                        }
                    }
                }
                result = list;
            }
        } else {
            result = null;
        }
        if (result != null) {
            defaultValue = result;
        }
        if (!empty) {
            long elapsed = this.clock.now(TimeUnit.MILLISECONDS) - start;
            for (RunningStatistics listener : (CopyOnWriteArrayList<RunningStatistics>) this.listeners) {
                listener.addValue(elapsed);
            }
        }
        return defaultValue;
    }

    public Set removeAppliedFiltersByIds(Object obj) {
        LensCore lensConfig = this.config;
        Set defaultValue = Collections.emptySet();
        boolean empty = this.listeners.isEmpty();
        long start = !empty ? this.clock.now(TimeUnit.MILLISECONDS) : 0L;
        boolean closed = lensConfig.closed;
        LensSession lensSession = lensConfig.session;
        Set set;
        if (!closed) {
            ThreadSession threadSession = (ThreadSession) ((Lazy) lensSession.coreHolder).getValue();
            if (threadSession.threadId != Thread.currentThread().getId()) {
                throw new IllegalStateException(LayoutUtilsKt.appendLongAndChar(app.camera2.ArrayTools.builderOf("Called on a thread with id ["), threadSession.threadId, ']'));
            }
            LSCoreManagerWrapper coreManager = threadSession.coreManager;
            LensSession.bind(lensSession, coreManager);
            set = (Set) obj;
            for (NonEmptyString lensId : (Set<NonEmptyString>) set) {
                DefaultFilterApplicator.removeLens(this.applicator, coreManager, lensId);
            }
        } else {
            set = null;
        }
        if (set != null) {
            defaultValue = set;
        }
        if (!empty) {
            long elapsed = this.clock.now(TimeUnit.MILLISECONDS) - start;
            for (RunningStatistics listener : (CopyOnWriteArrayList<RunningStatistics>) this.listeners) {
                listener.addValue(elapsed);
            }
        }
        return defaultValue;
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 0:
                return "Operation[name: DefaultFilterApplicator#removeAppliedFiltersByIds, defaultValue: " + Collections.emptySet() + ", trace: " + true + "]";
            case 1:
                return StringUtils.appendAndBuild(new StringBuilder("Operation[name: DefaultFilterApplicator#removeAppliedFilterById, defaultValue: "), Unit.INSTANCE, ", trace: true]");
            case 2:
                return "Operation[name: DefaultFilterApplicator#applyFilter, defaultValue: " + Boolean.FALSE + ", trace: " + true + "]";
            case 3:
                return "Operation[name: DefaultFilterApplicator#removeAppliedFilters, defaultValue: " + Boolean.FALSE + ", trace: " + true + "]";
            default:
                return "Operation[name: DefaultFilterApplicator#applyFilters, defaultValue: " + DefaultItem.INSTANCE + ", trace: " + true + "]";
        }
    }

    /** The operation as the input transformer its users hand it on as: timeout is withTimeout. */
    @Override
    public final Observable3 timeout(long duration, TimeUnit unit) {
        return withTimeout(duration, unit);
    }

    /** The input transformer's execute step is submit. */
    @Override
    public final Observable4 execute(Object input, ValueProvider3 sink, GroupRepositoryProvider action) {
        return submit(input, sink, action);
    }

    /** The input transformer's direct steps run the operation on the input, as call does. */
    @Override
    public final Object invoke(EmptySingleton input) {
        return call(input);
    }

    @Override
    public final Object process(Object input) {
        return call(input);
    }

    public final Observable3 withTimeout(long timeout, TimeUnit timeUnit) {
        switch (kind) {
            case 0: {
                NullChecks.checkParameterNotNull(timeUnit, "timeUnit");
                OperationStatisticsAction handler = new OperationStatisticsAction(this);
                return new Disposer(handler, 2).chain(new InterpolatingSeekMap(timeout, timeUnit, this, 2));
            }
            case 1: {
                NullChecks.checkParameterNotNull(timeUnit, "timeUnit");
                HintsProcessor processor = new HintsProcessor(this, 20);
                return new Disposer(processor, 2).chain(new InterpolatingSeekMap(timeout, timeUnit, this, 4));
            }
            case 2: {
                NullChecks.checkParameterNotNull(timeUnit, "timeUnit");
                HintsProcessor processor = new HintsProcessor(this, 14);
                return new Disposer(processor, 2).chain(new TimeoutHandler(timeout, timeUnit, this, 3));
            }
            case 3: {
                NullChecks.checkParameterNotNull(timeUnit, "timeUnit");
                LensListenerAdapter adapter = new LensListenerAdapter(this, 9);
                return new Disposer(adapter, 2).chain(new InterpolatingSeekMap(timeout, timeUnit, this, 17));
            }
            default: {
                NullChecks.checkParameterNotNull(timeUnit, "timeUnit");
                LensListenerAdapter adapter = new LensListenerAdapter(this, 25);
                return new Disposer(adapter, 2).chain(new InterpolatingSeekMap(timeout, timeUnit, this, 27));
            }
        }
    }
}
