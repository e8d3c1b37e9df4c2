/*
 * Implements LensCoreSource by holding the lens core stream and its collaborating repositories,
 * and exposes a dispatching consumer and a lazily created Observable3. getCombined returns the
 * same consumer as getFlow, and getResult returns the same value as getLensCore, so each pair is
 * interchangeable. The Observable3 is resolved through lensCoreLazy on first access, not during
 * construction.
 */
package com.belrorix.camerakit.internal;

public final class LensCoreRepository implements LensCoreSource {

  public final Observable3 lensCore;
  public final LensAdjustmentsRepository lensRepository;
  public final ConfigurationRepository configurationRepository;
  public final LensDownloadStatus downloadStatus;
  public final LensStateHolder lensState;
  public final PublishRelay configSink;
  public final DispatchingConsumer2 flow;
  public final Lazy lensCoreLazy;
  public final Lazy viewGroupLazy;
  public final TransformOperation primaryOperation;
  public final TransformOperation secondaryOperation;

  public LensCoreRepository(
    Observable3 lensCore,
    LensAdjustmentsRepository lensRepository,
    ConfigurationRepository configurationRepository,
    LensDownloadStatus downloadStatus,
    LensStateHolder lensState) {

    // Only lensCore and configurationRepository are null-checked; lensRepository, downloadStatus
    // and lensState are stored as given.
    Preconditions.checkNotNull(
      lensCore,
      "lensCore");

    Preconditions.checkNotNull(
      configurationRepository,
      "configurationRepository");

    this.lensCore = lensCore;
    this.lensRepository = lensRepository;
    this.configurationRepository = configurationRepository;
    this.downloadStatus = downloadStatus;
    this.lensState = lensState;
    this.configSink = new PublishRelay();
    // The consumer gets this repository with selector 4, so it is built from a partly constructed
    // object; the fields it may read must already be assigned above.
    this.flow =
      new DispatchingConsumer2(this, 4);
    // Both lazies wrap a RepositoryInitializer over this instance and differ only in selector: 1
    // backs getLensCore and 0 backs viewGroupLazy.
    this.lensCoreLazy =
      new Lazy(new RepositoryInitializer(this, 1));
    this.viewGroupLazy =
      new Lazy(new RepositoryInitializer(this, 0));
    this.primaryOperation = TransformOperation.PRIMARY;
    this.secondaryOperation = TransformOperation.SECONDARY;
  }

  @Override
  public final ValueConsumer getFlow() {
    return flow;
  }

  @Override
  public final Observable3 getLensCore() {
    return (Observable3) lensCoreLazy.getValue();
  }

  @Override
  public final ValueConsumer getCombined() {
    return getFlow();
  }

  @Override
  public final Observable3 getResult() {
    return getLensCore();
  }
}
