/*
 * Keeps a Store's ordered lens layers (LayerRecord) and data entries (DataRecord), and kind picks
 * which single operation execute, invoke and process perform on core. Adding runs through
 * refreshLayers and applyLayers: the input is merged with what is stored, excluded layers are
 * dropped, the rest is sorted and renumbered, both stored collections are replaced, and the
 * Store's applier then decides which ids stay. Removals go through the Store's remover or
 * unloader, and EmptyCache is emitted on store.events once no records remain. Every write section
 * first gives up the calling thread's read holds, because a read lock cannot be upgraded, and
 * takes them back before the write lock is released. execute wraps the same operations in
 * observables built from suppliers and the Store's transformers.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.internal.InternalErrors.ErrorCode;
import kotlin.Unit;
import time.Text;
import android.os.SystemClock;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class LensLayerStore implements InputTransformer {
    /**
     * Selects the operation in every switch below. Kinds 0 to 5 have their own branches, and any
     * other value takes the default branch.
     */
    public final int kind;
    /**
     * Cast to Store in each numbered branch that uses it. The default branches of invoke and
     * process return it unchanged.
     */
    public final Object core;

    public LensLayerStore(Object core, int kind) {
        this.kind = kind;
        this.core = core;
    }



    /**
     * Only rejects a null unit. duration is ignored, and every kind returns the same
     * EmptyObservable.INSTANCE.
     */
    @Override
    public final Observable3 timeout(long duration, TimeUnit unit) {
        switch (kind) {
            case 0: {

                Intrinsics.checkNotNullParameter(unit, "timeUnit");
                return EmptyObservable.INSTANCE;
            }
            case 1: {

                Intrinsics.checkNotNullParameter(unit, "timeUnit");
                return EmptyObservable.INSTANCE;
            }
            case 2: {

                Intrinsics.checkNotNullParameter(unit, "timeUnit");
                return EmptyObservable.INSTANCE;
            }
            case 3: {

                Intrinsics.checkNotNullParameter(unit, "timeUnit");
                return EmptyObservable.INSTANCE;
            }
            case 4: {

                Intrinsics.checkNotNullParameter(unit, "timeUnit");
                return EmptyObservable.INSTANCE;
            }
            case 5: {

                Intrinsics.checkNotNullParameter(unit, "timeUnit");
                return EmptyObservable.INSTANCE;
            }
            default: {

                Intrinsics.checkNotNullParameter(unit, "timeUnit");
                return EmptyObservable.INSTANCE;
            }
        }
    }

    /**
     * The type of o depends on kind: a LensRequest for 0, a List of LensRequest for 1, a
     * NonEmptyString id for 2, unused for 3, a Set for 4, and a List of handlers for 5.
     */
    @Override
    public final Observable4 execute(Object o, ValueProvider3 valueProvider, GroupRepositoryProvider groupProvider) {
        switch (kind) {
            case 0: {
                LensRequest request = (LensRequest) o;
                Intrinsics.checkNotNullParameter(request, "input");
                LensLayerStore layerStore = ((Store) core).layerStore;
                // A single request becomes one LayerRecord, so it goes through the same list path as a
                // batch.
                List list = Collections.singletonList(new LayerRecord(request));
                Intrinsics.checkNotNullExpressionValue(list, "singletonList(element)");
                Store store = (Store) layerStore.core;
                // The supplier is given the Store's layerStore rather than this instance, so the
                // list work runs on that instance's methods.
                LockedListSupplier supplier = new LockedListSupplier(store, layerStore, list);
                SourceObservable observable = new SourceObservable(supplier, 6);
                ResultMapper mapper = new ResultMapper(request, 0);
                return new HandlerWrapper(observable, mapper, 0);
            }
            case 1: {
                Iterable iterable = (List) o;
                Intrinsics.checkNotNullParameter(iterable, "input");
                LensLayerStore layerStore = ((Store) core).layerStore;
                // A plain Iterable has no size, so capacity comes from
                // CollectionUtils.sizeOrDefault. Each LensRequest becomes one LayerRecord, in
                // input order.
                ArrayList list = new ArrayList(CollectionUtils.sizeOrDefault(iterable));
                for (LensRequest request : (Iterable<LensRequest>) iterable) {
                    list.add(new LayerRecord(request));
                }
                return layerStore.transformAll(list, valueProvider, groupProvider);
            }
            case 2: {
                NonEmptyString lensId = (NonEmptyString) o;
                Intrinsics.checkNotNullParameter(lensId, "input");
                Store store = (Store) core;
                WriteLockedSupplier supplier = new WriteLockedSupplier(store, lensId, valueProvider, groupProvider);
                return new SourceObservable(supplier, 6);
            }
            case 3: {
                Store store = (Store) core;
                // Kind 3 ignores both o and valueProvider and passes only the Store and
                // groupProvider on.
                RemoveAllSupplier supplier = new RemoveAllSupplier(store, groupProvider);
                return new SourceObservable(supplier, 6);
            }
            case 4: {
                Set set = (Set) o;
                Intrinsics.checkNotNullParameter(set, "input");
                Store store = (Store) core;
                // Removal goes to the Store's remover. The write lock reaches it both through the
                // sink and through the action function.
                InputTransformer transformer = store.transformers.remover();
                ReentrantReadWriteLock.WriteLock lock = store.lock.writeLock();
                Intrinsics.checkNotNullExpressionValue(lock, "lock.writeLock()");
                LensDispatchFunction dispatch = new LensDispatchFunction(store, 16);
                SchedulerRef scheduler = Schedulers.DEFAULT;
                ProviderKind providerKind = ProviderKind.EMPTY_PROVIDER_D;
                return transformer.execute(set, new WriteLockedSink(lock, providerKind), new LensActionFunction(dispatch, lock));
            }
            case 5: {
                return transformAll((List) o, valueProvider, groupProvider);
            }
            default: {
                // The default kind passes this instance and both providers to ResolveCallable and
                // does not cast core.
                ResolveCallable bufferChecked = new ResolveCallable(valueProvider, groupProvider, this);
                return new SourceObservable(bufferChecked, 0);
            }
        }
    }

    /**
     * Routes to the matching branch of process and casts its result. Kind 2 returns Unit.INSTANCE,
     * kind 3 passes input on uncast, and the default returns core without touching it.
     */
    @Override
    public final Object invoke(EmptySingleton input) {
        switch (kind) {
            case 0:
                return (Boolean) process((LensRequest) (Object) input);
            case 1:
                return (List) process((List) (Object) input);
            case 2: {
                process((NonEmptyString) (Object) input);
                return Unit.INSTANCE;
            }
            case 3:
                return (Boolean) process(input);
            case 4:
                return (Set) process((Set) (Object) input);
            case 5:
                return refreshLayers((List) (Object) input);
            default:
                return core;
        }
    }
    @Override
    public final Object process(Object o) {
        switch (kind) {
            case 0: {
                LensRequest request = (LensRequest) o;
                Intrinsics.checkNotNullParameter(request, "input");
                LensLayerStore layerStore = ((Store) this.core).layerStore;
                List list = Collections.singletonList(new LayerRecord(request));
                Intrinsics.checkNotNullExpressionValue(list, "singletonList(element)");
                // refreshLayers returns only requests whose ids the applier kept, so the id check
                // below tells whether this request survived.
                ArrayList list1 = layerStore.refreshLayers(list);
                boolean z;
                // Returns true as soon as one returned request has the same id, and false when the
                // list is empty or nothing matches. For example, returned ids A and B with request
                // id B give true.
                if (!list1.isEmpty()) {
                    Iterator iterator = list1.iterator();
                    do {
                        if (!iterator.hasNext()) {
                            boolean z1 = false;
                            return z1;
                        }
                    } while (!Intrinsics.areEqual(((LensRequest) iterator.next()).id, request.id));
                    z = true;
                    return z;
                }
                z = false;
                return z;
            }
            case 1: {
                Iterable iterable = (List) o;
                Intrinsics.checkNotNullParameter(iterable, "input");
                LensLayerStore layerStore = ((Store) this.core).layerStore;
                ArrayList list = new ArrayList(CollectionUtils.sizeOrDefault(iterable));
                for (LensRequest request : (Iterable<LensRequest>) iterable) {
                    list.add(new LayerRecord(request));
                }
                // Same LayerRecord conversion as execute kind 1, but it runs at once through
                // refreshLayers and returns the accepted requests.
                return layerStore.refreshLayers(list);
            }
            case 2: {
                NonEmptyString lensId = (NonEmptyString) o;
                Intrinsics.checkNotNullParameter(lensId, "input");
                Store store = (Store) this.core;
                ReentrantReadWriteLock rwLock = store.lock;
                ReentrantReadWriteLock.ReadLock lock = rwLock.readLock();
                // A thread holding a ReentrantReadWriteLock read hold would block forever asking
                // for the write lock, so its read holds are counted and released first. A thread
                // that already owns the write lock simply locks again, and nothing is released.
                // For example, two read holds are released here and both are retaken in finally.
                int writeHoldCount = rwLock.getWriteHoldCount();
                int relockIndex = 0;
                int readHoldCount;
                if (writeHoldCount == 0) {
                    readHoldCount = rwLock.getReadHoldCount();
                } else {
                    readHoldCount = 0;
                }
                for (int unlockIndex = 0; unlockIndex < readHoldCount; unlockIndex++) {
                    lock.unlock();
                }
                ReentrantReadWriteLock.WriteLock writeLock = rwLock.writeLock();
                writeLock.lock();
                l1: {
                    try {
                        Set set = store.getRecords();
                        // Removal happens only if some stored record's context equals lensId.
                        // Otherwise the loop breaks out of l1 and nothing changes.
                        if (!set.isEmpty()) {
                            Iterator iterator = set.iterator();
                            do {
                                if (!iterator.hasNext()) {
                                    break l1;
                                }
                            } while (!Intrinsics.areEqual(((LayerRecord) iterator.next()).context, lensId));
                            Set singleton = Collections.singleton(lensId);
                            Intrinsics.checkNotNullExpressionValue(singleton, "singleton(element)");
                            // The record leaves the Store before the unloader is told about
                            // lensId. EmptyCache is emitted only when that removal left no
                            // records.
                            Store.removeByIds(store, singleton);
                            store.transformers.unloader().process(lensId);
                            if (store.getRecords().isEmpty()) {
                                store.events.emit(EmptyCache.INSTANCE);
                            }
                        }
                    } finally {
                        // Read holds are retaken before the write lock is released, a downgrade
                        // ReentrantReadWriteLock allows. No other writer can get in between, and
                        // the caller ends up holding exactly what it held on entry.
                        for (; relockIndex < readHoldCount; relockIndex++) {
                            lock.lock();
                        }
                        writeLock.unlock();
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Store store = (Store) this.core;
                ReentrantReadWriteLock rwLock = store.lock;
                ReentrantReadWriteLock.ReadLock lock = rwLock.readLock();
                int writeHoldCount = rwLock.getWriteHoldCount();
                int relockIndex = 0;
                int readHoldCount;
                if (writeHoldCount == 0) {
                    readHoldCount = rwLock.getReadHoldCount();
                } else {
                    readHoldCount = 0;
                }
                for (int unlockIndex = 0; unlockIndex < readHoldCount; unlockIndex++) {
                    lock.unlock();
                }
                ReentrantReadWriteLock.WriteLock writeLock = rwLock.writeLock();
                writeLock.lock();
                try {
                    Iterable iterable = store.getRecords();
                    // The HashSet collapses records that share a context, so each id reaches the
                    // remover once.
                    HashSet ids = new HashSet();
                    for (LayerRecord record : (Iterable<LayerRecord>) iterable) {
                        ids.add(record.context);
                    }
                    // The remover decides which ids actually go, and only those are dropped from
                    // the Store. The result is true when at least one was removed.
                    Collection collection = (Set) store.transformers.remover().process(ids);
                    Store.removeByIds(store, collection);
                    if (store.getRecords().isEmpty()) {
                        store.events.emit(EmptyCache.INSTANCE);
                    }
                    return !collection.isEmpty();
                } finally {
                    for (; relockIndex < readHoldCount; relockIndex++) {
                        lock.lock();
                    }
                    writeLock.unlock();
                }
            }
            case 4: {
                Set set = (Set) o;
                Intrinsics.checkNotNullParameter(set, "input");
                Store store = (Store) this.core;
                ReentrantReadWriteLock rwLock = store.lock;
                ReentrantReadWriteLock.ReadLock lock = rwLock.readLock();
                int writeHoldCount = rwLock.getWriteHoldCount();
                int relockIndex = 0;
                int readHoldCount;
                if (writeHoldCount == 0) {
                    readHoldCount = rwLock.getReadHoldCount();
                } else {
                    readHoldCount = 0;
                }
                for (int unlockIndex = 0; unlockIndex < readHoldCount; unlockIndex++) {
                    lock.unlock();
                }
                ReentrantReadWriteLock.WriteLock writeLock = rwLock.writeLock();
                writeLock.lock();
                Set result;
                try {
                    // Unlike kind 3, the ids come from the caller. The Set the remover returns,
                    // not the input, is what gets removed and returned.
                    result = (Set) store.transformers.remover().process(set);
                    Store.removeByIds(store, result);
                    if (store.getRecords().isEmpty()) {
                        store.events.emit(EmptyCache.INSTANCE);
                    }
                } finally {
                    for (; relockIndex < readHoldCount; relockIndex++) {
                        lock.lock();
                    }
                    writeLock.unlock();
                }
                // result is assigned inside try. If the remover throws, finally still restores the
                // locks and the exception propagates without a return value.
                return result;
            }
            case 5:
                return refreshLayers((List) o);
            default:
                return this.core;
        }
    }
    /**
     * Only checks input and wraps a LockedListSupplier over this instance and the list. The Store
     * is not read or written in this method.
     */
    public SourceObservable transformAll(List input, ValueProvider3 valueProvider, GroupRepositoryProvider groupProvider) {
        Intrinsics.checkNotNullParameter(input, "input");
        Store store = (Store) this.core;
        LockedListSupplier supplier = new LockedListSupplier(store, this, input);
        return new SourceObservable(supplier, 6);
    }
    /**
     * Under the write lock, stores input merged with existing entries through applyLayers,
     * publishes link-originated requests, and asks the applier which tasks to keep. It then drops
     * stored entries whose ids the applier left out and returns the kept requests from input. For
     * example, with stored A and input B, if the applier returns only B, A is removed and the
     * result holds B.
     */
    public ArrayList refreshLayers(List input) {
        Intrinsics.checkNotNullParameter(input, "input");
        Store store = (Store) this.core;
        ReentrantReadWriteLock rwLock = store.lock;
        ReentrantReadWriteLock.ReadLock lock = rwLock.readLock();
        int writeHoldCount = rwLock.getWriteHoldCount();
        int relockIndex = 0;
        int readHoldCount;
        if (writeHoldCount == 0) {
            readHoldCount = rwLock.getReadHoldCount();
        } else {
            readHoldCount = 0;
        }
        for (int unlockIndex = 0; unlockIndex < readHoldCount; unlockIndex++) {
            lock.unlock();
        }
        ReentrantReadWriteLock.WriteLock writeLock = rwLock.writeLock();
        writeLock.lock();
        try {
            // applyLayers runs first so that the applier sees the whole merged and renumbered
            // list, including entries that were already stored.
            ArrayList list = applyLayers(input);
            publishUpdate(list);
            InputTransformer transformer = store.transformers.applier();
            ArrayList list1 = new ArrayList(list.size());
            // Each stored handler becomes its task, which carries the new LayerPosition, before it
            // goes to the applier.
            for (BaseRequestHandler handler : (ArrayList<BaseRequestHandler>) list) {
                list1.add(handler.createTask());
            }
            // The applier runs while the write lock is held, so no other write section on this
            // Store can interleave with the store, apply and prune steps.
            List list2 = (List) transformer.process(list1);
            storeLayerIds(list, list2);
            // Ids come from list2, and the returned requests are built by createTask on input's
            // handlers, not on the renumbered copies.
            return retainMatching(list2, input);
        } finally {
            for (; relockIndex < readHoldCount; relockIndex++) {
                lock.lock();
            }
            writeLock.unlock();
        }
    }
    /**
     * Emits one LensRequestsEvent on store.events for all LayerRecords whose request origin is a
     * LinkAction. DataRecords and other origins are skipped, and nothing is emitted when none
     * qualify.
     */
    public void publishUpdate(ArrayList list) {
        Store store = (Store) this.core;
        ArrayList records = new ArrayList();
        for (Object o : list) {
            if (o instanceof LayerRecord) {
                records.add(o);
            }
        }
        ArrayList requests = new ArrayList();
        for (LayerRecord record : (ArrayList<LayerRecord>) records) {
            LensRequest request = record.request;
            if (!(request.origin instanceof LinkAction)) {
                request = null;
            }
            if (request != null) {
                requests.add(request);
            }
        }
        if (!requests.isEmpty()) {
            PublishRelay disposables = store.events;
            TimeUnit unit = TimeUnit.MILLISECONDS;
            long timeoutMillis = Text.durationMillis(unit, "timeUnit", unit);
            Intrinsics.checkNotNullParameter(TimeUnit.NANOSECONDS, "timeUnit");
            // The event is stamped with SystemClock.elapsedRealtimeNanos, a monotonic clock that
            // keeps counting through deep sleep, along with the value from Text.durationMillis.
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            disposables.onNext(new LensRequestsEvent(requests, elapsedRealtimeNanos, timeoutMillis));
        }
    }
    /**
     * Passes to removeByIds the contexts of list's handlers minus the ids of list1, the applier's
     * output. For example, contexts A, B and C with returned ids A and C leave B to be removed.
     */
    public void storeLayerIds(ArrayList list, List list1) {
        Store store = (Store) this.core;
        ArrayList ids = new ArrayList(list.size());
        for (BaseRequestHandler handler : (ArrayList<BaseRequestHandler>) list) {
            ids.add(handler.context);
        }
        HashSet idSet = new HashSet();
        Iterator iterator = list1.iterator();
        while (iterator.hasNext()) {
            idSet.add(((LensRequest) iterator.next()).id);
        }
        Store.removeByIds(store, CollectionUtils.minus(ids, idSet));
    }




    /**
     * requests supplies only ids. The result keeps, in layers' order, the task of each handler in
     * layers whose id is among them. For example, ids A and C with handlers for A, B and C give
     * the tasks for A and C.
     */
    public static ArrayList retainMatching(List requests, List layers) {
        HashSet ids = new HashSet();
        Iterator iterator = requests.iterator();
        while (iterator.hasNext()) {
            ids.add(((LensRequest) iterator.next()).id);
        }
        ArrayList matched = new ArrayList();
        Iterator iterator1 = layers.iterator();
        while (iterator1.hasNext()) {
            LensRequest request = ((BaseRequestHandler) iterator1.next()).createTask();
            if (!ids.contains(request.id)) {
                request = null;
            }
            if (request != null) {
                matched.add(request);
            }
        }
        return matched;
    }

    /**
     * Merges list with stored entries, drops excluded LayerRecords, sorts, gives positions 0, 1, 2
     * and so on, and replaces both stored collections under the write lock. It returns the same
     * handlers that are now stored, in sorted order.
     */
    public ArrayList applyLayers(List list) {
        Store store = (Store) this.core;
        ReentrantReadWriteLock rwLock = store.lock;
        Set set;
        l1:{
            l2:{
                // An input holding any LayerRecord replaces all stored Records, so only stored
                // DataRecords are merged with it. An empty or DataRecord-only input keeps both
                // stored kinds.
                if (!(list instanceof Collection) || !list.isEmpty()) {
                    Iterator iterator = list.iterator();
                    do {
                        if (!iterator.hasNext()) {
                            break l2;
                        }
                    } while (!((BaseRequestHandler) iterator.next() instanceof LayerRecord));
                    set = store.getDataRecords();
                    break l1;
                }
            }
            // Stored entries are read under the read lock. A thread that already owns the write
            // lock, as under refreshLayers, can still take it without blocking.
            ReentrantReadWriteLock.ReadLock lock = rwLock.readLock();
            lock.lock();
            LinkedHashSet set1;
            try {
                set1 = EnumValue.union(store.getRecords(), store.getDataRecords());
            } finally {
                lock.unlock();
            }
            set = set1;
        }
        // Both results are LinkedHashSets, so entries equal under equals appear once and iteration
        // follows insertion order.
        LinkedHashSet merged = EnumValue.union(set, list);
        LinkedHashSet unique = new LinkedHashSet(merged);
        Iterator iterator = unique.iterator();
        int relockIndex = 0;
        int removed = 0;
        while (iterator.hasNext()) {
            BaseRequestHandler handler = (BaseRequestHandler) iterator.next();
            Intrinsics.checkNotNullParameter(handler, "it");
            // Only LayerRecords whose context is in store.excludedIds are dropped. DataRecords
            // pass even when their context is excluded.
            if (handler instanceof LayerRecord && store.excludedIds.contains(handler.context)) {
                iterator.remove();
                removed = 1;
            }
        }
        // A single warning is logged when one or more entries were dropped, whatever their number.
        if (removed != 0) {
            Logger2[] loggers = LogTags.loggers;
            list.toString();
            unique.toString();
            Logger2.logWarn("LensLayerLensCoreTransformer");
        }
        GroupRepositoryProvider[] selectors = {Constants.LAYER_REQUEST_PRIORITY, Constants.LAYER_REQUEST_COUNT};
        // The order comes from a SelectorComparator built from LAYER_REQUEST_PRIORITY and
        // LAYER_REQUEST_COUNT, in that order.
        List sorted = CollectionUtils.sortedWith(unique, new SelectorComparator(selectors, 1));
        ArrayList layers = new ArrayList(sorted.size());
        Iterator sortedIterator = sorted.iterator();
        int index = 0;
        while (sortedIterator.hasNext()) {
            Object o = sortedIterator.next();
            int nextIndex = index + 1;
            // index turns negative only after it wraps past Integer.MAX_VALUE. That case is
            // reported as an ArithmeticException instead of producing a negative position.
            if (index < 0) {
                throw new ArithmeticException("Index overflow has happened.");
            }
            BaseRequestHandler handler = (BaseRequestHandler) o;
            // Each entry gets a fresh copy of its task with LayerPosition(1, index). Three sorted
            // entries get (1, 0), (1, 1) and (1, 2), whatever positions they had before.
            LensRequest request = LensRequest.copy(handler.createTask(), null, new LayerPosition(1, index), 3519);
            BaseRequestHandler handler1;
            if (handler instanceof LayerRecord) {
                handler1 = new LayerRecord(request);
            } else {
                if (!(handler instanceof DataRecord)) {
                    // Only LayerRecord and DataRecord can be stored. Any other handler type aborts
                    // before the store is modified.
                    throw new ErrorCode(7);
                }
                // A DataRecord keeps its data, and only its request is replaced by the renumbered
                // copy.
                EmptyBytes data = ((DataRecord) handler).data;
                handler1 = new DataRecord(request, data);
            }
            layers.add(handler1);
            index = nextIndex;
        }
        AbstractCollection records = store.records;
        AbstractCollection others = store.dataRecords;
        ReentrantReadWriteLock.ReadLock lock = rwLock.readLock();
        int readHoldCount;
        // Under refreshLayers this thread already owns the write lock, so no read holds are
        // released here and the write lock is taken reentrantly.
        if (rwLock.getWriteHoldCount() == 0) {
            readHoldCount = rwLock.getReadHoldCount();
        } else {
            readHoldCount = 0;
        }
        for (int unlockIndex = 0; unlockIndex < readHoldCount; unlockIndex++) {
            lock.unlock();
        }
        ReentrantReadWriteLock.WriteLock writeLock = rwLock.writeLock();
        writeLock.lock();
        try {
            // Both collections are cleared and refilled inside one write section, so no thread
            // holding the read lock sees one updated and the other stale.
            others.clear();
            records.clear();
            for (BaseRequestHandler handler : (ArrayList<BaseRequestHandler>) layers) {
                if (handler instanceof LayerRecord) {
                    records.add(handler);
                    continue;
                }
                if (handler instanceof DataRecord) {
                    others.add(handler);
                }
            }
        } finally {
            for (; relockIndex < readHoldCount; relockIndex++) {
                lock.lock();
            }
            writeLock.unlock();
        }
        // The returned list is in sorted order and holds the same objects just placed into records
        // and dataRecords.
        return layers;
    }
}
