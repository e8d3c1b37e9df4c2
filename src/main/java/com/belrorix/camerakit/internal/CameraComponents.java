/*
 * Turns the constructor arguments into a graph of providers. Raw inputs become OptionsHolder
 * constants, and each derived provider is wrapped in a ScopedProvider. Most results land in public
 * fields that other components read; ComponentProvider3, for example, reaches outputProvider,
 * pipelineProvider, clockProvider, stateProvider, dispatcherProvider and context through its
 * parent. Providers needed only inside the graph stay in locals, and the constructor itself calls
 * get on none of them.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;

import com.belrorix.camerakit.extension.Extension;

import java.util.LinkedHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Builds the whole provider graph in this constructor. Each provider takes only providers created
 * above it, so the statement order follows the dependencies. The two cycles in the graph are
 * broken by delegating holders (DeferredProvider, CheckoutFragment kind 10) that are created empty and bound later.
 */
public final class CameraComponents extends AbstractSession2 {

    /**
     * Always refers to the instance being constructed, the same object that selfProvider wraps.
     */
    public final CameraComponents self = this;

    /**
     * Also read directly, without a provider, by ComponentProvider3 when it is built with case 9.
     */
    public final Context context;
    /**
     * Stored as a field and also wrapped by referenceProvider. That constant is then handed to the
     * ProviderFactory2, ComponentFactory2, ComponentFactory3, ComponentProvider,
     * SessionModuleProviders, LensesComponentProvider and ExtensionSessionFactory scopes.
     */
    public final AtomicReference referenceHolder;
    public final OptionsHolder referenceProvider;
    public final OptionsHolder contextProvider;
    public final OptionsHolder selfProvider;
    public final ValueProvider2 schedulerProvider;
    public final ValueProvider2 bridgeProvider;
    public final ValueProvider2 unitEmitterProvider;
    public final ValueProvider2 sessionProvider;
    public final ValueProvider2 cameraProvider;
    public final ValueProvider2 previewProvider;
    public final ValueProvider2 lensProvider;
    public final ValueProvider2 mediaProvider;
    public final ValueProvider2 extensionProvider;
    public final ValueProvider2 clockProvider;
    public final ValueProvider2 stateProvider;
    public final OptionsHolder emptyProvider;
    public final OptionsHolder registryProvider;
    public final OptionsHolder mapProvider;
    public final ValueProvider2 configProvider;
    public final ValueProvider2 loggerProvider;
    /**
     * Created empty and bound later to the CameraKitProvider scope. The session, transport and
     * timer scopes receive it before that binding. This breaks the cycle CameraKitProvider →
     * renderProvider → pipeline → filter → timer → this holder.
     */
    public final DeferredProvider deferredHolder;
    public final ValueProvider2 dispatcherProvider;
    public final ValueProvider2 queueProvider;
    public final ValueProvider2 executorProvider;
    public final ValueProvider2 requestProvider;
    /**
     * Created empty and bound later to the CameraKitFactory scope. mapScheduler receives it first,
     * which breaks the cycle CameraKitFactory → bufferingStore → mapScheduler → this holder.
     */
    public final CheckoutFragment deferredHolderTwo;
    public final ValueProvider2 responseProvider;
    public final ValueProvider2 frameProvider;
    public final ValueProvider2 outputProvider;
    public final ValueProvider2 inputProvider;
    public final ValueProvider2 timerProvider;
    public final ValueProvider2 filterProvider;
    public final ValueProvider2 pipelineProvider;
    public final ValueProvider2 renderProvider;
    public final ValueProvider2 textureProvider;
    public final ValueProvider2 sizeProvider;
    public final ValueProvider2 scaleProvider;
    public final ValueProvider2 ratioProvider;
    public final ValueProvider2 analyticsProvider;
    public final ValueProvider2 bundleProvider;
    public final ValueProvider2 bundleOutputProvider;
    public final ValueProvider2 eventProvider;
    public final ValueProvider2 snapshotProvider;
    public final ValueProvider2 permissionProvider;
    public final ValueProvider2 controllerProvider;
    public final ValueProvider2 keyboardProvider;

    public CameraComponents(
            Context context,
            Extension.Registry extensionsRegistry,
            ApplicationInfo2 applicationInfo,
            LibraryInfo libraryInfo,
            LinkedHashMap extensionModuleFactories,
            AtomicReference referenceHolder,
            CopyOnWriteArraySet extensionLauncherSet
    ) {
        this.context = context;
        this.referenceHolder = referenceHolder;
        referenceProvider = OptionsHolder.of(referenceHolder);
        contextProvider = OptionsHolder.of(context);
        // This is the only constructor argument wrapped with ofNullable rather than of, so the
        // extensions registry is the one input built to allow a null value.
        OptionsHolder extensionsProvider = OptionsHolder.ofNullable(extensionsRegistry);
        // Hands out this before the constructor has returned. Any field assigned further down is
        // still null until construction ends.
        selfProvider = new OptionsHolder(this, 0);
        SingletonFactory instance = SharedUtils.poolOfFour;
        schedulerProvider = new ScopedProvider(instance);
        // Combines the extension registry, the component itself and the scheduler.
        // unitEmitterProvider simply delegates to this result.
        bridgeProvider = new ScopedProvider(new ProviderChain(extensionsProvider, selfProvider, schedulerProvider));
        unitEmitterProvider = new ScopedProvider(new DelegatingProvider(bridgeProvider));
        ScopedProvider providerFunction = new ScopedProvider(new ComponentFactory2(referenceProvider, contextProvider, unitEmitterProvider, 2));
        sessionProvider = providerFunction;
        // The four ProviderFactory2 scopes share the same input and differ only in the integer,
        // which selects what each produces. The extension variant below takes the context instead.
        cameraProvider = new ScopedProvider(new ProviderFactory2(referenceProvider, 8));
        previewProvider = new ScopedProvider(new ProviderFactory2(referenceProvider, 9));
        lensProvider = new ScopedProvider(new ProviderFactory2(referenceProvider, 2));
        mediaProvider = new ScopedProvider(new ProviderFactory2(referenceProvider, 11));
        extensionProvider = new ScopedProvider(new ProviderFactory2(contextProvider, 6));
        SingletonFactory providerFunction2 = ProviderChecks.INSTANCE;
        ScopedProvider providerFunction3 = new ScopedProvider(providerFunction2);
        clockProvider = providerFunction3;
        // This one local scope feeds both stateProvider and dispatcherProvider, so both values
        // derive from the same ScopedProvider instance.
        ScopedProvider nullableProvider = new ScopedProvider(new ComponentFactory3(10, selfProvider, schedulerProvider));
        stateProvider = new ScopedProvider(new ValueProviderFactory(nullableProvider, 20));
        emptyProvider = OptionsHolder.EMPTY;
        // registryProvider wraps applicationInfo, and mapProvider wraps libraryInfo.
        registryProvider = OptionsHolder.of(applicationInfo);
        mapProvider = OptionsHolder.of(libraryInfo);
        ScopedProvider metricsStoreBinder = new ScopedProvider(new ComponentFactory(mapProvider, registryProvider, 8));
        configProvider = metricsStoreBinder;
        SingletonFactory instance3 = new SingletonFactory(7);
        ScopedProvider providerFunction4 = new ScopedProvider(instance3);
        loggerProvider = providerFunction4;
        DeferredProvider providerSwitch = new DeferredProvider();
        deferredHolder = providerSwitch;
        ScopedProvider scopedProvider = new ScopedProvider(new ValueProviderFactory(nullableProvider, 23));
        dispatcherProvider = scopedProvider;
        // Chain: unitEmitterProvider feeds queueProvider, which in turn feeds executorProvider.
        ScopedProvider providerKey = new ScopedProvider(new CheckoutFragment(unitEmitterProvider, 2));
        queueProvider = providerKey;
        ScopedProvider factory = new ScopedProvider(new CheckoutFragment(providerKey, 9));
        executorProvider = factory;
        // providerSwitch, scopedProvider and factory are the same objects as deferredHolder,
        // dispatcherProvider and executorProvider. All four session and transport scopes therefore
        // take identical inputs, and only the trailing integer or the extra arguments differ.
        ScopedProvider baseWorker = new ScopedProvider(new SessionModuleProvider(providerSwitch, scopedProvider, factory, 2));
        ScopedProvider javaVM = new ScopedProvider(new SessionModuleProvider(deferredHolder, dispatcherProvider, executorProvider, 1));
        ScopedProvider javaHeap = new ScopedProvider(new TransportProvider(deferredHolder, dispatcherProvider, executorProvider, bridgeProvider, registryProvider, schedulerProvider));
        ScopedProvider appSignature = new ScopedProvider(new SessionModuleProvider(deferredHolder, dispatcherProvider, executorProvider, 0));
        ScopedProvider requestScope = new ScopedProvider(new ProviderFactory2(registryProvider, 13));
        requestProvider = requestScope;
        CheckoutFragment providerSwitch2 = new CheckoutFragment();
        deferredHolderTwo = providerSwitch2;
        // Receives the second holder while it is still unbound. It becomes responseProvider and
        // also feeds bufferingStore, which CameraKitFactory needs.
        ScopedProvider mapScheduler = new ScopedProvider(new ComponentFactory(registryProvider, providerSwitch2, 0));
        responseProvider = mapScheduler;
        ScopedProvider bufferingStore = new ScopedProvider(new CombinedProvider(requestScope, mapScheduler, 6));
        ScopedProvider cameraKitConfig2 = new ScopedProvider(new ComponentFactory3(4, referenceProvider, executorProvider));
        frameProvider = cameraKitConfig2;
        // Takes eleven inputs, including all four session and transport scopes. That makes it
        // depend on the unbound deferredHolder as well as on the second holder through
        // bufferingStore.
        ScopedProvider boolProvider = new ScopedProvider(
                new CameraKitFactory(selfProvider, contextProvider, baseWorker, javaVM, javaHeap, appSignature, requestScope, bufferingStore, cameraKitConfig2, schedulerProvider, bridgeProvider)
        );
        // a deferred holder may be bound only once
        if (this.deferredHolderTwo.delegate != null) {
            throw new IllegalStateException();
        }
        // Binding happens only after the provider exists. mapScheduler already holds this holder
        // object, and outputScope and scopedProvider3 are handed it next.
        this.deferredHolderTwo.delegate = boolProvider;
        // Stored as outputProvider and reused by the filter, render, CameraKitProvider and
        // analyticsConsumer scopes.
        ScopedProvider outputScope = new ScopedProvider(new OperationalMetricReporterProvider(this.deferredHolderTwo, schedulerProvider, bridgeProvider));
        outputProvider = outputScope;
        ProviderEntrypoint uriBuilder = new ProviderEntrypoint(registryProvider, bridgeProvider);
        inputProvider = new ScopedProvider(uriBuilder);
        // Receives deferredHolder before it is bound; tracking and controllerSource are both
        // derived from this timer scope.
        ScopedProvider artworkItemBuilder = new ScopedProvider(new TimerFactory(deferredHolder, registryProvider, dispatcherProvider, executorProvider, 1));
        timerProvider = artworkItemBuilder;
        ScopedProvider scopedProvider2 = new ScopedProvider(
                new ProviderFactory4(1, contextProvider, executorProvider, artworkItemBuilder, outputScope)
        );
        filterProvider = scopedProvider2;
        ScopedProvider scopedProvider3 = new ScopedProvider(
                new ProviderBridge(deferredHolderTwo, schedulerProvider, bridgeProvider)
        );
        // Shared by scopedProvider4 and by CameraKitProvider.
        ScopedProvider appLaunchSnapshotStore = new ScopedProvider(
                new CombinedProvider(inputProvider, stateProvider, 2)
        );
        ScopedProvider scopedProvider4 = new ScopedProvider(
                new CheckoutFragment(appLaunchSnapshotStore, 5)
        );
        ScopedProvider uiOperationProvider = new ScopedProvider(
                new PipelineFactory(inputProvider, configProvider, scopedProvider2, scopedProvider3, stateProvider, scopedProvider4, schedulerProvider)
        );
        pipelineProvider = uiOperationProvider;
        renderProvider = new ScopedProvider(
                new ComponentProvider(referenceProvider, selfProvider, outputScope, uiOperationProvider, 1)
        );
        OptionsHolder assertionsProvider = OptionsHolder.of(extensionLauncherSet);
        SingletonFactory instance4 = DefaultFactories.INSTANCE;
        ScopedProvider dropwizardRepo = new ScopedProvider(instance4);
        ScopedProvider configSwitch = new ScopedProvider(new CheckoutFragment(configProvider, 12));
        // Takes seventeen inputs, among them renderProvider and outputScope. Through those it
        // depends on the unbound deferredHolder, which the next step then binds to this scope.
        ScopedProvider scopedProvider5 = new ScopedProvider(
                new CameraKitProvider(contextProvider, stateProvider, emptyProvider, registryProvider, configProvider, loggerProvider, renderProvider, schedulerProvider, assertionsProvider, outputScope, responseProvider, dropwizardRepo, configSwitch, appLaunchSnapshotStore, bridgeProvider, unitEmitterProvider, executorProvider)
        );
        // The holder was created empty above, so this check fails only if something earlier in the
        // constructor had already bound it.
        if (deferredHolder.delegate != null) {
            throw new IllegalStateException();
        }
        deferredHolder.delegate = scopedProvider5;
        // This is the first scope built after deferredHolder is bound; fetchActionProvider also
        // consumes it as textureProvider.
        ScopedProvider connectedConfig = new ScopedProvider(
                new LensesComponentProvider(deferredHolder, mapProvider, registryProvider, dispatcherProvider, executorProvider, contextProvider)
        );
        textureProvider = connectedConfig;
        // One shared scope feeds sizeProvider, scaleProvider and ratioProvider.
        ScopedProvider profileConfig = new ScopedProvider(new SingletonFactory(9));
        sizeProvider = profileConfig;
        scaleProvider = new ScopedProvider(new ComponentFactory3(5, contextProvider, profileConfig));
        ratioProvider = new ScopedProvider(new ValueProviderFactory(profileConfig, 3));
        // Feeds both analyticsProvider and bundleSource.
        ScopedProvider lensStore = new ScopedProvider(
                new SessionModuleProviders(7, referenceProvider, extensionProvider, executorProvider)
        );
        analyticsProvider = new ScopedProvider(new SessionModuleProviders(2, referenceProvider, extensionProvider, lensStore));
        ScopedProvider bundleSource = new ScopedProvider(new ValueProviderFactory(lensStore, 9));
        // Shared by analyticsConsumer and fetchActionProvider.
        ScopedProvider tracking = new ScopedProvider(new ValueProviderFactory(artworkItemBuilder, 13));
        ScopedProvider analyticsConsumer = new ScopedProvider(new LensesComponentProvider(referenceProvider, contextProvider, registryProvider, uiOperationProvider, outputScope, tracking));
        // Feeds sessionDeferredProvider and, separately, snapshotProvider.
        ScopedProvider fetchActionProvider = new ScopedProvider(new LensesComponentProvider(analyticsConsumer, connectedConfig, tracking, contextProvider, schedulerProvider, executorProvider));
        ScopedProvider sessionDeferredProvider = new ScopedProvider(new CombinedProvider(fetchActionProvider, schedulerProvider, 5));
        ScopedProvider controllerSource = new ScopedProvider(new ValueProviderFactory(artworkItemBuilder, 10));
        // Shared by bundleProvider and keyboardProvider.
        ScopedProvider executorSource = new ScopedProvider(new SessionProfilerFactory(executorProvider, schedulerProvider, bridgeProvider));
        // The extensionModuleFactories map is wrapped in place here rather than stored in a field.
        bundleProvider = new ScopedProvider(
                new ExtensionSessionFactory(referenceProvider, selfProvider, bundleSource, frameProvider, sessionDeferredProvider, controllerSource, registryProvider, bridgeProvider, schedulerProvider, executorSource, OptionsHolder.of(extensionModuleFactories))
        );
        bundleOutputProvider = new ScopedProvider(new CheckoutFragment(bundleProvider, 19));
        eventProvider = new ScopedProvider(new ProviderFactory4(2, contextProvider, clockProvider, pipelineProvider, executorProvider));
        snapshotProvider = new ScopedProvider(new CheckoutFragment(fetchActionProvider, 29));
        permissionProvider = new ScopedProvider(new ComponentFactory2(contextProvider, registryProvider, requestProvider, 0));
        controllerProvider = new ScopedProvider(new DependencyProvider(contextProvider, configProvider, registryProvider, inputProvider, filterProvider, responseProvider, stateProvider, executorProvider));
        CheckoutFragment keyboardSwitch = new CheckoutFragment(executorSource, 28);
        keyboardProvider = new ScopedProvider(keyboardSwitch);
    }

}
