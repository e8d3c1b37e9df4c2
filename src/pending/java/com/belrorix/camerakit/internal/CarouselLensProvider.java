/*
 * Builds a fixed result from twelve injected dependencies, held in public final fields that the
 * constructor sets once. Ten are ValueProvider2 instances, one is a ComponentSupplier, and the
 * default-lenses dependency is an OptionsHolder whose value field is read directly. Each get()
 * call fetches every value afresh in field order and casts it to its expected type, and only after
 * that runs the null checks, so the providers do their work on every call.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.common.Consumer;

/**
 * Calls every dependency provider and null-checks the results, then always returns
 * BaseScheduler.DEFAULT. None of the fetched values go into that result.
 */
public final class CarouselLensProvider implements ValueProvider2 {
  public final ValueProvider2 carouselConfiguration;
  public final ValueProvider2 cameraLifecycle;
  public final ValueProvider2 lensDownloadStatusProvider;
  public final ValueProvider2 downloadPriorityConsumer;
  public final ComponentSupplier componentSupplier;
  public final ValueProvider2 carouselWindowPositionSubject;
  public final ValueProvider2 cameraUseCase;
  public final ValueProvider2 lensCore;
  public final ValueProvider2 internalCarouselConfiguration;
  public final ValueProvider2 mainLensRepository;
  public final ValueProvider2 viewGroupProvider;
  public final OptionsHolder defaultLensesComponent;

  /**
   * The constructor stores its arguments without checking them, so a null provider or supplier
   * shows up later, when get() calls it, while a null cameraUseCase is caught only by its check.
   */
  public CarouselLensProvider(
    ValueProvider2 carouselConfiguration,
    ValueProvider2 cameraLifecycle,
    ValueProvider2 lensDownloadStatusProvider,
    ValueProvider2 downloadPriorityConsumer,
    ComponentSupplier componentSupplier,
    ValueProvider2 carouselWindowPositionSubject,
    ValueProvider2 cameraUseCase,
    ValueProvider2 lensCore,
    ValueProvider2 internalCarouselConfiguration,
    ValueProvider2 mainLensRepository,
    ValueProvider2 viewGroupProvider,
    OptionsHolder defaultLensesComponent) {

    this.carouselConfiguration = carouselConfiguration;
    this.cameraLifecycle = cameraLifecycle;
    this.lensDownloadStatusProvider = lensDownloadStatusProvider;
    this.downloadPriorityConsumer = downloadPriorityConsumer;
    this.componentSupplier = componentSupplier;
    this.carouselWindowPositionSubject = carouselWindowPositionSubject;
    this.cameraUseCase = cameraUseCase;
    this.lensCore = lensCore;
    this.internalCarouselConfiguration = internalCarouselConfiguration;
    this.mainLensRepository = mainLensRepository;
    this.viewGroupProvider = viewGroupProvider;
    this.defaultLensesComponent = defaultLensesComponent;
  }

  @Override
  public final Object get() {
    // Casting null succeeds, so a provider that yields null reaches the checks below, whereas a
    // provider that yields an object of the wrong type fails here with ClassCastException before
    // any check runs.
    CarouselConfigurationProperties carouselConfigurationProperties = (CarouselConfigurationProperties) this.carouselConfiguration.get();
    Observable3 cameraLifecycle = (Observable3) this.cameraLifecycle.get();
    LensDownloadStatus ldsp = (LensDownloadStatus) this.lensDownloadStatusProvider.get();
    Consumer dpc = (Consumer) this.downloadPriorityConsumer.get();
    // The result is neither kept nor checked.
    this.componentSupplier.get();
    WindowPositionSubject windowPosition = (WindowPositionSubject) this.carouselWindowPositionSubject.get();
    // lensCore, cameraLifecycle and viewGroupProvider are all cast to the same Observable3 type,
    // so swapping those three providers would still pass every cast.
    Observable3 lensCore = (Observable3) this.lensCore.get();
    InternalCarouselConfiguration icc = (InternalCarouselConfiguration) this.internalCarouselConfiguration.get();
    LensAdjustmentsRepository mainLensRepository = (LensAdjustmentsRepository) this.mainLensRepository.get();
    Observable3 viewGroupProvider = (Observable3) this.viewGroupProvider.get();

    // Read from the holder's value field rather than through a provider.
    DefaultLensesComponent defaultLensesComponent = (DefaultLensesComponent) this.defaultLensesComponent.value;
    // Every provider is called before any check runs, so a null from an early provider surfaces
    // only after the later ones have run.
    Preconditions.checkNotNull(carouselConfigurationProperties, "carouselConfiguration");
    Preconditions.checkNotNull(cameraLifecycle, "cameraLifecycle");
    Preconditions.checkNotNull(ldsp, "lensDownloadStatusProvider");
    Preconditions.checkNotNull(dpc, "downloadPriorityConsumer");
    Preconditions.checkNotNull(windowPosition, "carouselWindowPositionSubject");
    // Checks the provider itself. Its get() is never called.
    Preconditions.checkNotNull(this.cameraUseCase, "cameraUseCase");
    Preconditions.checkNotNull(lensCore, "lensCore");
    Preconditions.checkNotNull(icc, "internalCarouselConfiguration");
    Preconditions.checkNotNull(mainLensRepository, "mainLensRepository");
    Preconditions.checkNotNull(viewGroupProvider, "viewGroupProvider");
    // The holder's value was already cast above, so a value of the wrong type fails at that cast
    // rather than at this check.
    Preconditions.checkNotNull(defaultLensesComponent, "defaultLensesComponent");
    return BaseScheduler.DEFAULT;
  }
}
