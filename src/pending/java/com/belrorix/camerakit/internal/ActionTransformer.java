/*
 * Turns lens actions into observables against a shared Store, and filters holders by the lens ids
 * that the store records. a_6 first adds the action's lens id to lensIds. It then handles AddLens
 * by querying the lens repository, unless that id is already applied, and RemoveLens by running
 * the layer controller's execute for that id under the store's write lock. test drops holders tied
 * to any recorded id, as well as lens events and the empty cache, so ids recorded in a_6 decide
 * what later filtering passes.
 */
package com.belrorix.camerakit.internal;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class ActionTransformer implements wq_2, Predicate {

    public final Store lensCore;

    public ActionTransformer(Store lensCore) {
        this.lensCore = lensCore;
    }

    @Override
    public Object a_6(Object item) {
        AbstractSource abstractSource = (AbstractSource) item;

        Intrinsics.G(abstractSource, "action");

        Store repko = lensCore;
        // The id is recorded before the type checks, so an AddLens that is already applied, or an
        // unknown action that throws, still leaves its id in lensIds.
        repko.lensIds.add(abstractSource.create());

        if (abstractSource instanceof AddLens) {
            Set appliedLenses = repko.appliedLenses();

            // Applying a lens that is already applied only logs a warning and yields
            // EmptyObservable.INSTANCE.
            if (!appliedLenses.isEmpty()) {
                Iterator it = appliedLenses.iterator();

                while (it.hasNext()) {
                    AppliedLens appliedLens = (AppliedLens) it.next();
                    if (Intrinsics.v(appliedLens.lensId, abstractSource.create())) {
                        MediaUtils[] loggers = ErrorReporterHolder.loggers;
                        Logger2.logWarn("LensLayerLensCoreTransformer");
                        return EmptyObservable.INSTANCE;
                    }
                }
            }

            // LensIdCriteria narrows the query to this action's id; the two LensActionCallback
            // instances differ only in their last argument: 1 for the handler wrapper, 0 for the
            // dispatch operator.
            LensQuery query = repko.lensRepository.query(new LensIdCriteria(abstractSource.create()));
            return new ObservableDispatchOperator(
                    new HandlerWrapper(new SourceMapping(query, DefaultItem.DEFAULT), new LensActionCallback(repko, abstractSource, 1), 1).toObservable(),
                    new LensActionCallback(repko, abstractSource, 0),
                    6
            );
        }

        if (abstractSource instanceof RemoveLens) {
            // One flag shared by LandmarkersService and Triple for this removal only.
            AtomicBoolean atomicBolas = new AtomicBoolean();
            LayerController layerController = repko.layerProvider.get();
            NonEmptyString lensId = abstractSource.create();
            // The same write lock is given to both WriteLockedSink and LockedAction, so the sink
            // and the removal action guard with one lock.
            ReentrantReadWriteLock.WriteLock lock = repko.lock.writeLock();
            Intrinsics.E(lock, "lock.writeLock()");
            LandmarkersService landmarkersService = new LandmarkersService(repko, abstractSource, atomicBolas);
            SharedResource sharedResource = SharedResources.DEFAULT;
            ProviderKind providerKind = ProviderKind.EMPTY_PROVIDER_D;
            return layerController
                    .execute(
                            lensId,
                            new WriteLockedSink(lock, providerKind),
                            new LockedAction(landmarkersService, lock)
                    )
                    .toObservable()
                    .withAction(new Triple(repko, abstractSource, atomicBolas));
        }

        // Any action that is neither AddLens nor RemoveLens ends here with error code 7.
        throw new InternalErrors.ErrorCode(7);
    }

    @Override
    public boolean test(Object holder1) {
        AbstractHolderBase holder = (AbstractHolderBase) holder1;
        Intrinsics.G(holder, "it");
        // Example: a LifecycleAware holder whose lensId was added in a_6 gives false; one with an
        // unrecorded id passes, unless it is a LensEvent or EmptyCache.INSTANCE.
        return (!(holder instanceof LifecycleAware) || !lensCore.lensIds.contains(((LifecycleAware) holder).lensId)) && !(holder instanceof LensEvent)
            && holder != EmptyCache.INSTANCE;
    }
}
