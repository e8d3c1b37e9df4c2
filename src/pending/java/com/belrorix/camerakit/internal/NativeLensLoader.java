/*
 * Builds the lens image processor once a context wrapper and a GL-thread runner are available.
 * combine first checks for the main thread and moves storage directories from the old layout to
 * the current one when needed. It then makes sure the native library is loaded. On success it
 * fetches the LensCore and creates a LensCoreImageProcessor, sends the core and processor as a
 * pair to the sink, and returns the processor as a single value. If the native load fails, it
 * reports the error and returns a default retry policy.
 */
package com.belrorix.camerakit.internal;

import com.dalmenix.sdk.LSNativeLibraryLoader;

import java.io.File;

public final class NativeLensLoader extends AbstractSupplier
        implements PairMapper {
    /**
     * Holds both the old and the current storage configuration; combine reads both.
     */
    public final StorageConfigMapping paths;
    /**
     * Receives the link error when the native library cannot be loaded.
     */
    public final ErrorMappingConsumer errorCallback;
    public final CameraKitComponents lensCoreProvider;
    public final ConfigurationRepository lensConfig;
    /**
     * This field and the five after it are passed unchanged into each LensCoreImageProcessor that
     * combine builds.
     */
    public final LensSourceHolder lensSource;
    public final ShaderProgramFactory sessionState;
    public final GlThreadRunner glThreadRunner;
    public final GlErrorChecker resultSink;
    public final Observable3 inputObservable;
    public final Observable3 secondObservable;
    /**
     * Receives each (LensCore, processor) pair before combine returns.
     */
    public final SinkHolder sink;

    public NativeLensLoader(
            StorageConfigMapping storageConfigMapping,
            ErrorMappingConsumer errorMappingConsumer,
            CameraKitComponents cameraKitComponents,
            ConfigurationRepository configurationRepository,
            LensSourceHolder lensSourceHolder,
            ShaderProgramFactory valueHolder3,
            GlThreadRunner glThreadRunner,
            GlErrorChecker glErrorChecker,
            Observable3 observableUpdatedTransform,
            Observable3 observableTouch,
            SinkHolder sinkHolder) {
        super(2);
        this.paths = storageConfigMapping;
        this.errorCallback = errorMappingConsumer;
        this.lensCoreProvider = cameraKitComponents;
        this.lensConfig = configurationRepository;
        this.lensSource = lensSourceHolder;
        this.sessionState = valueHolder3;
        this.glThreadRunner = glThreadRunner;
        this.resultSink = glErrorChecker;
        this.inputObservable = observableUpdatedTransform;
        this.secondObservable = observableTouch;
        this.sink = sinkHolder;
    }

    @Override // com.belrorix.camerakit.internal.PairMapper
    public final Object combine(Object obj, Object obj2) {
        // obj must be a ContextWrapper and obj2 a Consumer2 that runs work on the GL thread; both
        // are checked for null below.
        ContextWrapper contextWrapper = (ContextWrapper) obj;
        Consumer2 consumer2 = (Consumer2) obj2;
        Preconditions.checkNotNullParameter(contextWrapper, "contextWrapper");
        Preconditions.checkNotNullParameter(consumer2, "runOnGlThread");
        StorageConfigMapping storageConfigMapping = this.paths;
        LensCoreStorageConfiguration lensCoreStorageConfiguration = storageConfigMapping.old;
        ThreadChecks.assertMainThread();
        LensCoreStorageConfiguration lensCoreStorageConfiguration2 = storageConfigMapping.current;
        File file = lensCoreStorageConfiguration2.userDataPath;
        File file2 = lensCoreStorageConfiguration2.cachePath;
        File file3 = lensCoreStorageConfiguration2.documentsPath;
        // Move directories from the old storage layout when the current one is incomplete.
        if (!file3.isDirectory() || !file2.isDirectory() || !file.isDirectory()) {
            File file4 = lensCoreStorageConfiguration.documentsPath;
            if (file4.isDirectory()) {
                file4.renameTo(file3);
            }
            File file5 = lensCoreStorageConfiguration.cachePath;
            if (file5.isDirectory()) {
                file5.renameTo(file2);
            }
            File file6 = lensCoreStorageConfiguration.userDataPath;
            if (file6.isDirectory()) {
                file6.renameTo(file);
            }
        }
        // When loading fails, no LensCore is fetched and the sink is not called.
        if (!LSNativeLibraryLoader.checkIfLoadedOrTryToLoad()) {
            String lastLoadError = LSNativeLibraryLoader.getLastLoadError();
            UnsatisfiedLinkError unsatisfiedLinkError = new UnsatisfiedLinkError(lastLoadError);
            this.errorCallback.acceptError(unsatisfiedLinkError);
            // The caller receives a retry policy in place of a processor.
            return CodeStrings.defaultRetryPolicy();
        }
        LensCore lensCore =
                (LensCore) ((ValueProvider2) this.lensCoreProvider.store.get()).get();
        // Reads the GL finish flag as a boolean observable that the processor receives as its
        // config input.
        Observable3 configObservable =
                this.lensConfig
                        .createProvider(AnimatorTarget.INSTANCE)
                        .resolveBoolean(DefaultLensesComponent.glFinishFlag);
        Preconditions.checkNotNullExpressionValue(lensCore, "lensCore");
        LensCoreImageProcessor lensCoreImageProcessor =
                new LensCoreImageProcessor(
                        lensCore,
                        this.lensSource,
                        this.sessionState,
                        this.glThreadRunner,
                        this.resultSink,
                        contextWrapper,
                        this.inputObservable,
                        this.secondObservable,
                        configObservable,
                        consumer2);
        // The pair is delivered before the processor is returned, so the sink always sees the
        // processor before the caller does.
        this.sink.accept(new Pair(lensCore, lensCoreImageProcessor));
        return Checks.just(lensCoreImageProcessor);
    }
}
