/*
 * A single ValueProvider2 class that builds or selects one of eleven components, chosen by the
 * index given to the constructor. Each branch reads one input from the OptionsHolder's value field
 * and another from nextFactory.get(), null-checks the inputs it names, and wires them into its
 * result. The index therefore also fixes which types those two inputs must have, and a mismatch
 * surfaces as a ClassCastException inside get(). Nothing is cached, so every get() call runs the
 * chosen branch again and builds new objects.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.dispatch2.LensEventAdapter;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class ComponentFactory3 implements ValueProvider2 {
    /**
     * Selects the branch in get(): values 0 to 9 have their own case, and every other value,
     * including negatives, falls to the default branch.
     */
    public final int index;
    public final OptionsHolder dependency;
    public final ValueProvider2 nextFactory;

    public ComponentFactory3(int i, OptionsHolder providerFactory, ValueProvider2 valueProvider2) {
        this.index = i;
        this.dependency = providerFactory;
        this.nextFactory = valueProvider2;
    }

    @Override // com.belrorix.camerakit.internal.ValueProvider2
    public final Object get() {
        switch (this.index) {
            case 0:
                // Case 0 wraps the frame source in a LensListenerAdapter and hands it out inside a
                // new ValueHolder5.
                AtomicReference atomicReference = (AtomicReference) this.dependency.value;
                FrameSource frameSource = (FrameSource) this.nextFactory.get();
                Checks.checkNotNullParameter(atomicReference, "externalOptions");
                Checks.checkNotNullParameter(frameSource, "okHttpClient");
                LensListenerAdapter lensListenerAdapter = new LensListenerAdapter(frameSource, 12);
                final ValueHolder5 valueHolder5 = new ValueHolder5();
                valueHolder5.value = lensListenerAdapter;
                OptionSet clientOptions = (OptionSet) atomicReference.get();
                return valueHolder5;
            case 1:
                Observable4 observable4 = (Observable4) this.dependency.value;
                LensAdjustmentsComponent lensAdjustmentsComponent = (LensAdjustmentsComponent) this.nextFactory.get();
                Checks.checkNotNullParameter(observable4, "watermarkEnabled");
                Checks.checkNotNullParameter(lensAdjustmentsComponent, "lensAdjustmentsComponent");
                // Case 1 adapts the adjustments component, wraps it in a dispatch function and
                // pairs that with the watermark flag stream in a ComponentBuilder2.
                return new ComponentBuilder2(observable4, new LensDispatchFunction(new AdjustmentsAdapter(lensAdjustmentsComponent, 1), 19), 1);
            case 2:
                // Case 2 builds one file-backed queue loader per event class, keyed by that class.
                File file = (File) this.nextFactory.get();
                Map map = (Map) this.dependency.value;
                Checks.checkNotNullParameter(file, "storageDirectory");
                Checks.checkNotNullParameter(map, "eventHandlers");
                Iterable iterable = map.entrySet();
                // Capacity is derived from the entry count with a floor of 16; an empty handler
                // map skips the loop entirely and returns an empty map without touching the
                // directory.
                int capacity = SharedUtils.calculateCapacity(CollectionUtils.sizeOrDefault(iterable));
                // LinkedHashMap keeps the loaders in the handler map's iteration order.
                Map linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    Map.Entry next = (Map.Entry) it.next();
                    Class key = (Class) next.getKey();
                    EventHandler eventHandler = (EventHandler) next.getValue();
                    // The directory check sits inside the loop, so it runs only when there is at
                    // least one handler; if the directory is missing and mkdirs fails, the
                    // IOException escapes unchecked through sneakyThrow.
                    if (!file.exists() && !file.mkdirs()) {
                        throw sneakyThrow(new IOException("Failed to create event queue storage directory at: " + file));
                    }
                    EventConverter eventConverter = new EventConverter(eventHandler);
                    // Queue files are named from the handler name, for example a handler named
                    // events uses events-queue.bin, so handlers that share a name map to the same
                    // queue file.
                    String queueName = eventHandler.name.concat("-queue.bin");
                    File queueFile = new File(file, queueName);
                    // The lock file is created in the same storage directory as the queue file.
                    File lockFile = new File(file, io.sentry.n3.F(queueName, ".lock"));
                    // The queue function is wrapped again with the same file and handler, and the
                    // combined function is guarded by the lock file inside a FileLockedLoader.
                    LensActionFunction queueFunction = new LensActionFunction(10, queueFile, eventConverter);
                    linkedHashMap.put(key, new FileLockedLoader(eventHandler.name, lockFile, new LensActionFunction(queueFunction, queueFile, eventHandler)));
                }
                return linkedHashMap;
            case 3:
                // Case 3 prefers an explicitly supplied cache; the default provider is still
                // fetched and null-checked first, so it must be non-null even when the supplied
                // cache wins.
                LensCache lensCache = (LensCache) this.dependency.value;
                LensCache lensCache2 = (LensCache) this.nextFactory.get();
                Checks.checkNotNullParameter(lensCache2, "defaultLaunchParamsProvider");
                if (lensCache == null) {
                    return lensCache2;
                }
                return lensCache;
            case 4:
                // Case 4 yields a Boolean stream that starts with false; it follows the lifecycle
                // owner from the external options when one is set and is otherwise the constant
                // just(false).
                AtomicReference atomicReference2 = (AtomicReference) this.dependency.value;
                ConfigFactory configFactory = (ConfigFactory) this.nextFactory.get();
                Checks.checkNotNullParameter(atomicReference2, "externalOptions");
                Checks.checkNotNullParameter(configFactory, "schedulersProvider");
                ExternalOptions options = (ExternalOptions) atomicReference2.get();
                LifecycleOwner lifecycleOwner;
                Observable3 lifecycleState;
                if (options != null && (lifecycleOwner = options.lifecycleOwner) != null) {
                    // This holder is built only to obtain its mediaState scheduler from the config
                    // factory's uriHolder.
                    LensStateHolder lensStateHolder = new LensStateHolder(new EventRequest(""), configFactory.uriHolder);
                    Lifecycle lifecycle = lifecycleOwner.getLifecycle();
                    Checks.checkNotNullValue(lifecycle, "it.lifecycle");
                    // The lifecycle reaches the adapter through a WeakReference rather than a
                    // direct reference.
                    Observable3 lifecycleObservable = new Disposer(new LensEventAdapter(new WeakReference(lifecycle), 10), 2);
                    Scheduler mediaState = lensStateHolder.mediaState;
                    // Subscription and emission both run on mediaState, and each lifecycle event
                    // is mapped through LIFECYCLE_PAUSE_FLAG.
                    Observable3 scheduled = lifecycleObservable.subscribeOn(mediaState).observeOn(mediaState).map(ProcessingContext.LIFECYCLE_PAUSE_FLAG);
                    // Prefixing false gives subscribers a value before any lifecycle event
                    // arrives; distinct() filters repeated values, and replay().refCount() lets
                    // several subscribers share the one pipeline.
                    lifecycleState = Observable3.concat(Observable3.just(Boolean.FALSE), scheduled).distinct().replay().refCount();
                } else {
                    lifecycleState = null;
                }
                // A null options object and a missing lifecycle owner both end in the constant
                // false stream.
                return lifecycleState == null ? Observable3.just(Boolean.FALSE) : lifecycleState;
            case 5:
                // Case 5 pairs the context with the GL error checker in a new GlesHelper.
                Context context = (Context) this.dependency.value;
                GlErrorChecker glErrorChecker = (GlErrorChecker) this.nextFactory.get();
                Checks.checkNotNullParameter(context, "context");
                Checks.checkNotNullParameter(glErrorChecker, "gles20Wrapper");
                return new GlesHelper(context, glErrorChecker);
            case 6:
                // Case 6 maps each emission of the binding stream to a list, turns the result into
                // a processor behind a ConditionalSourceOperator and lets the provider transform
                // it into a repository; a null repository fails the check below.
                GroupRepositoryProvider groupRepositoryProvider = (GroupRepositoryProvider) this.dependency.value;
                Observable3 abstractObservable = (Observable3) this.nextFactory.get();
                Checks.checkNotNullParameter(groupRepositoryProvider, "lensRepositoryTransformer");
                Checks.checkNotNullParameter(abstractObservable, "adjustmentToLensBindings");
                LensAdjustmentsRepository lensAdjustmentsRepository = (LensAdjustmentsRepository) groupRepositoryProvider.transform(new ConditionalSourceOperator(abstractObservable.map(Operator.mapValuesToList).toProcessor()));
                Checks.checkNotNullResult(lensAdjustmentsRepository);
                return lensAdjustmentsRepository;
            case 7:
                DefaultLensesComponent defaultLensesComponent = (DefaultLensesComponent) this.dependency.value;
                ResourceFactory resourceFactory = (ResourceFactory) this.nextFactory.get();
                Checks.checkNotNullParameter(defaultLensesComponent, "lensesComponent");
                Checks.checkNotNullParameter(resourceFactory, "resourceResolver");
                // Case 7 starts a ProviderBuilder from empty defaults: zero start and end times,
                // disabled, CHAIN combining, and empty cache, context and repository.
                ProviderBuilder providerBuilder = new ProviderBuilder();
                providerBuilder.lensesComponent = defaultLensesComponent;
                providerBuilder.requestMapper = NoOpRequestMapper.INSTANCE;
                providerBuilder.context = EmptyContext.INSTANCE;
                providerBuilder.repository = Observable3.just(EmptyHolder4.INSTANCE);
                // The chained assignment sets both times to 0.
                providerBuilder.endTime = providerBuilder.startTime = 0L;
                providerBuilder.enabled = Boolean.FALSE;
                providerBuilder.combineMode = CombineMode.CHAIN;
                providerBuilder.cache = EmptyCache.INSTANCE;
                // This replaces the NoOpRequestMapper set above, so the returned builder carries a
                // ResourceRequestMapper over the resource factory.
                providerBuilder.requestMapper = new ResourceRequestMapper(resourceFactory);
                return providerBuilder;
            case 8:
                Observable3 abstractObservable2 = (Observable3) this.dependency.value;
                CameraLifecycle cameraLifecycle = (CameraLifecycle) this.nextFactory.get();
                Checks.checkNotNullParameter(abstractObservable2, "appInBackground");
                Checks.checkNotNullParameter(cameraLifecycle, "cameraLifecycle");
                // Case 8 combines the latest camera lifecycle value with the latest background
                // flag through a BoundedPool created on each call; the camera stream is passed
                // first and the dependency stream second.
                return Observable3.combineLatest(new BoundedPool(20)::combine, cameraLifecycle, abstractObservable2);
            case 9:
                ResourceFactory resourceFactory2 = (ResourceFactory) this.dependency.value;
                LensStateHolder lensStateHolder2 = (LensStateHolder) this.nextFactory.get();
                Checks.checkNotNullParameter(resourceFactory2, "resourceResolver");
                Checks.checkNotNullParameter(lensStateHolder2, "qualifiedSchedulers");
                // Case 9 wraps a caching transformer over the resolver and the schedulers in a
                // ResourceLoaderHolder.
                return new ResourceLoaderHolder(new LensCachingTransformer(resourceFactory2, lensStateHolder2));
            default:
                // The default branch registers the session resource in disposeOnClose before
                // handing it out, and then passes that same set into the NetworkStatusComponent.
                AbstractSession2 abstractSession2 = (AbstractSession2) this.dependency.value;
                CompositeDisposable disposableSet = (CompositeDisposable) this.nextFactory.get();
                Checks.checkNotNullParameter(abstractSession2, "session");
                Checks.checkNotNullParameter(disposableSet, "disposeOnClose");
                SessionResource sessionResource = new SessionResource(abstractSession2);
                disposableSet.add(Assertions.toDisposable(sessionResource));
                return new NetworkStatusComponent(sessionResource, disposableSet);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original exception object is thrown unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(e), and the
        // method never returns normally.
        throw (T) thrown;
    }
}
