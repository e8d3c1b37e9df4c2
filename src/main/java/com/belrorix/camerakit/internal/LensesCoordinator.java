// The camera SDK's lenses API while the lenses component is open (ComponentInitializer kind 1; DefaultLensesApi stands
// in once it is closed). Behaviour read from the call shape: applying a lens finds it by id among the main lens
// repository's lenses and hands it to the component's apply function; the query, list and event subscriptions take
// callbacks that have no members yet, so nothing is delivered to them and their handles only close.
package com.belrorix.camerakit.internal;

import callbacks.LensApplyCallback;

import com.belrorix.camerakit.lenses.LensesComponent;

import dialogs.DialogBuilder;

import java.io.Closeable;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import lens.model.LensesApi;
import lensapi.LensQuery;
import lensapi.SimpleCloseable;

public final class LensesCoordinator implements LensesApi {
    public final Observable3 config;
    public final Observable3 groupsStream;
    public final Observable3 deepLinkStream;
    public final Observable3 listStream;
    public final Observable3 lensGroupsStream;
    public final Observable3 eventsStream;
    public final GroupRepositoryProvider groupRepository;
    public final LensAdjustmentsRepository adjustments;
    public final Observable3 appEvents;
    public final LensRepository repository;
    public final LensCache cache;
    public final CompositeDisposable disposables;
    public final LensDispatchFunction applyFunction;

    public LensesCoordinator(Observable3 config, Observable3 groupsStream, Observable3 deepLinkStream, Observable3 listStream,
                             Observable3 lensGroupsStream, Observable3 eventsStream, GroupRepositoryProvider groupRepository,
                             LensAdjustmentsRepository adjustments, Observable3 appEvents, LensRepository repository, LensCache cache,
                             CompositeDisposable disposables, LensDispatchFunction applyFunction) {
        this.config = config;
        this.groupsStream = groupsStream;
        this.deepLinkStream = deepLinkStream;
        this.listStream = listStream;
        this.lensGroupsStream = lensGroupsStream;
        this.eventsStream = eventsStream;
        this.groupRepository = groupRepository;
        this.adjustments = adjustments;
        this.appEvents = appEvents;
        this.repository = repository;
        this.cache = cache;
        this.disposables = disposables;
        this.applyFunction = applyFunction;
    }

    @Override
    public final void applyLens(LensesComponent.Lens lens, LensApplyCallback callback) {
        Checks.checkNotNullParameter(lens, "lens");
        awaitLens(new NonEmptyString(lens.getId()), new AtomicBoolean());
    }

    /**
     * The first state that holds the lens applies it once; the subscription stays with the component's disposables.
     * The state is shared, not replayed: a subscription that joins a run after its lenses passed gets only the run's
     * end, so it subscribes again off this thread once that run is over (which asks the repository afresh).
     */
    private void awaitLens(NonEmptyString id, AtomicBoolean applied) {
        AtomicBoolean seen = new AtomicBoolean();
        LambdaObserver subscription = this.repository.getState().subscribeCallbacks(lenses -> {
            seen.set(true);
            Object found = ((Map) lenses).get(id);
            if (found != null && applied.compareAndSet(false, true)) {
                this.applyFunction.get(found);
            }
        }, SharedUtils.poolOfTen, () -> {
            if (!seen.get() && !this.disposables.disposed) {
                ExecutionContexts.BACKGROUND.scheduleDirect(() -> awaitLens(id, applied));
            }
        });
        this.disposables.add(subscription);
    }

    @Override
    public final Closeable subscribeToGroups(LensQuery filter, Set callback) {
        return new SimpleCloseable(0);
    }

    @Override
    public final Closeable subscribeToDeepLink(LensQuery filter) {
        return new SimpleCloseable(0);
    }

    @Override
    public final Closeable subscribeToLensList(nm1 callback) {
        return new SimpleCloseable(0);
    }

    @Override
    public final Closeable subscribeToLensGroups(nm1 filter, Set callback) {
        return new SimpleCloseable(0);
    }

    @Override
    public final Closeable subscribeToEvents(DialogBuilder callback) {
        return new SimpleCloseable(0);
    }
}
