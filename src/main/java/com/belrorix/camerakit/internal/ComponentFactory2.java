/*
 * Provider that builds one of four objects, chosen by kind, from two held option values and a
 * third provider. Kind 0 gives a stats source or an empty scheduler, and kind 1 gives a stream
 * bound to the main scheduler. Kind 2 gives an audio recording source when a permission check
 * passes, and any other kind gives a deferred touch component builder. Every get() call reads
 * first.value and second.value and calls third.get() again, so each call builds a new object from
 * the current values.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;
import android.view.View;

import com.cytatro.R;

import java.text.SimpleDateFormat;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicReference;

public final class ComponentFactory2 implements Provider3, ValueProvider2 {

    /**
     * Selects the switch branch in get(); only 0, 1 and 2 are matched explicitly.
     */
    public final int kind;

    public final OptionsHolder first;

    public final OptionsHolder second;

    public final Provider3 third;

    public ComponentFactory2(OptionsHolder first, OptionsHolder second, Provider3 third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        Observable3 empty = EmptyObservable.INSTANCE;
        OptionsHolder second = this.second;
        Provider3 third = this.third;
        OptionsHolder first = this.first;
        // Any kind other than 0, 1 or 2, such as 3 or -1, falls through to the touch component
        // branch.
        switch (kind) {
            case 0: {
                // Each branch casts the held values to the types it expects. If the holders are
                // wired in a different order, get() throws ClassCastException.
                Context context = (Context) first.value;
                ApplicationInfo2 applicationInfo = (ApplicationInfo2) second.value;
                EventStream eventStream = (EventStream) third.get();
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(applicationInfo, "applicationInfo");
                Object result;
                // The event stream is not null-checked like the other inputs. A null stream or
                // disabled stats yields BaseScheduler.EMPTY instead of failing.
                if (applicationInfo.statsEnabled && eventStream != null) {
                    SimpleDateFormat dateFormat = DateFormats.DEFAULT;
                    LazyStatSource statSource = new LazyStatSource(4, context, eventStream);
                    result = new DeferredBuilder(statSource, 3);
                } else {
                    result = BaseScheduler.EMPTY;
                }
                return result;
            }
            case 1: {
                Observable3 viewStub = (Observable3) first.value;
                TracingEndpoint configuration = (TracingEndpoint) second.value;
                LensStateHolder schedulers = (LensStateHolder) third.get();
                Intrinsics.checkNotNullParameter(viewStub, "viewStub");
                Intrinsics.checkNotNullParameter(configuration, "configuration");
                Intrinsics.checkNotNullParameter(schedulers, "schedulers");
                Scheduler mainScheduler = schedulers.mainScheduler;
                Intrinsics.checkNotNullParameter(mainScheduler, "mainScheduler");
                // The returned stream is the empty observable composed with a transformer bound to
                // the main scheduler of the provided schedulers.
                return empty.compose(new MainSchedulerTransformer(mainScheduler));
            }
            case 2: {
                AtomicReference externalOptions = (AtomicReference) first.value;
                Context context = (Context) second.value;
                UriHolder disposableExecutors = (UriHolder) third.get();
                Intrinsics.checkNotNullParameter(externalOptions, "externalOptions");
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(disposableExecutors, "disposableExecutors");
                ExternalOptions options = (ExternalOptions) externalOptions.get();
                Object result;
                // Only a check result of 0 builds a recording source; any other result returns
                // AudioProcessing.Empty, so no AudioRecord is created.
                if (v4.Permissions.check(context, "android.permission.RECORD_AUDIO") == 0) {
                    // The executor wraps the shared scheduled thread pool from disposableExecutors
                    // and tags its work with an "audioProcessorSource" request.
                    ContextScheduledExecutor executor = new ContextScheduledExecutor((ScheduledThreadPoolExecutor) disposableExecutors.scheduledExecutor.getValue(), new EventRequest("audioProcessorSource"));
                    result = new AudioRecordSource(executor);
                } else {
                    result = AudioProcessing.Empty.INSTANCE;
                }
                return result;
            }
            default: {
                // In this branch first holds the component and second holds the options reference,
                // the reverse of case 2, where first holds the AtomicReference.
                DefaultLensesComponent component = (DefaultLensesComponent) first.value;
                Observable3 viewGroupProvider = (Observable3) third.get();
                AtomicReference externalOptions = (AtomicReference) second.value;
                Intrinsics.checkNotNullParameter(component, "component");
                Intrinsics.checkNotNullParameter(viewGroupProvider, "viewGroupProvider");
                Intrinsics.checkNotNullParameter(externalOptions, "externalOptions");
                TouchComponentBuilder builder = new TouchComponentBuilder();
                // These starting values are placeholders; events and attached are both replaced
                // before the builder is handed out.
                builder.events = empty;
                builder.attached = Observable3.just(Boolean.FALSE);
                builder.parent = component;
                builder.component = component;
                // Each emitted View is searched for the touch view stub id, which gives a stream
                // of stubs to inflate.
                Observable3 viewStubs = viewGroupProvider.ofType(View.class).flatMap(new ViewLookup(R.id.camerakit_touch_view_stub, 4));
                OptionsSource optionsSource = new OptionsSource(externalOptions, 1);
                // Options are read from the AtomicReference through a deferred stream, so the
                // value is taken when the stream is subscribed, not here.
                Observable3 optionsStream = new DeferredStream(optionsSource, 2);
                // Schedulers and the inflater factory both come from the builder's component, the
                // lenses component graph (a ComponentHolder).
                ConfigFactory schedulerConfig = ((ComponentHolder) builder.getComponent()).configFactory();
                EventRequest ticket = new EventRequest("TouchComponent.Builder#attachToViewStub");
                // The schedulers come from the component's config and are tagged with the
                // attachToViewStub request.
                LensStateHolder schedulers = new LensStateHolder(ticket, schedulerConfig.config);
                GroupRepositoryProvider inflaterFactory = (GroupRepositoryProvider) ((ComponentHolder) builder.getComponent()).inflaterFactory.get();
                // Fails fast if the component supplies no inflater factory, before any inflation
                // is wired up.
                NullChecks.requireNonNull(inflaterFactory);
                Class<TouchView> viewClass = TouchView.class;
                // Each stub is inflated with the touch view layout as a TouchView through the
                // component's inflater factory.
                Observable3 touchViews = viewStubs.flatMap(new LayoutInflateFunction(R.layout.camera_kit_lenses_touch_view, viewClass, inflaterFactory, true, true)).replayLatest().refCount();
                Scheduler mainScheduler = schedulers.mainScheduler;
                // The touch views are both subscribed to and observed on the main scheduler, so
                // inflation and delivery run there.
                ModeSwitchObserver scheduledViews = touchViews.observeOn(mainScheduler).subscribeOn(mainScheduler);
                ObservableDispatchOperator mappedOptions = optionsStream.map(OptionFunctions.TO_STATE);
                ValueSupplier noValue = Observable3.just(kotlin.Unit.INSTANCE);
                // The Unit element gives combineLatest an options value even before any option
                // is set.
                MergedStream mergedOptions = new MergedStream(mappedOptions, noValue, 1);
                // combineLatest emits only after both inputs have produced a value, so events
                // start once a touch view has been inflated.
                builder.events = Observable3.combineLatest(new StreamCombiner(8), mergedOptions, scheduledViews).map(EventFunctions.COMBINED);
                TouchOptions touchOptions = (TouchOptions) externalOptions.get();
                // The builder is marked attached once its event stream is wired.
                builder.attached = Observable3.just(Boolean.TRUE);
                BuilderTask task = new BuilderTask(builder, 29);
                Lazy provider = new Lazy(task::invoke);
                // The builder task is handed out through a Lazy rather than run here.
                return new DeferredBuilder(provider, 2);
            }
        }
    }
}
