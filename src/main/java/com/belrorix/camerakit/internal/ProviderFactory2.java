/*
 * Provider whose get builds a value picked by kind from the single source value, which is cast to
 * what that kind needs and null-checked under a named label. Some kinds return new option or
 * configuration objects or a shared empty resource source. Others pass a set through, wrap a
 * collector or stream, pick the temp directory, or build an event stream only when debugging is
 * on. Any throwable, checked ones included, leaves get unchanged and undeclared through
 * sneakyThrow.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;

import com.cytatro.R;

import java.io.File;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public final class ProviderFactory2 implements ValueProvider2 {

    public final int kind;
    public final OptionsHolder source;

    public ProviderFactory2(OptionsHolder source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        try {
            switch (kind) {
                case 0: {
                    AtomicReference externalOptions = (AtomicReference) this.source.value;
                    // The named checks reject a null source value before anything is built.
                    Preconditions.checkNotNull(externalOptions, "externalOptions");
                    OptionsA optionsA = new OptionsA();
                    ExternalOptions optionSet = (ExternalOptions) externalOptions.get();
                    return optionsA;
                }
                case 1: {
                    AtomicReference externalOptions = (AtomicReference) this.source.value;
                    Preconditions.checkNotNull(externalOptions, "externalOptions");
                    OptionsB optionsB = new OptionsB();
                    ExternalOptions optionSet = (ExternalOptions) externalOptions.get();
                    return optionsB;
                }
                case 2: {
                    AtomicReference externalOptions = (AtomicReference) this.source.value;
                    Preconditions.checkNotNull(externalOptions, "externalOptions");
                    ExternalOptions options = (ExternalOptions) externalOptions.get();
                    // Kinds 2, 8, 9 and 11 all return the one shared Empty instance, so callers
                    // get the same object each time.
                    return (ResourceSources.ResourceSource2) ResourceSources.Empty.INSTANCE;
                }
                case 3: {
                    ValueProvider3 valueProvider3 = (ValueProvider3) this.source.value;
                    // A null provider and a provider that returns null both fall back to the temp
                    // directory.
                    File directory = valueProvider3 != null ? (File) valueProvider3.getValue2() : null;
                    if (directory == null) {
                        // createTempFile makes a real file in the default temporary directory, and
                        // its parent is that directory; an IOException here leaves through
                        // sneakyThrow.
                        directory = (File) File.createTempFile("EventAggregator", null).getParentFile();
                        Preconditions.requireNonNull(directory);
                    }
                    return directory;
                }
                case 4: {
                    ResultCollector resultCollector = (ResultCollector) this.source.value;
                    Preconditions.checkNotNull(resultCollector, "mediaRepository");
                    return new StreamHolder(resultCollector);
                }
                case 5: {
                    Observable3 observable3 = (Observable3) this.source.value;
                    Preconditions.checkNotNull(observable3, "downloadPriority");
                    // Applies distinctValues and then cached to the given stream, and returns the
                    // result rather than the source itself.
                    return observable3.distinctValues().cached();
                }
                case 6: {
                    Context context = (Context) this.source.value;
                    Preconditions.checkNotNull(context, "context");
                    Integer valueOf = R.style.ThemeOverlay_CameraKit;
                    // The request takes the constant 2, the camera kit theme overlay style and the
                    // context, and is wrapped in Lazy before being passed to the dispatch function
                    // with kind 12.
                    LensPreviewFormatRequest cfgInit = new LensPreviewFormatRequest(2, valueOf, context);
                    Lazy lazyIndirectBytePool = new Lazy(cfgInit);
                    return new LensDispatchFunction(lazyIndirectBytePool, 12);
                }
                case 7: {
                    AtomicReference externalOptions = (AtomicReference) this.source.value;
                    Preconditions.checkNotNull(externalOptions, "externalOptions");
                    OptionsC optionsC = new OptionsC();
                    ExternalOptions optionSet = (ExternalOptions) externalOptions.get();
                    return optionsC;
                }
                case 8: {
                    AtomicReference externalOptions = (AtomicReference) this.source.value;
                    Preconditions.checkNotNull(externalOptions, "externalOptions");
                    ExternalOptions options = (ExternalOptions) externalOptions.get();
                    return (ResourceSources.ResourceSource2) ResourceSources.Empty.INSTANCE;
                }
                case 9: {
                    AtomicReference externalOptions = (AtomicReference) this.source.value;
                    Preconditions.checkNotNull(externalOptions, "externalOptions");
                    ExternalOptions options = (ExternalOptions) externalOptions.get();
                    return (ResourceSources.ResourceSource2) ResourceSources.Empty.INSTANCE;
                }
                case 10: {
                    Set resourceResolvers = (Set) this.source.value;
                    Preconditions.checkNotNull(resourceResolvers, "resourceResolvers");
                    // The set is returned as it is after the null check.
                    return resourceResolvers;
                }
                case 11: {
                    AtomicReference externalOptions = (AtomicReference) this.source.value;
                    Preconditions.checkNotNull(externalOptions, "externalOptions");
                    ExternalOptions options = (ExternalOptions) externalOptions.get();
                    return (ResourceSources.ResourceSource2) ResourceSources.Empty.INSTANCE;
                }
                case 12: {
                    AtomicReference externalOptions = (AtomicReference) this.source.value;
                    Preconditions.checkNotNull(externalOptions, "externalOptions");
                    ProcessorConfiguration processorConfiguration = new ProcessorConfiguration();
                    ExternalOptions optionSet = (ExternalOptions) externalOptions.get();
                    return processorConfiguration;
                }
                // Every kind without its own case lands here.
                default: {
                    ApplicationInfo2 lensSource = (ApplicationInfo2) this.source.value;
                    Preconditions.checkNotNull(lensSource, "applicationInfo");
                    EventStream bus;
                    // With debugging off this returns null, so callers of this kind must accept a
                    // null result.
                    if (lensSource.debugEnabled) {
                        bus = new EventStream();
                    } else {
                        bus = null;
                    }
                    return bus;
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions, such as the IOException from createTempFile, are rethrown as
            // they are instead of being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable is thrown;
        // the RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
