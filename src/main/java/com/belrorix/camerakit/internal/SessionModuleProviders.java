/*
 * Provider that builds one of nine session objects on each get() call, with the branch chosen by
 * kind. Every branch reads the module's held value and the two wrapped providers, casts them to
 * the types that branch expects, rejects nulls through Checks.checkNotNull with a named message,
 * and then assembles its result. Both providers are queried before any null check runs. Nothing is
 * cached here, so every call pulls fresh values from the providers.
 */
package com.belrorix.camerakit.internal;

import android.view.TextureView;
import android.view.ViewGroup;

import com.cytatro.R;

import java.util.concurrent.atomic.AtomicReference;

public final class SessionModuleProviders implements ValueProvider2 {
      /**
       * Source of the value each branch reads first; its type depends on kind, e.g. an
       * AtomicReference of options for kinds 2 and 7 and a DefaultLensesComponent for kinds 1, 4
       * and 5.
       */
      public final OptionsHolder module;
      public final ValueProvider2 firstProvider;
      public final ValueProvider2 secondProvider;

      /**
       * Selects the branch in get(); any value other than 0 through 7 takes the default branch.
       */
      public final int kind;

      public SessionModuleProviders(int kind, OptionsHolder module, ValueProvider2 provider, ValueProvider2 provider2) {
          this.kind = kind;
          this.firstProvider = provider;
          this.secondProvider = provider2;
          this.module = module;

      }

      @Override
      public final Object get()
      {
          switch(this.kind)
          {
              case 0: {
                  // A provider or module value of the wrong type fails at these casts with
                  // ClassCastException, before the named null checks are reached.
                  PersistenceRepository persistenceRepository = (PersistenceRepository)this.firstProvider.get();
                  ConfigurationRepository configurationRepository = (ConfigurationRepository)this.secondProvider.get();
                  Observable3 appInBackground = (Observable3)this.module.value;
                  Checks.checkNotNull(persistenceRepository, "persistenceRepository");
                  Checks.checkNotNull(configurationRepository, "configurationRepository");
                  Checks.checkNotNull(appInBackground, "appInBackground");
                  // The action function combines the persistence and configuration repositories,
                  // and the builder pairs it with the app-in-background stream.
                  LensActionFunction actionFunction = new LensActionFunction(11, persistenceRepository, configurationRepository);
                  return new ComponentBuilder2(appInBackground, actionFunction, 0);
              }
              case 1: {
                  DefaultLensesComponent lensesComponent = (DefaultLensesComponent)this.module.value;
                  LensAdjustmentsRepository repository = (LensAdjustmentsRepository) this.firstProvider.get();
                  ResourceFactory resourceResolver = (ResourceFactory)this.secondProvider.get();
                  Checks.checkNotNull(lensesComponent, "lensesComponent");
                  Checks.checkNotNull(repository, "adjustmentsWithMainLensRepository");
                  Checks.checkNotNull(resourceResolver, "resourceResolver");
                  // The dispatcher wraps the lenses component and the adjustments repository and
                  // is installed as the builder's scheduler, with the resource resolver set as its
                  // source.
                  TaskDispatcher3 dispatcher = new TaskDispatcher3(21, lensesComponent, repository, false);
                  ComponentBuilder2 builder = new ComponentBuilder2();
                  builder.scheduler = dispatcher;
                  builder.source = resourceResolver;
                  return builder;
              }
              case 2: {
                  AtomicReference externalOptions = (AtomicReference)this.module.value;
                  GroupRepositoryProvider asyncLayoutInflaterFactory = (GroupRepositoryProvider)this.firstProvider.get();
                  Observable3 compositeView = (Observable3)this.secondProvider.get();
                  Checks.checkNotNull(externalOptions, "externalOptions");
                  Checks.checkNotNull(asyncLayoutInflaterFactory, "asyncLayoutInflaterFactory");
                  Checks.checkNotNull(compositeView, "compositeView");
                  ExternalOptions options = (ExternalOptions)externalOptions.get();
                  // With no options, or with showPreview false, no preview is inflated and
                  // EmptyObservable.INSTANCE is returned. Otherwise replay().refCount() shares one
                  // upstream subscription among concurrent subscribers.
                  return options != null && options.showPreview ? compositeView.map(CameraKitFunctions.VIEW_TO_PREVIEW_STUB).flatMap(new LayoutInflateFunction(R.layout.camera_kit_preview, TextureView.class, asyncLayoutInflaterFactory, true, false)).replay().refCount() : EmptyObservable.INSTANCE;
              }
              case 3: {
                  Observable3 viewViewProvider = (Observable3)this.module.value;
                  ObservableStreamPair touchUseCase = (ObservableStreamPair)this.firstProvider.get();
                  LensStateHolder qualifiedSchedulers = (LensStateHolder)this.secondProvider.get();
                  Checks.checkNotNull(viewViewProvider, "viewViewProvider");
                  Checks.checkNotNull(touchUseCase, "touchUseCase");
                  Checks.checkNotNull(qualifiedSchedulers, "qualifiedSchedulers");
                  // The touch use case and the schedulers are passed in provider order, and the
                  // binding gets the int 3, where the default branch passes 0.
                  return new ViewUseCaseBinding(viewViewProvider, touchUseCase, qualifiedSchedulers, 3);
              }
              case 4: {
                  DefaultLensesComponent lensesComponent = (DefaultLensesComponent)this.module.value;
                  MediaPickerConfiguration mediaPickerConfiguration = (MediaPickerConfiguration)this.firstProvider.get();
                  ResultCollector mediaRepository = (ResultCollector)this.secondProvider.get();
                  Checks.checkNotNull(lensesComponent, "defaultLensesComponent");
                  Checks.checkNotNull(mediaPickerConfiguration, "mediaPickerConfiguration");
                  Checks.checkNotNull(mediaRepository, "mediaRepository");
                  // The same lenses component fills both component and lensesComponent, and active
                  // starts as Boolean.FALSE.
                  MediaPickerSetup result = new MediaPickerSetup();
                  result.component = lensesComponent;
                  result.lensesComponent = lensesComponent;
                  result.mediaRepository = mediaRepository;
                  result.active = Boolean.FALSE;
                  result.configuration = mediaPickerConfiguration;
                  return result;
              }
              case 5: {
                  DefaultLensesComponent lensesComponent = (DefaultLensesComponent)this.module.value;
                  Observable3 cameraSizeProperties = (Observable3)this.firstProvider.get();
                  Observable3 screenZones = (Observable3)this.secondProvider.get();
                  Checks.checkNotNull(lensesComponent, "lensesComponent");
                  Checks.checkNotNull(cameraSizeProperties, "cameraSizeProperties");
                  Checks.checkNotNull(screenZones, "screenZones");
                  ComponentBuilder builder = new ComponentBuilder();
                  builder.lensesComponent = lensesComponent;
                  builder.cameraSizeProperties = cameraSizeProperties;
                  builder.screenZones = screenZones;
                  return builder;
              }
              case 6: {
                  Observable3 viewProvider = (Observable3)this.module.value;
                  ProcessorPipeline useCase = (ProcessorPipeline)this.firstProvider.get();
                  LensStateHolder qualifiedSchedulers = (LensStateHolder)this.secondProvider.get();
                  Checks.checkNotNull(viewProvider, "viewProvider");
                  Checks.checkNotNull(useCase, "useCase");
                  Checks.checkNotNull(qualifiedSchedulers, "qualifiedSchedulers");
                  return new ScheduledUseCase(viewProvider, useCase, qualifiedSchedulers);
              }
              case 7: {
                  AtomicReference externalOptions = (AtomicReference)this.module.value;
                  GroupRepositoryProvider asyncLayoutInflaterFactory = (GroupRepositoryProvider)this.firstProvider.get();
                  ConfigFactory schedulersProvider = (ConfigFactory)this.secondProvider.get();
                  Checks.checkNotNull(externalOptions, "externalOptions");
                  Checks.checkNotNull(asyncLayoutInflaterFactory, "asyncLayoutInflaterFactory");
                  Checks.checkNotNull(schedulersProvider, "schedulersProvider");
                  // This branch creates its own qualified schedulers, tagging the scheduler set
                  // taken from schedulersProvider with this name instead of reading a provided
                  // LensStateHolder.
                  EventRequest name = new EventRequest("DefaultSession.Module#compositeView");
                  LensStateHolder qualifiedSchedulers = new LensStateHolder(name, schedulersProvider.schedulers);
                  // A callable built over externalOptions feeds a CallableSource, which is the
                  // root of the composite-view stream.
                  DispatchCallable callable = new DispatchCallable(externalOptions, 12);

                  CallableSource source = new CallableSource(callable);
                  // A source that is an EmSource is unwrapped with getEm(); any other source is
                  // wrapped in a Disposer. Then flatMap inflates the composite layout as a
                  // ViewGroup through the async inflater.
                  Observable3 view = ((Object)source instanceof EmSource ? ((EmSource)(Object) source).getEm() : new Disposer(source, 5)).flatMap(new LayoutInflateFunction(R.layout.camera_kit_composite_layout, ViewGroup.class, asyncLayoutInflaterFactory, true, false));
                  Scheduler scheduler = qualifiedSchedulers.scheduler;
                  // Subscription, delivery and disposal all run on the one scheduler.
                  // replay().refCount() lets concurrent subscribers share a single inflation and
                  // still receive the view after it was emitted.
                  Observable3 compositeView = view.subscribeOn(scheduler).observeOn(scheduler).replay().refCount().unsubscribeOn(scheduler);
                  return compositeView;
              }
              default: {
                  Observable3 viewProvider = (Observable3)this.module.value;
                  // Here the first provider yields the schedulers and the second the use case, the
                  // reverse of kind 3. Both still reach the binding in view, use case, schedulers
                  // order, and the binding gets the int 0 instead of 3.
                  LensStateHolder qualifiedSchedulers = (LensStateHolder)this.firstProvider.get();
                  LazyResourceHolder loadingOverlayUseCase = (LazyResourceHolder)this.secondProvider.get();
                  Checks.checkNotNull(viewProvider, "viewProvider");
                  Checks.checkNotNull(qualifiedSchedulers, "qualifiedSchedulers");
                  Checks.checkNotNull(loadingOverlayUseCase, "loadingOverlayUseCase");
                  return new ViewUseCaseBinding(viewProvider, loadingOverlayUseCase, qualifiedSchedulers, 0);
              }
          }
      }
  }
