package com.belrorix.camerakit.internal;

public final class LazyResourceHolder implements QueryBase {
  public final ResourceOwner parent;
  public final LensAdjustmentsRepository config;
  public final HostEnvironment environment;
  public final Lazy lazyResources;
  /** The group whose resources are served, as it changes; it starts with no group (EmptyLifecycle). */
  public final ValueSubject changes = ValueSubject.createDefault(EmptyLifecycle.INSTANCE);

  public LazyResourceHolder(ResourceOwner parent, LensAdjustmentsRepository config, HostEnvironment environment) {
    this.parent = parent;
    this.config = config;
    this.environment = environment;
    LensComponentProvider provider = new LensComponentProvider(this, 8);
    this.lazyResources = new Lazy(provider);
  }

  public final ResourceOwner getParent() {
    throw null;
  }
}
