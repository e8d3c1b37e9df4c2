/*
 * A dependency factory whose get() builds one of five objects, chosen by kind, from six provider
 * fields. The objects are a shared lens-core stream, a legal processor source, a prefetcher, a
 * configuration-map holder and a default legal processor. Each constructor stores its arguments
 * into the fields in its own order: three fix kind at 1, 3 or 4, and the seven-argument form takes
 * kind from its caller. A field's meaning therefore depends on the constructor used. Each branch
 * casts the fields to the types it expects, null-checks the unwrapped values and assembles its
 * result. The default branch consumes a LegalProcessorSource and a ResultHolder, the types that
 * branches 1 and 3 return.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;
import android.content.res.Resources;

import java.util.concurrent.atomic.AtomicReference;

import app.inject.LazyProvider;
import prefetch.Prefetchers;
import providers.ContextFunction;
import session.CustomLensCore;
import com.belrorix.camerakit.internal.LegalProcessorSource;

public final class LensesComponentProvider implements Provider3 {

    /**
     * Picks the get() branch: 0 lens core, 1 legal processor source, 2 prefetcher, 3 configuration
     * map, and any other value the default legal processor.
     */
    public final int kind;
    public final Provider3 first;
    public final Provider3 second;
    public final Provider3 third;
    public final Provider3 fourth;
    public final Provider3 fifth;
    public final Provider3 sixth;

    /**
     * Here the caller sets kind; fourth is typed ScopedProvider, the type that branches 0 and 2
     * cast it to.
     */
    public LensesComponentProvider(Provider3 first, Provider3 second, Provider3 third, ScopedProvider fourth, Provider3 fifth, Provider3 sixth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    // Builds the dependency selected by kind.
    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                {
                    // First and second are kept as deferred providers and called only when no
                    // custom lens core is present, so their streams are not built otherwise.
                    DeferredProvider lensCoreWithImageProcessor = (DeferredProvider) this.first;
                    DeferredProvider internalLensCore = (DeferredProvider) this.second;
                    OutputSink reporter = (OutputSink) ((ScopedProvider) third).get();
                    OutputSink otherReporter = (OutputSink) ((ScopedProvider) this.fourth).get();
                    CustomLensCore customLensCore = (CustomLensCore) ((OptionsHolder) this.fifth).value;
                    OutputSink extraReporter = (OutputSink) ((OptionsHolder) this.sixth).value;
                    Observable3 lensCore;
                    // A non-null custom core becomes a single-value stream and is returned without
                    // the combine-and-report pipeline below.
                    if (customLensCore != null) {
                        lensCore = Observable3.ofValue(customLensCore);
                    } else {
                        lensCore = null;
                    }
                    if (lensCore == null) {
                        Object internal = internalLensCore.get();
                        RuntimeChecks.checkExpressionValueNotNull(internal, "internalLensCore.get()");
                        Observable3 internalStream = (Observable3) internal;
                        Object withImageProcessor = lensCoreWithImageProcessor.get();
                        RuntimeChecks.checkExpressionValueNotNull(withImageProcessor, "lensCoreWithImageProcessor.get()");
                        Observable3 processorStream = (Observable3) withImageProcessor;
                        // The processor stream goes first in combine and the internal stream
                        // second. Each combined value is mapped through a ReportingLensCoreMapper
                        // that holds all three reporters, and deduplicate and shared are then
                        // applied to the result.
                        lensCore = Observable3.combine(CombineFunctions.DEFAULT, processorStream, internalStream).map(new ReportingLensCoreMapper(reporter, otherReporter, extraReporter, 1)).deduplicate().shared();
                    }
                    return lensCore;
                }
            case 1:
                {
                    // Values held in OptionsHolder fields are read directly and the others through
                    // get(). Each is null-checked, so a missing one fails with its parameter name
                    // before any work is done.
                    AtomicReference externalOptions = (AtomicReference) ((OptionsHolder) this.fifth).value;
                    Context context = (Context) ((OptionsHolder) this.sixth).value;
                    ApplicationInfo2 applicationInfo = (ApplicationInfo2) ((OptionsHolder) this.first).value;
                    OutputSink businessReporter = (OutputSink) this.second.get();
                    OutputSink operationalReporter = (OutputSink) third.get();
                    Observable4 childrenProtection = (Observable4) this.fourth.get();
                    RuntimeChecks.checkParameterNotNull(externalOptions, "externalOptions");
                    RuntimeChecks.checkParameterNotNull(context, "context");
                    RuntimeChecks.checkParameterNotNull(applicationInfo, "applicationInfo");
                    RuntimeChecks.checkParameterNotNull(businessReporter, "businessMetricEventReporter");
                    RuntimeChecks.checkParameterNotNull(operationalReporter, "operationalMetricEventReporter");
                    RuntimeChecks.checkParameterNotNull(childrenProtection, "childrenProtectionActRestricted");
                    ExternalOptions options = (ExternalOptions) externalOptions.get();
                    // When legal prompt bypass is enabled, this branch throws
                    // IllegalStateException instead of building a source. Otherwise the source
                    // gets the context, both reporters and the children-protection single.
                    if (applicationInfo.legalPromptBypassEnabled) {
                        throw new IllegalStateException("Source<LegalProcessor> must be provided when legal prompt bypass is enabled");
                    }
                    return new LegalProcessorSource(context, businessReporter, operationalReporter, childrenProtection);
                }
            case 2:
                {
                    ((LazyProvider) this.first).get();
                    LensDownloadStatus downloadStatus = (LensDownloadStatus) this.second.get();
                    GroupLensRepositoryProvider groupLensRepository = (GroupLensRepositoryProvider) third.get();
                    ((ScopedProvider) this.fourth).get();
                    CompositeDisposable disposeOnClose = (CompositeDisposable) this.fifth.get();
                    ConfigFactory schedulers = (ConfigFactory) ((ScopedProvider) this.sixth).get();
                    RuntimeChecks.checkParameterNotNull(downloadStatus, "lensesDownloadStatusProvider");
                    RuntimeChecks.checkParameterNotNull(groupLensRepository, "groupLensRepositoryProvider");
                    RuntimeChecks.checkParameterNotNull(disposeOnClose, "disposeOnClose");
                    Object prefetcher;
                    // An already disposed disposeOnClose yields the disabled prefetcher. Otherwise
                    // the composite is passed to Assertions.verify and a SimplePrefetcher is
                    // returned.
                    if (disposeOnClose.disposed) {
                        prefetcher = Prefetchers.DISABLED;
                    } else {
                        Assertions.verify(disposeOnClose);
                        EventRequest tag = new EventRequest("DefaultLensesComponent.Module#prefetcher");
                        UriHolder scheduler = schedulers.scheduler;
                        new LensStateHolder(tag, scheduler);
                        prefetcher = new SimplePrefetcher(2);
                    }
                    return prefetcher;
                }
            case 3:
                {
                    // The channel provider is not called here; it is wrapped as a getter reference
                    // to its get() and handed to the result holder.
                    DeferredProvider channel = (DeferredProvider) this.first;
                    LibraryInfo libraryInfo = (LibraryInfo) ((OptionsHolder) this.fifth).value;
                    ApplicationInfo2 applicationInfo = (ApplicationInfo2) ((OptionsHolder) this.sixth).value;
                    SingleSupplier noNetworkTransformer = (SingleSupplier) this.second.get();
                    ConfigFactory schedulers = (ConfigFactory) third.get();
                    Context context = (Context) ((OptionsHolder) this.fourth).value;
                    RuntimeChecks.checkParameterNotNull(channel, "channel");
                    RuntimeChecks.checkParameterNotNull(libraryInfo, "libraryInfo");
                    RuntimeChecks.checkParameterNotNull(applicationInfo, "applicationInfo");
                    RuntimeChecks.checkParameterNotNull(noNetworkTransformer, "noNetworkTransformerProvider");
                    RuntimeChecks.checkParameterNotNull(schedulers, "schedulersProvider");
                    RuntimeChecks.checkParameterNotNull(context, "context");
                    // The tag names the state holder built on the schedulers' scheduler, and the
                    // holder goes into the ResultHolder with the other five values.
                    EventRequest tag = new EventRequest("DefaultSession.Module#cofConfigurationMapProvider");
                    UriHolder scheduler = schedulers.scheduler;
                    LensStateHolder stateHolder = new LensStateHolder(tag, scheduler);
                    GetterReference channelGetter = new GetterReference(0, channel, Provider3.class, "get", "get()Ljava/lang/Object;", 0, 2);
                    ContextFunction contextFunction = new ContextFunction(context, 3);
                    return new ResultHolder(channelGetter, libraryInfo, applicationInfo, stateHolder, noNetworkTransformer, contextFunction);
                }
            default:
                {
                    // Every dependency is fetched and null-checked first, and the context must
                    // also return non-null resources.
                    LegalProcessorSource legalProcessorSource = (LegalProcessorSource) this.first.get();
                    ResultHolder cofConfigurationMap = (ResultHolder) this.second.get();
                    Observable4 childrenProtection = (Observable4) third.get();
                    Context context = (Context) ((OptionsHolder) this.fifth).value;
                    CompositeDisposable disposeOnClose = (CompositeDisposable) this.fourth.get();
                    ConfigFactory schedulers = (ConfigFactory) this.sixth.get();
                    RuntimeChecks.checkParameterNotNull(legalProcessorSource, "legalProcessorSource");
                    RuntimeChecks.checkParameterNotNull(cofConfigurationMap, "cofConfigurationMapProvider");
                    RuntimeChecks.checkParameterNotNull(childrenProtection, "childrenProtectionActRestricted");
                    RuntimeChecks.checkParameterNotNull(context, "context");
                    RuntimeChecks.checkParameterNotNull(disposeOnClose, "disposeOnClose");
                    RuntimeChecks.checkParameterNotNull(schedulers, "schedulersProvider");
                    Resources resources = context.getResources();
                    RuntimeChecks.checkExpressionValueNotNull(resources, "context.resources");
                    EventRequest tag = new EventRequest("DefaultSession.Module#defaultLegalProcessor");
                    UriHolder scheduler = schedulers.scheduler;
                    LensStateHolder stateHolder = new LensStateHolder(tag, scheduler);
                    DefaultLegalProcessor legalProcessor = new DefaultLegalProcessor(legalProcessorSource, cofConfigurationMap, childrenProtection, resources, stateHolder);
                    // Registering the processor with disposeOnClose ties its disposal to that
                    // composite; the same instance is returned to the caller.
                    disposeOnClose.add(legalProcessor);
                    return legalProcessor;
                }
        }
    }

    /**
     * Kind 3: fourth holds the Context as an OptionsHolder value, and the argument order differs
     * from the field order.
     */
    public LensesComponentProvider(DeferredProvider first, OptionsHolder fifth, OptionsHolder sixth, Provider3 second, Provider3 third, OptionsHolder fourth) {
        kind = 3;
        this.first = first;
        this.fifth = fifth;
        this.sixth = sixth;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Kind 1: first holds the application info, fifth the external options reference and sixth the
     * context, all as OptionsHolder values.
     */
    public LensesComponentProvider(OptionsHolder fifth, OptionsHolder sixth, OptionsHolder first, Provider3 second, Provider3 third, Provider3 fourth) {
        kind = 1;
        this.fifth = fifth;
        this.sixth = sixth;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Kind 4, handled by the default branch: fifth holds the Context as an OptionsHolder value.
     */
    public LensesComponentProvider(Provider3 first, Provider3 second, Provider3 third, OptionsHolder fifth, Provider3 fourth, Provider3 sixth) {
        kind = 4;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fifth = fifth;
        this.fourth = fourth;
        this.sixth = sixth;
    }
}
