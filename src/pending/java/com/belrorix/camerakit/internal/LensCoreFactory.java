package com.belrorix.camerakit.internal;

import android.content.Context;

import com.belrorix.camerakit.common.Consumer;
import com.belrorix.camerakit.extension.Extension;
import com.belrorix.camerakit.lenses.LensAnalyticsConfig;
import com.belrorix.camerakit.lenses.LensUriDataHandler;

import j$.util.DesugarCollections;

import java.io.Closeable;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public abstract class LensCoreFactory {
    /**
     * Builds CameraKitComponents. Every parameter except registry and eventSink is null-checked. A
     * null registry skips both extension steps, leaving the URI-data extension unregistered and
     * consumer null. Any throwable, checked ones included, is rethrown unwrapped.
     */
    public static final CameraKitComponents createLensCore(DefaultLensesComponent lensesComponent, StorageConfigMapping lensCoreStorageConfigMapping, ResourceFactory resourceResolver, ErrorMappingConsumer remappingErrorHandler, TouchEventHandler fallbackGestureHandler, Observable3 processingDisplayRotationObservable, Observable3 defaultDisplayRotationObservable, TrackingConfiguration trackingConfiguration, Set uriDataHandlerFactories, GroupRepositoryProvider httpUriDataHandlerFactory, GroupRepositoryProvider webSocketUriDataHandlerFactory, SourceTargetPair possibleNativeCrashCrumbPicker, DisposableContainer disposeOnClose, EventSink2 eventSink, Extension.Registry registry, Map additionalConfiguration) {
        try {
            Consumer consumer = null;
            KotlinRuntime.checkNotNullParameter(lensesComponent, "lensesComponent");
            KotlinRuntime.checkNotNullParameter(lensCoreStorageConfigMapping, "lensCoreStorageConfigMapping");
            KotlinRuntime.checkNotNullParameter(resourceResolver, "resourceResolver");
            KotlinRuntime.checkNotNullParameter(remappingErrorHandler, "remappingErrorHandler");
            KotlinRuntime.checkNotNullParameter(fallbackGestureHandler, "fallbackGestureHandler");
            KotlinRuntime.checkNotNullParameter(processingDisplayRotationObservable, "processingDisplayRotationObservable");
            KotlinRuntime.checkNotNullParameter(defaultDisplayRotationObservable, "defaultDisplayRotationObservable");
            KotlinRuntime.checkNotNullParameter(trackingConfiguration, "trackingConfiguration");
            KotlinRuntime.checkNotNullParameter(uriDataHandlerFactories, "uriDataHandlerFactories");
            KotlinRuntime.checkNotNullParameter(httpUriDataHandlerFactory, "httpUriDataHandlerFactory");
            KotlinRuntime.checkNotNullParameter(webSocketUriDataHandlerFactory, "webSocketUriDataHandlerFactory");
            KotlinRuntime.checkNotNullParameter(possibleNativeCrashCrumbPicker, "possibleNativeCrashCrumbPicker");
            KotlinRuntime.checkNotNullParameter(disposeOnClose, "disposeOnClose");
            KotlinRuntime.checkNotNullParameter(additionalConfiguration, "additionalConfiguration");
            // Synchronized and insertion-ordered. Caller factories come first, then the HTTP
            // factory, then the WebSocket factory when it is enabled. Duplicates collapse to one
            // entry.
            Set set = DesugarCollections.synchronizedSet(new LinkedHashSet<>());
            set.addAll(uriDataHandlerFactories);
            if (registry != null) {
                Closeable orThrow2;
                try {
                    // Lets the ClassNotFoundException handler below compile.
                    if (false) {
                        throw (ClassNotFoundException) null;
                    }
                    // Fails before extending if the adjustments repository yields null.
                    KotlinRuntime.checkNotNullParameter((LensAdjustmentsRepository) ((ComponentHolder) lensesComponent).lensAdjustmentsRepository.get(), "lensRepository");
                    // The extension name is the Kotlin class name with the no-reflection suffix
                    // removed and "$" replaced by ".", so a nested type Outer$Inner is named
                    // Outer.Inner.
                    orThrow2 = registry.extend((LensUriDataHandler.Container) new UriDataContainerImpl(), StringHelpers.replace(StringHelpers.replace(TypeTokens.kotlinClassOf(LensUriDataHandler.Container.class).toString(), " (Kotlin reflection is not available)", ""), "$", "."), null);
                } catch (LinkageError | ClassNotFoundException unused) {
                    // When the extension classes can't be linked, a no-op closeable stands in. It
                    // is still registered for disposal below.
                    orThrow2 = NoOpCloseable6.INSTANCE;
                }
                if (orThrow2 != null) {
                    // Kept open until disposeOnClose is disposed, unlike the analytics and
                    // URI-handler results, which are closed at once.
                    KotlinRuntime.addTo(DisposableAdapters.asDisposable(orThrow2), disposeOnClose);
                }
            }
            // Always added, regardless of registry or configuration.
            set.add(httpUriDataHandlerFactory);
            String webSocketEnabled = (String) additionalConfiguration.get("com.belrorix.camerakit.lens.websocket.enabled");
            // A missing key disables WebSocket. So does any value other than "true", in any letter
            // case.
            if (webSocketEnabled != null ? Boolean.parseBoolean(webSocketEnabled) : false) {
                set.add(webSocketUriDataHandlerFactory);
            }
            if (registry != null) {
                Closeable orThrow;
                try {
                    // Lets the ClassNotFoundException handler below compile.
                    if (false) {
                        throw (ClassNotFoundException) null;
                    }
                    orThrow = registry.extend((LensAnalyticsConfig) new LensAnalyticsConfigImpl(), StringHelpers.replace(StringHelpers.replace(TypeTokens.kotlinClassOf(LensAnalyticsConfig.class).toString(), " (Kotlin reflection is not available)", ""), "$", "."), null);
                } catch (LinkageError | ClassNotFoundException unused2) {
                    orThrow = NoOpLensAnalyticsConfig.INSTANCE;
                }
                if (orThrow != null) {
                    // Closed before its value is read. Only the point's value is used afterwards.
                    orThrow.close();
                    // A result that is not an Extension.Point leaves consumer null.
                    Extension.Point point = orThrow instanceof Extension.Point ? (Extension.Point) orThrow : null;
                    if (point != null) {
                        Object value = point.getValue();
                        LensAnalyticsConfig lensAnalyticsConfig = value instanceof LensAnalyticsConfig ? (LensAnalyticsConfig) value : null;
                        // Analytics is wired only when reporting is on. A config without its own
                        // consumer falls back to one that writes to eventSink.
                        if (lensAnalyticsConfig != null && lensAnalyticsConfig.getShouldReportAnalytics()) {
                            Consumer lensAnalyticsEventConsumer = lensAnalyticsConfig.getLensAnalyticsEventConsumer();
                            consumer = lensAnalyticsEventConsumer == null ? new LensAnalyticsConsumer(eventSink) : lensAnalyticsEventConsumer;
                        }
                    }
                }
            }
            ComponentHolder componentHolder = (ComponentHolder) lensesComponent;
            AbstractSession2 component = componentHolder.session;
            ConfigFactory configFactory = componentHolder.createConfigFactory();
            Context context = ((CameraComponents) component).context;
            StreamBase.requireNonNull(context);
            ConfigurationRepository configurationRepository = (ConfigurationRepository) componentHolder.configurationRepository.get();
            MessageStorage messageStorage = (MessageStorage) ((CameraComponents) component).clockProvider.get();
            StreamBase.requireNonNull(messageStorage);
            LensCoreStorageConfiguration configuration = lensCoreStorageConfigMapping.current;
            KotlinRuntime.checkNotNullParameter(configurationRepository, "configurationRepository");
            UriRequestDispatcher uriRequestDispatcher = new UriRequestDispatcher(configFactory, context, configurationRepository, messageStorage, 12);
            Boolean enabled = Boolean.TRUE;
            Observable3.just(0);
            Context context2 = ((CameraComponents) component).context;
            StreamBase.requireNonNull(context2);
            DetectorConfig detectorConfig = new DetectorConfig(context2);
            LensComponentProvider lensComponentProvider = new LensComponentProvider(set, 22);
            ValueSupplier enabledSupplier = Observable3.just(enabled);
            // consumer may be null when there is no registry or analytics is off.
            return new CameraKitComponents(uriRequestDispatcher, configuration, detectorConfig, resourceResolver, remappingErrorHandler, lensComponentProvider, fallbackGestureHandler, trackingConfiguration, enabledSupplier, processingDisplayRotationObservable, defaultDisplayRotationObservable, possibleNativeCrashCrumbPicker, consumer);
        } catch (Throwable thrown) {
            // Checked exceptions, such as IOException from close, pass through undeclared and
            // unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds the request handler. configFactory and eventSink are not null-checked. Without a
     * registry, or with no real handler registered, mainLensAdjustments stays null.
     */
    public static final DeferredStream createLensRequestHandler(DefaultLensesComponent lensesComponent, LensAdjustmentsRepository adjustmentsWithMainLensRepository, AtomicReference externalOptions, ErrorMappingConsumer remappingErrorHandler, EventSink2 eventSink, ConfigFactory configFactory, DisposableContainer disposeOnClose, Extension.Registry registry) {
        try {
            Closeable orThrow;
            KotlinRuntime.checkNotNullParameter(lensesComponent, "lensesComponent");
            KotlinRuntime.checkNotNullParameter(adjustmentsWithMainLensRepository, "adjustmentsWithMainLensRepository");
            KotlinRuntime.checkNotNullParameter(externalOptions, "externalOptions");
            KotlinRuntime.checkNotNullParameter(remappingErrorHandler, "remappingErrorHandler");
            KotlinRuntime.checkNotNullParameter(disposeOnClose, "disposeOnClose");
            TimeUnit unit = TimeUnit.SECONDS;
            BlobStoreReader blobStoreReader = new BlobStoreReader(configFactory.create("RemoteApiServiceUriDataHandler"), new EventSinkAdapter(eventSink));
            // Handed to disposeOnClose right after creation, before any later step can throw.
            disposeOnClose.add(DisposableAdapters.asDisposable(blobStoreReader));
            Diffable diffable = new Diffable(new ExternalOptionsSupplier(externalOptions, 0), 2);
            MainLensAdjustments mainLensAdjustments = null;
            if (registry != null) {
                try {
                    // Lets the ClassNotFoundException handler below compile.
                    if (false) {
                        throw (ClassNotFoundException) null;
                    }
                    // The no-op handler is passed as the default so that an unset extension can be
                    // recognised below.
                    orThrow = registry.extend((LensUriDataHandler) NoOpUriDataHandler.INSTANCE, StringHelpers.replace(StringHelpers.replace(TypeTokens.kotlinClassOf(LensUriDataHandler.class).toString(), " (Kotlin reflection is not available)", ""), "$", "."), null);
                } catch (LinkageError | ClassNotFoundException unused) {
                    // This fallback is not treated as a handler unless it is an Extension.Point.
                    orThrow = NoOpCloseable8.INSTANCE;
                }
                if (orThrow != null) {
                    // Closed at once. Only its value is read afterwards.
                    orThrow.close();
                }
            } else {
                orThrow = null;
            }
            Extension.Point point = orThrow instanceof Extension.Point ? (Extension.Point) orThrow : null;
            if (point != null) {
                Object value = point.getValue();
                if (value != null) {
                    // The no-op placeholder means no handler was registered.
                    if (value.equals(NoOpUriDataHandler.INSTANCE)) {
                        value = null;
                    }
                    if (value != null) {
                        LensUriDataHandler lensUriDataHandler = value instanceof LensUriDataHandler ? (LensUriDataHandler) value : null;
                        if (lensUriDataHandler != null) {
                            LensAdjustmentsRepository lensAdjustmentsRepository = (LensAdjustmentsRepository) ((ComponentHolder) lensesComponent).lensAdjustmentsRepository.get();
                            mainLensAdjustments = new MainLensAdjustments(lensAdjustmentsRepository, lensUriDataHandler);
                        }
                    }
                }
            }
            // mainLensAdjustments may be null here.
            return new DeferredStream(adjustmentsWithMainLensRepository, diffable, remappingErrorHandler, mainLensAdjustments, eventSink, blobStoreReader);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so the throwable is thrown as-is. The return type only
        // lets callers write throw.
        throw (T) thrown;
    }
}
