/*
 * Starts a lens-loading job each time collect is called and ties its lifetime to the given
 * emitter. It hands every stored dependency, plus the emitter, to a NativeLensLoader, wraps that
 * loader in a GlThreadRunnable, and schedules the wrapper on the scheduler taken from
 * config.faceState. Disposing the emitter then reaches both the runnable and the scheduled task
 * through one composite.
 */
package com.belrorix.camerakit.internal;

public final class CollectingSubscriber implements SubscribeAction {
    public final ErrorMappingConsumer upstream;
    /**
     * Only its faceState scheduler is read; the holder itself is not passed to the loader.
     */
    public final LensStateHolder config;
    public final StorageConfigMapping scheduler;
    public final CameraKitComponents dispatcher;
    public final ConfigurationRepository cache;
    public final ConfigParser parser;
    public final ShaderProgramFactory executor;
    public final LensEntry listener;
    public final GlErrorChecker clock;
    public final Observable3 primaryTask;
    public final Observable3 fallbackTask;

    public CollectingSubscriber(ErrorMappingConsumer errorMappingConsumer, LensStateHolder lensStateHolder, StorageConfigMapping storageConfigMapping, CameraKitComponents cameraKitComponents, ConfigurationRepository configurationRepository, ConfigParser configParser, ShaderProgramFactory valueHolder3, LensEntry lensEntry, GlErrorChecker glErrorChecker, Observable3 abstractObservable, Observable3 abstractObservable2) {
        this.upstream = errorMappingConsumer;
        this.config = lensStateHolder;
        this.scheduler = storageConfigMapping;
        this.dispatcher = cameraKitComponents;
        this.cache = configurationRepository;
        this.parser = configParser;
        this.executor = valueHolder3;
        this.listener = lensEntry;
        this.clock = glErrorChecker;
        this.primaryTask = abstractObservable;
        this.fallbackTask = abstractObservable2;
    }

    @Override
    public final void collect(SubscriptionEmitter consumer) {
        StorageConfigMapping storage = this.scheduler;
        ErrorMappingConsumer upstream = this.upstream;
        CameraKitComponents components = this.dispatcher;
        ConfigurationRepository repository = this.cache;
        ConfigParser parser = this.parser;
        ShaderProgramFactory executor = this.executor;
        LensEntry listener = this.listener;
        GlErrorChecker clock = this.clock;
        Observable3 primaryTask = this.primaryTask;
        Observable3 fallbackTask = this.fallbackTask;
        // The emitter is passed into the loader as its last argument, so the loader is built anew
        // for each collect call.
        NativeLensLoader cameraKitLensIterator = new NativeLensLoader(storage, upstream, components, repository, parser, executor, listener, clock, primaryTask, fallbackTask, consumer);
        GlThreadRunnable glThreadRunnable = new GlThreadRunnable(upstream, cameraKitLensIterator);
        Scheduler scheduler = config.faceState;
        // A null faceState fails here, before anything is scheduled.
        Preconditions.checkParameterNotNull(scheduler, "<this>");
        // The serial holder exists before schedule is called because the scheduled wrapper
        // receives it; the task's own disposable is stored into it only afterwards.
        SerialDisposable atomicDisposable = new SerialDisposable();
        Cancellable3 d = scheduler.schedule(new androidx.fragment.app.e_2(glThreadRunnable, null, atomicDisposable, 6));
        DisposableHelper.replace(atomicDisposable.reference, d);
        // Both the runnable and the serial holder go into one composite, so a single dispose on
        // the emitter reaches both.
        Cancellable3[] disposables = new Cancellable3[]{glThreadRunnable, MediaUtils.disposableOf(null, atomicDisposable)};
        DisposableHelper.set(consumer, new CompositeDisposable(disposables));
    }

}
