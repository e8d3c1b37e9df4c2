/*
 * Exposes lens filter streams, lens state and an event stream for one LensCore, and tracks which
 * lens ids are applied. The constructor adds a listener and a subscription to
 * lensCore.disposables, then builds a series of processors through SharedUtils.createProcessor,
 * each given this instance and an integer selector. The filter getters read the processors kept in
 * fields. removeLens updates both the wrapper and the applied-id set, and emits
 * EmptyCache.INSTANCE on the event stream once the wrapper holds no lens.
 */
package com.belrorix.camerakit.internal;

import com.dalmenix.sdk.LSCoreManagerWrapper;

import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

public final class DefaultFilterApplicator implements FilterApplicator {
    /**
     * Starts as the immutable Collections.EMPTY_SET, so a change must replace the field rather
     * than edit the set in place; replacements happen under lock.
     */
    public Set appliedLensIds;
    public final LensListenerAdapter cache;
    public final Object lensFilters;
    public final Object availableFilters;
    public final Object sceneFilters;
    public final LensCore lensCore;
    public final LensStateHolder scheduler;
    public final ReentrantLock lock;
    public final ResourceResolver2 filterRepository;
    public final Object appliedFilters;
    public final Object selectedFilters;
    public final Lazy stateLazy;
    public final EventDispatcher stateHolder;

    public DefaultFilterApplicator(LensCore lensCore, ResourceResolver2 filterRepository, LensStateHolder scheduler) {
        // lensCore is dereferenced a few lines below for its disposables, so it must be non-null.
        Preconditions.checkNotNull(lensCore, "lensCore");
        this.lensCore = lensCore;
        this.filterRepository = filterRepository;
        this.scheduler = scheduler;
        this.cache = new LensListenerAdapter(13);
        this.stateHolder = new EventDispatcher(null);
        this.lock = new ReentrantLock();
        this.appliedLensIds = java.util.Collections.EMPTY_SET;
        DisposableHolder lensCoreListener = new DisposableHolder(new RunnableDispatcher(this, 3), 1);
        // Both registrations go into lensCore's composite rather than a field here, so this class
        // keeps no handle of its own to them.
        CompositeDisposable disposables = lensCore.disposables;
        disposables.add(lensCoreListener);
        disposables.add(lensCore.subscribe(new LensDispatchFunction(this, 15)));

        this.lensFilters = SharedUtils.createProcessor(2, new LensCoreFactory(this));
        this.availableFilters = SharedUtils.createProcessor(2, new DefaultLensCoreProvider(this));
        SharedUtils.createProcessor(2, new LensCoreProvider(this, 10));
        SharedUtils.createProcessor(2, new LensCoreProvider(this, 9));
        SharedUtils.createProcessor(2, new LensCoreProvider(this, 7));
        SharedUtils.createProcessor(2, new LensCoreProvider(this, 0));
        SharedUtils.createProcessor(2, new LensCoreProvider(this, 2));
        SharedUtils.createProcessor(2, new LensCoreProvider(this, 11));
        this.sceneFilters = SharedUtils.createProcessor(2, new LensCoreProvider(this, 8));
        this.appliedFilters = SharedUtils.createProcessor(2, new LensCoreProvider(this, 4));
        this.selectedFilters = SharedUtils.createProcessor(2, new LensCoreProvider(this, 3));
        SharedUtils.createProcessor(2, new LensCoreProvider(this, 5));
        SharedUtils.createProcessor(2, new LensCoreProvider(this, 6));
        this.stateLazy = new Lazy(new LensCoreProvider(this, 1));
    }

    @Override
    public final InputTransformer getAppliedFilters() {
        // The processors are stored as Object and cast to LazyValue on every read; each filter
        // getter follows this pattern with its own field.
        return (InputTransformer) ((LazyValue) this.appliedFilters).getValue();
    }

    @Override
    public final InputTransformer getSelectedFilters() {
        return (InputTransformer) ((LazyValue) this.selectedFilters).getValue();
    }

    @Override
    public final Observable3 getState() {
        return (Observable3) this.stateLazy.getValue();
    }

    @Override
    public final InputTransformer getAvailableFilters() {
        return (InputTransformer) ((LazyValue) this.availableFilters).getValue();
    }

    @Override
    public final InputTransformer getSceneFilters() {
        return (InputTransformer) ((LazyValue) this.sceneFilters).getValue();
    }

    @Override
    public final InputTransformer getLensFilters() {
        return (InputTransformer) ((LazyValue) this.lensFilters).getValue();
    }

    @Override
    public final Observable3 events() {
        // The same dispatcher that removeLens pushes EmptyCache.INSTANCE into.
        return this.stateHolder;
    }

    /**
     * Acts only when the wrapper reports a lens: the id is dropped from the local set first, then
     * from the wrapper. Without a lens it only logs a warning and changes nothing.
     */
    public static final void removeLens(DefaultFilterApplicator applicator, LSCoreManagerWrapper wrapper, NonEmptyString lensId) {
        if (wrapper.hasLens()) {
            String str = lensId.text;
            Logger2[] loggers = LogTags.loggers;
            Logger2.logWarn("DefaultFilterApplicator");
            applicator.removeAppliedLensId(str);
            wrapper.removeAppliedLensById(str);
            // Asked again after the removal, so the empty event is sent only when this call left
            // the wrapper with no lens; if others remain, nothing is emitted.
            if (!wrapper.hasLens()) {
                applicator.stateHolder.accept(EmptyCache.INSTANCE);
            }
            return;
        }
        Logger2[] loggers = LogTags.loggers;
        Logger2.logWarn("DefaultFilterApplicator");
    }

    /**
     * The contains check skips building a new set when str is absent, so an unknown or already
     * removed id leaves the field untouched.
     */
    public final void removeAppliedLensId(String str) {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (this.appliedLensIds.contains(str)) {
                this.appliedLensIds = EnumValue.minus(this.appliedLensIds, str);
            }
        } finally {
            // Released in finally so an exception from minus cannot leave the lock held.
            reentrantLock.unlock();
        }
    }
}
