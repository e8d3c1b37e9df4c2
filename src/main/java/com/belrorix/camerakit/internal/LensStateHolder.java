/*
 * Builds the shared set of schedulers from one config. Each scheduler comes from a
 * SchedulerSupplier with its own index, wrapped in a Lazy. Six of them are read at once in the
 * constructor, while stateFlow, presetFlow and sourceFlow keep their Lazy for later reads. The
 * remaining public fields are aliases of those six, so several names share one scheduler object.
 */
package com.belrorix.camerakit.internal;

public final class LensStateHolder {
    public final EventRequest repository;
    public final UriHolder config;
    public final Scheduler faceState;
    public final Scheduler cameraState;
    public final Scheduler flashState;
    public final Scheduler zoomState;
    public final Scheduler lensState;
    public final Lazy stateFlow;
    public final Lazy presetFlow;
    public final Scheduler mediaState;
    public final Lazy sourceFlow;
    // The names the users read the schedulers by: default pool, main thread, timers, work pool,
    // thread pool (loading files, background work), aux pool.
    public final Scheduler scheduler;
    public final Scheduler mainScheduler;
    public final Scheduler timerScheduler;
    public final Scheduler dispatcher;
    public final Scheduler subscribeScheduler;
    public final Scheduler loadScheduler;
    public final Scheduler fileScheduler;
    public final Scheduler backgroundScheduler;
    public final Scheduler auxiliaryScheduler;
    /** The scheduler over the work pool (config.workScheduledPool), as zoomState. */
    public final Scheduler worker;
    /** The scheduler over the thread pool (config.threadPool), as lensState: blocking request work. */
    public final Scheduler io;

    public LensStateHolder(EventRequest repository, UriHolder config) {
        // repository and config are set first, so they already hold values when the getValue calls
        // below run suppliers that were handed this.
        this.repository = repository;
        this.config = config;
        // Index to field: 8 feeds faceState, 0 stateFlow, 1 cameraState, 7 flashState, 3
        // presetFlow, 4 zoomState, 6 lensState and 5 mediaState; go by the field each Lazy
        // reaches, not by the local variable names.
        SchedulerSupplier stateFlow2 = new SchedulerSupplier(this, 8);
        Lazy faceState2 = new Lazy(stateFlow2);
        SchedulerSupplier presetFlow2 = new SchedulerSupplier(this, 0);
        this.stateFlow = new Lazy(presetFlow2);
        SchedulerSupplier sourceFlow2 = new SchedulerSupplier(this, 1);
        Lazy cameraState2 = new Lazy(sourceFlow2);
        SchedulerSupplier schedulerSupplier = new SchedulerSupplier(this, 2);
        new Lazy(schedulerSupplier);
        SchedulerSupplier presetFlow3 = new SchedulerSupplier(this, 7);
        Lazy flashState2 = new Lazy(presetFlow3);
        SchedulerSupplier presetFlow4 = new SchedulerSupplier(this, 3);
        this.presetFlow = new Lazy(presetFlow4);
        SchedulerSupplier sourceFlow3 = new SchedulerSupplier(this, 4);
        Lazy zoomState2 = new Lazy(sourceFlow3);
        SchedulerSupplier sourceFlow4 = new SchedulerSupplier(this, 6);
        Lazy lensState2 = new Lazy(sourceFlow4);
        SchedulerSupplier mediaStateFlow = new SchedulerSupplier(this, 5);
        Lazy mediaStateFlow2 = new Lazy(mediaStateFlow);
        this.sourceFlow = new Lazy(ProviderKind.MAIN_HANDLER_PROVIDER);
        this.faceState = (Scheduler)faceState2.getValue();
        this.cameraState = (Scheduler)cameraState2.getValue();
        this.flashState = (Scheduler)flashState2.getValue();
        this.zoomState = (Scheduler)zoomState2.getValue();
        this.lensState = (Scheduler)lensState2.getValue();
        this.mediaState = (Scheduler)mediaStateFlow2.getValue();
        // The aliases must come after the getValue reads, because if they were assigned earlier
        // they would copy null. For example, timerScheduler and dispatcher both end up as the
        // cameraState object from supplier index 1.
        this.scheduler = faceState;
        this.mainScheduler = mediaState;
        this.timerScheduler = cameraState;
        this.dispatcher = cameraState;
        this.subscribeScheduler = zoomState;
        this.loadScheduler = zoomState;
        this.worker = zoomState;
        this.io = lensState;
        this.fileScheduler = lensState;
        this.backgroundScheduler = lensState;
        this.auxiliaryScheduler = flashState;
    }
}
