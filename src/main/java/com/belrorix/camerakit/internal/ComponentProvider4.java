/*
 * Builds one of several objects, such as an event aggregator, a disk cache lock or a media
 * repository, choosing the recipe by kind and pulling its inputs from four provider slots. get()
 * reads all four slots first, casting each to the type its branch expects, then null-checks named
 * inputs and constructs the result without caching it. Slot types depend on kind, so a
 * constructor's argument layout must match the branch it selects, or the casts throw
 * ClassCastException. Two constructors take kind from the caller and two fix it at 4 and 7; kind 6
 * and every kind outside 0 to 6 return shared constants.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.lenses.LensesComponent;

import android.content.Context;

import com.belrorix.camerakit.common.Consumer;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Builds one of several components, chosen by {@code kind}, from up to four providers.
 */
public final class ComponentProvider4 implements ValueProvider2 {
    /**
     * The four slots carry no fixed role: per kind, get() either calls a slot or reads its
     * OptionsHolder.value, and casts it to a different type.
     */
    public final ValueProvider2 thirdProvider;
    public final ValueProvider2 secondProvider;
    public final ValueProvider2 firstProvider;
    public final ValueProvider2 fourthProvider;
    /**
     * Selects the branch of get(); only 0 to 6 have their own case, and any other value, 7
     * included, takes the default branch.
     */
    public final int kind;

    /**
     * The kind comes from the caller. The factory goes into thirdProvider, so kinds 1, 2 and 5
     * read thirdProvider through OptionsHolder.value instead of calling get().
     */
    public ComponentProvider4(int i, OptionsHolder factory, ValueProvider2 ls, ValueProvider2 ls2, ValueProvider2 ls3) {
        this.kind = i;
        // The arguments land out of order: ls becomes second, ls2 first and ls3 fourth, so match
        // them against the slots the chosen kind reads.
        this.secondProvider = ls;
        this.thirdProvider = factory;
        this.firstProvider = ls2;
        this.fourthProvider = ls3;
    }

    /**
     * Slots are filled in argument order, first to fourth, with the kind as the last argument.
     */
    public ComponentProvider4(ValueProvider2 ls, ValueProvider2 ls2, ValueProvider2 ls3, ValueProvider2 ls4, int i) {
        this.kind = i;
        this.firstProvider = ls;
        this.secondProvider = ls2;
        this.thirdProvider = ls3;
        this.fourthProvider = ls4;
    }

    /**
     * Fixes kind 7, which get() handles in its default branch: d is still called first, and e's
     * OptionsHolder.value must hold the DefaultLensesComponent.
     */
    public ComponentProvider4(ComponentSupplier d, OptionsHolder e, ValueProvider2 b, ValueProvider2 c) {
        this.kind = 7;
        this.thirdProvider = d;
        this.fourthProvider = e;
        this.firstProvider = b;
        this.secondProvider = c;
    }

    /**
     * Fixes kind 4: d supplies the resource source, b the lens core, c the picker configuration
     * and e the config whose uriHolder builds the scheduler holder.
     */
    public ComponentProvider4(ComponentSupplier d, ValueProvider2 b, ValueProvider2 c, ComponentSupplier e) {
        this.kind = 4;
        this.thirdProvider = d;
        this.firstProvider = b;
        this.secondProvider = c;
        this.fourthProvider = e;
    }

    /**
     * Kinds 0 to 5 return a newly built object on each call; since inputs are fetched before the
     * null checks, a mistyped slot fails with ClassCastException and a null input fails naming its
     * parameter.
     */
    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // Kind 0: slots one to three are called for the leaser map, trigger and
                // disposables, and the fourth must be a ComponentSupplier whose config provides
                // the uriHolder.
                Map map = (Map) this.firstProvider.get();
                EventReporterTrigger reporterTrigger = (EventReporterTrigger) this.secondProvider.get();
                CompositeDisposable reportingDisposables = (CompositeDisposable) this.thirdProvider.get();
                ConfigFactory config = (ConfigFactory) ((ComponentSupplier) this.fourthProvider).get();
                Intrinsics.checkNotNullParameter(map, "objectQueueLeasers");
                Intrinsics.checkNotNullParameter(reporterTrigger, "eventReporterTrigger");
                Intrinsics.checkNotNullParameter(reportingDisposables, "reportingDisposables");
                EventRequest ticket = new EventRequest("EventAggregator.Module#eventReporterFactory");
                UriHolder uriHolder = config.uriHolder;
                // The same ticket goes to the LensStateHolder whose background scheduler is
                // throttled and to the EventAggregator itself.
                return new EventAggregator(Throttler.wrap(new LensStateHolder(ticket, uriHolder).backgroundScheduler, 1), reportingDisposables, map, ticket, reporterTrigger);
            case 1:
                // Kind 1: the second slot, like the third, is an OptionsHolder read by value, and
                // the repository comes from the adjustments component's own provider rather than
                // from a slot.
                Observable3 legalPromptAccepted = (Observable3) ((OptionsHolder) this.secondProvider).value;
                Observable4 watermarkEnabled = (Observable4) ((OptionsHolder) this.thirdProvider).value;
                LensAdjustmentsComponent adjustmentsComponent = (LensAdjustmentsComponent) this.firstProvider.get();
                ConfigFactory adjustmentsConfig = (ConfigFactory) ((ComponentSupplier) this.fourthProvider).get();
                Intrinsics.checkNotNullParameter(legalPromptAccepted, "legalPromptAccepted");
                Intrinsics.checkNotNullParameter(watermarkEnabled, "watermarkEnabled");
                Intrinsics.checkNotNullParameter(adjustmentsComponent, "lensAdjustmentsComponent");
                return new LensAdjustmentsProvider(legalPromptAccepted, watermarkEnabled, (LensAdjustmentsRepository) adjustmentsComponent.repositoryProvider.get(), new LensStateHolder(new EventRequest("conditionalFilterRequestSingleTransformer"), adjustmentsConfig.uriHolder));
            case 2:
                // Kind 2: second and fourth slots must be ComponentProvider3, and the third's
                // value is unboxed as a Long, so a null there throws NullPointerException before
                // any check.
                Context context = (Context) ((ComponentProvider3) this.secondProvider).get();
                long longValue = ((Long) ((OptionsHolder) this.thirdProvider).value).longValue();
                ValueProvider3 cacheSizeRatio = (ValueProvider3) this.firstProvider.get();
                OutputSink outputSink = (OutputSink) ((ComponentProvider3) this.fourthProvider).get();
                Intrinsics.checkNotNullParameter(cacheSizeRatio, "lensContentCacheSizeRatio");
                // Each call creates its own AtomicBoolean starting at false, so cache factories
                // built by separate calls share no flag.
                return new DiskCacheLock(new LazyNumberValue(SharedUtils.createProcessor(3, new CacheSizeProvider(longValue, cacheSizeRatio, 1)), 2), new DirectoryProvider(context, 1), new CacheFactory(new AtomicBoolean(false), outputSink, 1));
            case 3:
                // Kind 3: every slot is called through get(), the fourth being a ComponentSupplier
                // of config.
                Observable3 compositeView = (Observable3) this.firstProvider.get();
                Consumer screenZonesConsumer = (Consumer) this.secondProvider.get();
                Observable3 inputPreviewLocation = (Observable3) this.thirdProvider.get();
                ConfigFactory textInputConfig = (ConfigFactory) ((ComponentSupplier) this.fourthProvider).get();
                Intrinsics.checkNotNullParameter(compositeView, "compositeView");
                Intrinsics.checkNotNullParameter(screenZonesConsumer, "screenZonesConsumer");
                Intrinsics.checkNotNullParameter(inputPreviewLocation, "inputPreviewLocation");
                LensStateHolder textInputSchedulers = new LensStateHolder(new EventRequest("textInputRectangle"), textInputConfig.uriHolder);
                Observable3 mappedView = compositeView.switchMap(PercentCodec.KEYBOARD_HEIGHT_MAPPER);
                Scheduler scheduler = textInputSchedulers.mainScheduler;
                // The switch-mapped view stream is both subscribed and observed on the same main
                // scheduler, filtered with distinctUntilChanged and shared through
                // replay().refCount() before the tracker gets it, wrapped with tag 3.
                return new DeferredBuilder(new InputRectangleTracker(mappedView.subscribeOn(scheduler).observeOn(scheduler).distinctUntilChanged().replay().refCount(), inputPreviewLocation, screenZonesConsumer), 3);
            case 4:
                // Kind 4 matches the four-argument ComponentSupplier constructor; the third slot
                // is read first, and only lensCore and the picker configuration are null-checked.
                LensMedia.ResourceSource resourceSource = (LensMedia.ResourceSource) ((ComponentSupplier) this.thirdProvider).get();
                Observable3 lensCore = (Observable3) this.firstProvider.get();
                MediaPickerConfiguration pickerConfiguration = (MediaPickerConfiguration) this.secondProvider.get();
                ConfigFactory mediaConfig = (ConfigFactory) ((ComponentSupplier) this.fourthProvider).get();
                Intrinsics.checkNotNullParameter(lensCore, "lensCore");
                Intrinsics.checkNotNullParameter(pickerConfiguration, "mediaPickerConfiguration");
                return new MediaRepository(resourceSource, lensCore, new LensStateHolder(new EventRequest("DefaultLensMediaProcessor"), mediaConfig.uriHolder));
            case 5:
                // Kind 5: the third and fourth slots are OptionsHolders read by value, and the
                // first yields a ready scheduler holder, so no new LensStateHolder is built here.
                Observable3 gateStream = (Observable3) this.secondProvider.get();
                Observable3 modifyAudioWhen = (Observable3) ((OptionsHolder) this.thirdProvider).value;
                LensStateHolder qualifiedSchedulers = (LensStateHolder) this.firstProvider.get();
                Consumer2 audioProcessorAttachment = (Consumer2) ((OptionsHolder) this.fourthProvider).value;
                Intrinsics.checkNotNullParameter(modifyAudioWhen, "modifyAudioWhen");
                Intrinsics.checkNotNullParameter(qualifiedSchedulers, "qualifiedSchedulers");
                Intrinsics.checkNotNullParameter(audioProcessorAttachment, "audioProcessorAttachment");
                return new StreamingGate(gateStream, modifyAudioWhen, audioProcessorAttachment, qualifiedSchedulers);
            case 6:
                // Kind 6: all four slots are called and checked for null, then the constant
                // ViewKind.SECOND is returned whatever they hold.
                LensesComponent.Carousel.Configuration carouselConfiguration = (LensesComponent.Carousel.Configuration) this.firstProvider.get();
                LensAdjustmentsRepository mainLensRepository = (LensAdjustmentsRepository) this.secondProvider.get();
                CompositeDisposable disposeOnClose = (CompositeDisposable) this.thirdProvider.get();
                CameraUseCase cameraUseCase = (CameraUseCase) this.fourthProvider.get();
                Intrinsics.checkNotNullParameter(carouselConfiguration, "carouselConfiguration");
                Intrinsics.checkNotNullParameter(mainLensRepository, "mainLensRepository");
                Intrinsics.checkNotNullParameter(disposeOnClose, "disposeOnClose");
                Intrinsics.checkNotNullParameter(cameraUseCase, "cameraUseCase");
                return lens.model.ViewKind.SECOND;
            // Kind 7 and any other value: the third slot is called first, the component and hints
            // inputs are checked, and the shared BaseScheduler.DEFAULT is returned.
            default:
                ((ComponentSupplier) this.thirdProvider).get();
                DefaultLensesComponent component = (DefaultLensesComponent) ((OptionsHolder) this.fourthProvider).value;
                Observable3 viewGroupProvider = (Observable3) this.firstProvider.get();
                LensesComponent.Hints.Configuration hintsConfiguration = (LensesComponent.Hints.Configuration) this.secondProvider.get();
                Intrinsics.checkNotNullParameter(component, "component");
                Intrinsics.checkNotNullParameter(viewGroupProvider, "viewGroupProvider");
                Intrinsics.checkNotNullParameter(hintsConfiguration, "hintsConfiguration");
                return BaseScheduler.DEFAULT;
        }
    }
}
