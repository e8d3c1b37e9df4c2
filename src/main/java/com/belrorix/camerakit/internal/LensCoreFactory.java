/*
 * Builds the lens-core components and the lens URI request handler for a camera session, and
 * applies a requested lens to a session. Both static factories check their arguments and may
 * register extensions with an Extension.Registry. When the extension types cannot be linked or
 * loaded, they fall back to no-op or empty closeables. Some registrations and readers go into
 * disposeOnClose so they close with the session; others are closed at once after their resolved
 * value is read. applyLens dispatches a lens-requests event, records the applied lens id under the
 * session lock, builds a LensDescriptor from the request and hands it to the LSCoreManagerWrapper.
 * As a supplier, getValue2 wraps the held session's lens core in a LensCoreResult.
 */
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
import android.os.SystemClock;
import com.dalmenix.sdk.LSCoreManagerWrapper;
import com.dalmenix.sdk.domain.ApiLevel;
import com.dalmenix.sdk.domain.LensDescriptor;
import com.dalmenix.sdk.domain.LensFormat;
import com.dalmenix.sdk.domain.UserDataAccess;
import java.util.Objects;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public final class LensCoreFactory extends AbstractSupplier implements ValueProvider3 {
    /**
     * Assembles CameraKitComponents from the lenses component's parent context, configuration
     * repository and current storage configuration, plus the caller's handlers and rotation
     * streams. registry is not checked against null. When registry is null, no extension is
     * registered and the analytics consumer passed on stays null. Any exception, checked or not,
     * leaves through sneakyThrow with its original type.
     */
    public static final CameraKitComponents createLensCore(DefaultLensesComponent lensesComponent, StorageConfigMapping lensCoreStorageConfigMapping, ResourceFactory resourceResolver, ErrorMappingConsumer remappingErrorHandler, TouchEventHandler fallbackGestureHandler, Observable3 processingDisplayRotationObservable, Observable3 defaultDisplayRotationObservable, TrackingConfiguration trackingConfiguration, Set uriDataHandlerFactories, GroupRepositoryProvider httpUriDataHandlerFactory, GroupRepositoryProvider webSocketUriDataHandlerFactory, SourceTargetPair possibleNativeCrashCrumbPicker, CompositeDisposable disposeOnClose, ValueConsumer eventSink, Extension.Registry registry, Map additionalConfiguration) {
        try {
            Consumer consumer = null;
            Intrinsics.checkNotNullParameter(lensesComponent, "lensesComponent");
            Intrinsics.checkNotNullParameter(lensCoreStorageConfigMapping, "lensCoreStorageConfigMapping");
            Intrinsics.checkNotNullParameter(resourceResolver, "resourceResolver");
            Intrinsics.checkNotNullParameter(remappingErrorHandler, "remappingErrorHandler");
            Intrinsics.checkNotNullParameter(fallbackGestureHandler, "fallbackGestureHandler");
            Intrinsics.checkNotNullParameter(processingDisplayRotationObservable, "processingDisplayRotationObservable");
            Intrinsics.checkNotNullParameter(defaultDisplayRotationObservable, "defaultDisplayRotationObservable");
            Intrinsics.checkNotNullParameter(trackingConfiguration, "trackingConfiguration");
            Intrinsics.checkNotNullParameter(uriDataHandlerFactories, "uriDataHandlerFactories");
            Intrinsics.checkNotNullParameter(httpUriDataHandlerFactory, "httpUriDataHandlerFactory");
            Intrinsics.checkNotNullParameter(webSocketUriDataHandlerFactory, "webSocketUriDataHandlerFactory");
            Intrinsics.checkNotNullParameter(possibleNativeCrashCrumbPicker, "possibleNativeCrashCrumbPicker");
            Intrinsics.checkNotNullParameter(disposeOnClose, "disposeOnClose");
            Intrinsics.checkNotNullParameter(additionalConfiguration, "additionalConfiguration");
            // Synchronized and insertion-ordered, so factories keep the order they were added in,
            // and a factory added twice is kept once.
            Set set = DesugarCollections.synchronizedSet(new LinkedHashSet<>());
            set.addAll(uriDataHandlerFactories);
            if (registry != null) {
                Closeable orThrow2;
                try {
                    // Lets the ClassNotFoundException handler below compile.
                    if (false) {
                        throw (ClassNotFoundException) null;
                    }
                    Intrinsics.checkNotNullParameter((LensAdjustmentsRepository) ((ComponentHolder) lensesComponent).lensAdjustmentsRepository.get(), "lensRepository");
                    // The extension name is the class token's string form with the no-reflection
                    // suffix removed and every '$' turned into '.', so a nested name such as
                    // Outer$Inner is keyed as Outer.Inner.
                    orThrow2 = registry.extend((LensUriDataHandler.Container) new UriDataContainerImpl(), StringUtils.replace(StringUtils.replace(TypeTokens.kotlinClassOf(LensUriDataHandler.Container.class).toString(), " (Kotlin reflection is not available)", ""), "$", "."), null);
                } catch (LinkageError | ClassNotFoundException unused) {
                    // A linkage or class-loading failure uses a no-op closeable, so setup
                    // continues without the container registration.
                    orThrow2 = NoOpCloseable6.INSTANCE;
                }
                if (orThrow2 != null) {
                    // Wraps the registration as a disposable in disposeOnClose, so it is closed
                    // along with the session's other resources.
                    Intrinsics.addTo(DisposableAdapters.asDisposable(orThrow2), disposeOnClose);
                }
            }
            set.add(httpUriDataHandlerFactory);
            // The flag is read as a string. A missing key, or any value that Boolean.parseBoolean
            // does not read as true (for example "1" or "yes"), leaves the web-socket factory out.
            // "true" and "TRUE" both add it.
            String webSocketEnabled = (String) additionalConfiguration.get("com.belrorix.camerakit.lens.websocket.enabled");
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
                    // Registers a default LensAnalyticsConfig under the config class's name; the
                    // value resolved for that name is read back below.
                    orThrow = registry.extend((LensAnalyticsConfig) new LensAnalyticsConfigImpl(), StringUtils.replace(StringUtils.replace(TypeTokens.kotlinClassOf(LensAnalyticsConfig.class).toString(), " (Kotlin reflection is not available)", ""), "$", "."), null);
                } catch (LinkageError | ClassNotFoundException unused2) {
                    orThrow = EmptyCloseable.INSTANCE;
                }
                if (orThrow != null) {
                    // Closed at once, because only the resolved value is needed, and that value is
                    // read from the Extension.Point the registration returned.
                    orThrow.close();
                    Extension.Point point = orThrow instanceof Extension.Point ? (Extension.Point) orThrow : null;
                    if (point != null) {
                        Object value = point.getValue();
                        LensAnalyticsConfig lensAnalyticsConfig = value instanceof LensAnalyticsConfig ? (LensAnalyticsConfig) value : null;
                        // Analytics are wired only when the resolved config asks for reporting.
                        // The config's own event consumer is used if it has one; otherwise a
                        // LensAnalyticsConsumer forwarding to eventSink is created.
                        if (lensAnalyticsConfig != null && lensAnalyticsConfig.getShouldReportAnalytics()) {
                            Consumer lensAnalyticsEventConsumer = lensAnalyticsConfig.getLensAnalyticsEventConsumer();
                            consumer = lensAnalyticsEventConsumer == null ? new LensAnalyticsConsumer(eventSink) : lensAnalyticsEventConsumer;
                        }
                    }
                }
            }
            ComponentHolder componentHolder = (ComponentHolder) lensesComponent;
            AbstractSession2 component = componentHolder.parentComponent;
            ConfigFactory configFactory = componentHolder.configFactory();
            Context context = ((CameraComponents) component).context;
            Checks.checkNotNull(context);
            ConfigurationRepository configurationRepository = (ConfigurationRepository) componentHolder.configurationRepositoryProvider.get();
            JsonDecoder messageStorage = (JsonDecoder) ((CameraComponents) component).clockProvider.get();
            Checks.checkNotNull(messageStorage);
            // The returned components keep the configuration reference read here; a later
            // reassignment of current is not picked up by them.
            LensCoreStorageConfiguration configuration = lensCoreStorageConfigMapping.current;
            Intrinsics.checkNotNullParameter(configurationRepository, "configurationRepository");
            UriRequestDispatcher uriRequestDispatcher = new UriRequestDispatcher(configFactory, context, configurationRepository, messageStorage, 12);
            Boolean enabled = Boolean.TRUE;
            Observable3.just(0);
            Context context2 = ((CameraComponents) component).context;
            Checks.checkNotNull(context2);
            DetectorConfig detectorConfig = new DetectorConfig(context2);
            LensComponentProvider lensComponentProvider = new LensComponentProvider(set, 22);
            // Lens processing is marked enabled by wrapping the constant TRUE in an Observable3.
            ValueSupplier enabledSupplier = Observable3.just(enabled);
            return new CameraKitComponents(uriRequestDispatcher, configuration, detectorConfig, resourceResolver, remappingErrorHandler, lensComponentProvider, fallbackGestureHandler, trackingConfiguration, enabledSupplier, processingDisplayRotationObservable, defaultDisplayRotationObservable, possibleNativeCrashCrumbPicker, consumer);
        } catch (Throwable thrown) {
            // Rethrows the original Throwable unchanged, so callers see the real exception type,
            // not a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds the LensUriRequestHandler from several parts. A BlobStoreReader for remote API
     * requests is tied to configFactory.uri and eventSink. A Diffable is made over the
     * externalOptions reference. When a real LensUriDataHandler is registered, a
     * MainLensAdjustments pairs it with the lenses component's adjustments repository.
     * mainLensAdjustments stays null when registry is null, when the registration gives no
     * Extension.Point, or when the resolved value is the no-op handler.
     */
    public static final LensUriRequestHandler createLensRequestHandler(DefaultLensesComponent lensesComponent, LensAdjustmentsRepository adjustmentsWithMainLensRepository, AtomicReference externalOptions, ErrorMappingConsumer remappingErrorHandler, ValueConsumer eventSink, ConfigFactory configFactory, CompositeDisposable disposeOnClose, Extension.Registry registry) {
        try {
            Closeable orThrow;
            Intrinsics.checkNotNullParameter(lensesComponent, "lensesComponent");
            Intrinsics.checkNotNullParameter(adjustmentsWithMainLensRepository, "adjustmentsWithMainLensRepository");
            Intrinsics.checkNotNullParameter(externalOptions, "externalOptions");
            Intrinsics.checkNotNullParameter(remappingErrorHandler, "remappingErrorHandler");
            Intrinsics.checkNotNullParameter(disposeOnClose, "disposeOnClose");
            TimeUnit unit = TimeUnit.SECONDS;
            BlobStoreReader blobStoreReader = new BlobStoreReader(new LensStateHolder(new EventRequest("RemoteApiServiceUriDataHandler"), configFactory.uri), new EventSinkAdapter(eventSink));
            // The reader is closed together with the session's other disposables, not by the
            // returned handler.
            disposeOnClose.add(DisposableAdapters.asDisposable(blobStoreReader));
            Diffable diffable = new Diffable(new ExternalOptionsSupplier(externalOptions, 0), 2);
            MainLensAdjustments mainLensAdjustments = null;
            if (registry != null) {
                try {
                    // Lets the ClassNotFoundException handler below compile.
                    if (false) {
                        throw (ClassNotFoundException) null;
                    }
                    // Registers NoOpUriDataHandler as the default value under the handler
                    // interface's name, then reads back whatever value the returned point resolves
                    // to.
                    orThrow = registry.extend((LensUriDataHandler) NoOpUriDataHandler.INSTANCE, StringUtils.replace(StringUtils.replace(TypeTokens.kotlinClassOf(LensUriDataHandler.class).toString(), " (Kotlin reflection is not available)", ""), "$", "."), null);
                } catch (LinkageError | ClassNotFoundException unused) {
                    orThrow = NoOpCloseable8.INSTANCE;
                }
                if (orThrow != null) {
                    // Closed right away; only the resolved value is kept, read below from the
                    // Extension.Point that was returned.
                    orThrow.close();
                }
            } else {
                orThrow = null;
            }
            // A null result or one that is not an Extension.Point leaves mainLensAdjustments null.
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
            return new LensUriRequestHandler(adjustmentsWithMainLensRepository, diffable, remappingErrorHandler, mainLensAdjustments, eventSink, blobStoreReader);
        } catch (Throwable thrown) {
            // Same rethrow as in createLensCore: the caller gets the original exception.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so this throw compiles for any Throwable. The
        // declared RuntimeException is never returned, which lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }

    /**
     * The lens session whose lens core getValue2 wraps on each call.
     */
    public final DefaultFilterApplicator session;

    public LensCoreFactory(DefaultFilterApplicator lensSession) {
        super(0);
        this.session = lensSession;
    }

    // Applies the requested lens through the LensCore wrapper and records it as the applied lens.
    public static final void applyLens(
        final LensRequest request,
        DefaultFilterApplicator session,
        LensSource source,
        final LSCoreManagerWrapper lensFactory,
        final String lensId
    ) {
        // The request's id text is used three times: compared with the active state, stored as the
        // applied id, and passed as the descriptor's first builder argument.
        NonEmptyString lensDescriptor = request.lensId;
        String text = lensDescriptor.text;
        EventDispatcher lensState = session.stateHolder;
        LensState activeLensState = (LensState) lensState.getValue();
        // The lens-requests event goes out unless the current state is an AppliedLensState whose id
        // equals the request's id. A null state or any other kind of state also dispatches it, so
        // re-applying the lens that is already active skips the event.
        if (activeLensState != null && activeLensState instanceof AppliedLensState ? !Intrinsics.areEqual(((AppliedLensState) activeLensState).lensId, lensDescriptor) : true) {
            Logger2[] tags = LogTags.loggers;
            Logger2.logWarn("DefaultFilterApplicator");
            TimeUnit unit = TimeUnit.MILLISECONDS;
            // The event carries both wall-clock milliseconds and SystemClock.elapsedRealtimeNanos,
            // which counts from boot and includes time spent in deep sleep.
            long timestamp = WallClock.Default.now(unit, "timeUnit", unit);
            Intrinsics.checkNotNullParameter(TimeUnit.NANOSECONDS, "timeUnit");
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            List requests = Collections.singletonList(request);
            Intrinsics.checkNotNullExpressionValue(requests, "singletonList(element)");
            lensState.dispatch(new LensRequestsEvent(requests, elapsedRealtimeNanos, timestamp));
        }

        // An immutable one-element set, so after this call only this lens counts as applied and
        // the stored set cannot be changed in place.
        Set singleton = Collections.singleton(text);
        Intrinsics.checkNotNullExpressionValue(singleton, "singleton(element)");
        ReentrantLock lockAppliedLensIds = session.lock;
        // The whole set is swapped while session.lock is held, so other code taking the same lock
        // never sees a half-updated value.
        lockAppliedLensIds.lock();
        try {
            session.appliedLensIds = singleton;
        } finally {
            lockAppliedLensIds.unlock();
        }

        Logger2[] tags2 = LogTags.loggers;
        Logger2.logWarn("DefaultFilterApplicator");

        // Archive sources load as LensFormat.ARCHIVE and all other sources as DIRECTORY. The
        // lensId parameter is the second builder argument, separate from the request's id text.
        LensDescriptor.Builder builder = LensDescriptor.newBuilder(
                text, lensId,
                source.archive ? LensFormat.ARCHIVE : LensFormat.DIRECTORY);

        byte[] launchMetadata = request.launchMetadata;
        // Launch metadata is optional; a null array leaves the builder without it.
        if (launchMetadata != null) {
            Intrinsics.checkNotNullExpressionValue(builder, "builder");

            builder.setLaunchMetadata(launchMetadata);
        }

        int apiLevel = request.apiLevel;
        ApiLevel level;
        // The request's API level is looked up in the FilterApplicatorMappings table by its
        // ordinal. A table value of 1 gives PUBLIC, 2 gives PRIVATE and 3 gives DEV. Any other
        // value throws InternalErrors.ErrorCode(7), and the lens is then never handed to the
        // wrapper.
        switch (FilterApplicatorMappings.apiLevel[Enums.Unboxed.ordinal(apiLevel)]) {
            case 1: {
                level = ApiLevel.PUBLIC;
                break;
            }
            case 2:
                level = ApiLevel.PRIVATE;
                break;
            case 3:
                level = ApiLevel.DEV;
                break;
            default:
                throw new InternalErrors.ErrorCode(7);
        }

        Objects.toString(level);
        Logger2.logWarn("DefaultFilterApplicator");

        Intrinsics.checkNotNullExpressionValue(builder, "builder");
        builder.setLensApiLevel(level);
        int accessCode = request.accessCode;
        UserDataAccess userDataAccess;
        // User data access is mapped the same way: 1 gives UNRESTRICTED, 2 gives RESTRICTED, and
        // anything else throws ErrorCode(7).
        switch (FilterApplicatorMappings.userDataAccess[Enums.Unboxed.ordinal(accessCode)]) {
            case 1: {
                userDataAccess = UserDataAccess.UNRESTRICTED;
                break;
            }
            case 2:
                userDataAccess = UserDataAccess.RESTRICTED;
                break;
            default:
                throw new InternalErrors.ErrorCode(7);
        }

        Objects.toString(userDataAccess);
        Logger2.logWarn("DefaultFilterApplicator");

        builder.setPublicApiUserDataAccess(userDataAccess);
        // The dev flags are set to 0L for every request, whatever its API level.
        builder.setLensStudioDevFlags(0L);

        final LensDescriptor lensDescriptor2 = builder.build();
        Objects.toString(lensDescriptor2);
        request.toString();
        Logger2.logWarn("DefaultFilterApplicator");

        int loadMode = request.loadMode;
        // loadMode 3 calls applyLensWhenLoaded and 2 calls applyLensAsync. Every other value,
        // including 0 and 1, calls applyLens.
        if (loadMode == 3) {
            lensFactory.applyLensWhenLoaded(lensDescriptor2);
        } else if (loadMode == 2) {
            lensFactory.applyLensAsync(lensDescriptor2);
        } else {
            lensFactory.applyLens(lensDescriptor2);
        }

        LensListenerAdapter lensCore = session.cache;
        lensCore.getClass();
        Intrinsics.checkNotNullParameter(text, "key");
        Set singleton2 = Collections.singleton(source);
        Intrinsics.checkNotNullExpressionValue(singleton2, "singleton(element)");
        // Stores a one-element set holding the source under the lens id as the cache key,
        // replacing what replaceDisposables kept for that key.
        lensCore.replaceDisposables(text, singleton2);
    }

    @Override
    public final Object getValue2() {
        DefaultFilterApplicator lensSession = this.session;
        LensCore lensCore = lensSession.lensCore;
        // Builds a FilterApplicatorOperation with kind 2 over the session's lens core, then wraps
        // it with the core and the session in a LensCoreResult with tag 3.
        final FilterApplicatorOperation filterApplicator = new FilterApplicatorOperation(lensCore, lensSession, 2);
        Logger2[] tags = LogTags.loggers;
        filterApplicator.toString();
        Logger2.logWarn("DefaultLensCore");

        return new LensCoreResult((InputTransformer) filterApplicator, lensCore, (Object) lensSession, 3);
    }
}
