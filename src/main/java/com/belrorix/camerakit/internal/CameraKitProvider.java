/*
 * Builds a remote transport from seventeen injected dependencies. Four arrive as OptionsHolder and
 * are read through their value field. The other thirteen are Provider3 instances, resolved through
 * get() each time this provider's get() runs. Twelve of those resolved values go to
 * SessionComponentFactory.createRemoteTransport. The settings provider goes in unresolved.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;

import com.belrorix.camerakit.common.Consumer;
import com.belrorix.camerakit.extension.Extension;

import java.util.Set;

import javax.net.ssl.SSLSocketFactory;

public final class CameraKitProvider implements Provider3 {
    /**
     * The constructor assigns each field from the parameter in the same position. The fields whose
     * names end in Provider are OptionsHolder or Provider3 depending on how get() reads them.
     */
    public final OptionsHolder contextProvider;
    public final Provider3 emitterProvider;
    public final OptionsHolder lifecycleProvider;
    public final OptionsHolder executorProvider;
    public final Provider3 sessionProvider;
    public final Provider3 apiKeyProvider;
    public final Provider3 consumerProvider;
    public final Provider3 eventSinkProvider;
    public final OptionsHolder extensionsProvider;
    public final Provider3 cacheProvider;
    public final Provider3 diskCacheProvider;
    /**
     * Must also be a ValueProvider2, because get() casts this provider itself rather than a value
     * it supplies.
     */
    public final Provider3 sslSocketFactoryProvider;
    public final Provider3 settingsProvider;
    public final Provider3 errorReporterProvider;
    public final Provider3 extensionRegistryProvider;
    public final Provider3 clockProvider;
    public final Provider3 mediaProvider;

    /**
     * Only stores the providers. Nothing is resolved until get(), so building this object has no
     * side effects.
     */
    public CameraKitProvider(OptionsHolder contextProvider, Provider3 emitterProvider, OptionsHolder lifecycleProvider, OptionsHolder executorProvider, Provider3 sessionProvider, Provider3 apiKeyProvider, Provider3 consumerProvider, Provider3 eventSinkProvider, OptionsHolder extensionsProvider, Provider3 cacheProvider, Provider3 diskCacheProvider, Provider3 sslSocketFactoryProvider, Provider3 settingsProvider, Provider3 errorReporterProvider, Provider3 extensionRegistryProvider, Provider3 clockProvider, Provider3 mediaProvider) {
        this.contextProvider = contextProvider;
        this.emitterProvider = emitterProvider;
        this.lifecycleProvider = lifecycleProvider;
        this.executorProvider = executorProvider;
        this.sessionProvider = sessionProvider;
        this.apiKeyProvider = apiKeyProvider;
        this.consumerProvider = consumerProvider;
        this.eventSinkProvider = eventSinkProvider;
        this.extensionsProvider = extensionsProvider;
        this.cacheProvider = cacheProvider;
        this.diskCacheProvider = diskCacheProvider;
        this.sslSocketFactoryProvider = sslSocketFactoryProvider;
        this.settingsProvider = settingsProvider;
        this.errorReporterProvider = errorReporterProvider;
        this.extensionRegistryProvider = extensionRegistryProvider;
        this.clockProvider = clockProvider;
        this.mediaProvider = mediaProvider;
    }

    @Override
    public final Object get() {
        Context context = (Context) this.contextProvider.value;
        ValueProvider3 emitter = (ValueProvider3) this.emitterProvider.get();
        // Go by the casts, not the field names: the lifecycle holder carries an EventBus and the
        // executor holder an ApplicationInfo2.
        EventBus lensContext = (EventBus) this.lifecycleProvider.value;
        ApplicationInfo2 lensSource2 = (ApplicationInfo2) this.executorProvider.value;
        UserAgent providerFactory = (UserAgent) this.sessionProvider.get();
        String str = (String) this.apiKeyProvider.get();
        Consumer consumer = (Consumer) this.consumerProvider.get();
        CompositeDisposable eventListener = (CompositeDisposable) this.eventSinkProvider.get();
        Set set = (Set) this.extensionsProvider.value;
        ValueConsumer cache = (ValueConsumer) this.cacheProvider.get();
        ValueConsumer diskCache = (ValueConsumer) this.diskCacheProvider.get();
        SSLSocketFactory sSLSocketFactory = (SSLSocketFactory) this.sslSocketFactoryProvider.get();
        // The types differ from the names here too: errorReporterProvider supplies the
        // HttpCallFactory, clockProvider the UriHolder and mediaProvider the ConfigFactory.
        HttpCallFactory httpCallFactory = (HttpCallFactory) this.errorReporterProvider.get();
        Extension.Registry registry = (Extension.Registry) this.extensionRegistryProvider.get();
        UriHolder uriHolder = (UriHolder) this.clockProvider.get();
        ConfigFactory configFactory = (ConfigFactory) this.mediaProvider.get();
        // settingsProvider is passed unresolved, so createRemoteTransport decides when to read it. Both
        // ValueConsumer arguments share a type, so their order is not checked by the compiler.
        return SessionComponentFactory.createRemoteTransport(context, emitter, lensContext, lensSource2, providerFactory, str, consumer, eventListener, set, cache, diskCache, sSLSocketFactory, (ValueProvider2) this.settingsProvider, httpCallFactory, registry, uriHolder, configFactory);
    }
}
