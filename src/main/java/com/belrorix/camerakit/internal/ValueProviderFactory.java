/*
 * A provider whose kind, fixed at construction, selects one of 24 ways to derive a value from a
 * wrapped provider. Most kinds call the wrapped provider's get(), check the result for null, and
 * then return it, wrap it, or build a stream or object from it. Kinds 1 and 19 instead wrap the
 * provider itself without calling it. Nothing is kept between calls, so each get() re-reads the
 * wrapped provider and, wherever the code uses new, returns a fresh instance.
 */
package com.belrorix.camerakit.internal;

import android.net.ConnectivityManager;

public final class ValueProviderFactory implements ValueProvider2 {
    public final int kind;
    public final ValueProvider2 provider;

    @Override // com.belrorix.camerakit.internal.ValueProvider2
    public final Object get() {
        int i = this.kind;
        ValueProvider2 valueProvider2 = this.provider;
        // Values outside 0 to 22, including negative ones, fall to the default branch.
        switch (i) {
            case 0:
                // Every kind that casts does so before checking, so a value of the wrong type
                // throws ClassCastException before the null check runs. A null value passes the
                // cast and is caught by the check.
                UriAdjustmentRelay lensAdjustmentsProcessor = (UriAdjustmentRelay) valueProvider2.get();
                RuntimeChecks.checkNotNullParameter(lensAdjustmentsProcessor, "lensAdjustmentsProcessor");
                return new LensDispatchFunction(lensAdjustmentsProcessor, 2);
            case 1:
                // Here the wrapped provider itself is checked, not its value. It is handed to
                // ProviderWrapper with argument 0 and then to CachingProvider without being
                // called.
                RuntimeChecks.checkNotNullParameter(valueProvider2, "lensesContentComponent");
                ProviderWrapper reference = new ProviderWrapper(valueProvider2, 0);
                return new FocusChangeListener(new CachingProvider(reference));
            case 2:
                // The value is returned as it is; the null check is the only work done.
                TextInput textInput = (TextInput) valueProvider2.get();
                RuntimeChecks.checkNotNullParameter(textInput, "attachTextInput");
                return textInput;
            case 3:
                GlErrorChecker gles20Wrapper = (GlErrorChecker) valueProvider2.get();
                RuntimeChecks.checkNotNullParameter(gles20Wrapper, "gles20Wrapper");
                return new ShaderProgramFactory(gles20Wrapper);
            case 4:
                Observable3 downloadPriority = (Observable3) valueProvider2.get();
                RuntimeChecks.checkNotNullParameter(downloadPriority, "downloadPriority");
                return new AssetsSource(downloadPriority);
            case 5:
                Subject lensCoreSubject = (Subject) valueProvider2.get();
                RuntimeChecks.checkNotNullParameter(lensCoreSubject, "lensCoreSubject");
                return new OperatorSubscriber(lensCoreSubject, 3);
            case 6:
                // The configuration is read only for its null check, and the returned
                // TrackingConfiguration is built without it.
                RuntimeChecks.checkNotNullParameter((OptionsD) valueProvider2.get(), "processorConfiguration");
                return new TrackingConfiguration();
            case 7:
                Subject downloadPrioritySubject = (Subject) valueProvider2.get();
                RuntimeChecks.checkNotNullParameter(downloadPrioritySubject, "downloadPrioritySubject");
                return new SubjectForwarder(downloadPrioritySubject, 0);
            case 8:
                SharedStateObservable defaultLensUserProcessor = (SharedStateObservable) valueProvider2.get();
                RuntimeChecks.checkNotNullParameter(defaultLensUserProcessor, "defaultLensUserProcessor");
                return new DeferredBuilder(defaultLensUserProcessor, 3);
            case 9:
                Observable3 compositeView = (Observable3) valueProvider2.get();
                RuntimeChecks.checkNotNullParameter(compositeView, "compositeView");
                // The stream is mapped with switchMap through PercentCodec.compositeViewMapper and
                // then passed through distinctUntilChanged and share, so each get() builds a new
                // chain.
                return compositeView.switchMap(PercentCodec.compositeViewMapper).distinctUntilChanged().share();
            case 10:
                StreamSource sessionConfiguration = (StreamSource) valueProvider2.get();
                RuntimeChecks.checkNotNullParameter(sessionConfiguration, "sessionConfiguration");
                FunctionTable mapArgument = FunctionTable.sessionMapper;
                // Kinds 10 and 13 build the same HandlerWrapper shape from a session configuration
                // and differ only in the mapper: FunctionTable.sessionMapper here and
                // ProcessingContext.sessionFeatureMapper there.
                return new HandlerWrapper(sessionConfiguration, mapArgument, 0);
            case 11:
                Subject downloadPrioritySubject2 = (Subject) valueProvider2.get();
                RuntimeChecks.checkNotNullParameter(downloadPrioritySubject2, "downloadPrioritySubject");
                // Same construction as kind 5, but from a provider whose value is named for
                // download priority.
                return new OperatorSubscriber(downloadPrioritySubject2, 3);
            case 12:
                SharedStateObservable defaultLensUserProcessor2 = (SharedStateObservable) valueProvider2.get();
                RuntimeChecks.checkNotNullParameter(defaultLensUserProcessor2, "defaultLensUserProcessor");
                return Observable3.wrap(defaultLensUserProcessor2);
            case 13:
                StreamSource sessionConfiguration2 = (StreamSource) valueProvider2.get();
                RuntimeChecks.checkNotNullParameter(sessionConfiguration2, "sessionConfiguration");
                ProcessingContext mapArgument2 = ProcessingContext.sessionFeatureMapper;
                return new HandlerWrapper(sessionConfiguration2, mapArgument2, 0);
            case 14:
                ValueProvider3 networkStatusProvider = (ValueProvider3) valueProvider2.get();
                RuntimeChecks.checkNotNullParameter(networkStatusProvider, "networkStatusProvider");
                return new NetworkStateHolder(1, networkStatusProvider);
            case 15:
                Observable3 cameraLifecycle = (Observable3) valueProvider2.get();
                RuntimeChecks.checkNotNullParameter(cameraLifecycle, "cameraLifecycle");
                return cameraLifecycle.map(ProcessingContext.cameraLifecycleMapper);
            case 16:
                TextInput textInput2 = (TextInput) valueProvider2.get();
                RuntimeChecks.checkNotNullParameter(textInput2, "attachTextInput");
                return Observable3.fromInput(textInput2);
            case 17:
                ConnectivityManager connectivityManager = (ConnectivityManager) valueProvider2.get();
                RuntimeChecks.checkNotNullParameter(connectivityManager, "connectivityManager");
                return new NetworkStateProvider(connectivityManager);
            case 18:
                TouchEventHandler restartTrackingOnSingleTap = (TouchEventHandler) valueProvider2.get();
                RuntimeChecks.checkNotNullParameter(restartTrackingOnSingleTap, "restartTrackingOnSingleTap");
                // Returned unchanged after the null check, as in kind 2.
                return restartTrackingOnSingleTap;
            case 19:
                // Like kind 1, but with ProviderWrapper argument 1 and a LifecycleWrapper around
                // it; the provider itself is not null-checked here.
                ProviderWrapper reference2 = new ProviderWrapper(valueProvider2, 1);
                int flag = FlagHolder.value;
                return new LifecycleWrapper(new CachingProvider(reference2));
            case 20:
                NetworkStatusComponent networkStatusComponent = (NetworkStatusComponent) valueProvider2.get();
                RuntimeChecks.checkNotNullParameter(networkStatusComponent, "networkStatusComponent");
                // Reaches through the component to its statusProvider and returns that value once
                // Checks.checkNotNullResult accepts it; the default branch does the same with
                // backOffProvider.
                ValueProvider3 statusProvider = (ValueProvider3) networkStatusComponent.statusProvider.get();
                Checks.checkNotNullResult(statusProvider);
                return statusProvider;
            case 21:
                LensBundle backOffProvider = (LensBundle) valueProvider2.get();
                RuntimeChecks.checkNotNullParameter(backOffProvider, "noNetworkBackOffProvider");
                return new SingleSupplier(backOffProvider);
            case 22:
                Observable3 lensCore = (Observable3) valueProvider2.get();
                RuntimeChecks.checkNotNullParameter(lensCore, "lensCore");
                // The lens core is mapped, de-duplicated and shared, and the result is then
                // wrapped in DeferredStream with argument 3.
                Observable2 sharedLensCore = lensCore.map(ProcessingContext.lensCoreMapper).distinctUntilChanged().share();
                return new DeferredStream(sharedLensCore, 3);
            default:
                NetworkStatusComponent networkStatusComponent2 = (NetworkStatusComponent) valueProvider2.get();
                RuntimeChecks.checkNotNullParameter(networkStatusComponent2, "networkStatusComponent");
                // The component's backOffProvider must yield a SingleSupplier, which is the type
                // kind 21 produces; any other type makes the cast fail.
                SingleSupplier dispatcherSource = (SingleSupplier) networkStatusComponent2.backOffProvider.get();
                Checks.checkNotNullResult(dispatcherSource);
                return dispatcherSource;
        }
    }

    public ValueProviderFactory(ValueProvider2 valueProvider2, int i) {
        this.kind = i;
        this.provider = valueProvider2;
    }
}
