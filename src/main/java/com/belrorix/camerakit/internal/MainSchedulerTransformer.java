/*
 * Turns a stream into one shared among its subscribers and delivered on the given main scheduler,
 * wrapped in a guard tagged MAIN_THREAD_CHECK_PROVIDER.
 */
package com.belrorix.camerakit.internal;

public final class MainSchedulerTransformer implements ProcessorFactory {
    public final Scheduler mainScheduler;

    public MainSchedulerTransformer(Scheduler scheduler) {
        this.mainScheduler = scheduler;
    }

    @Override
    public final EventCallback create(Observable3 observable) {
        Scheduler scheduler = this.mainScheduler;
        // The scheduler is checked on each create call, not at construction, so a null one fails
        // only when a stream is transformed.
        Intrinsics.checkNotNullParameter(scheduler, "$mainScheduler");
        Observable3 shared = observable.replay().refCount();
        ProviderKind kind = ProviderKind.MAIN_THREAD_CHECK_PROVIDER;
        return shared.observeOn(new GuardedScheduler(scheduler, kind));
    }
}
