package com.belrorix.camerakit.internal;

public final class LazyResourceHolder implements QueryBase {
  public final ResourceOwner parent;
  public final LensAdjustmentsRepository config;
  public final HostEnvironment environment;
  public final ot0 lazyResources;

  public LazyResourceHolder(ResourceOwner parent, LensAdjustmentsRepository config, HostEnvironment environment) {
    this.parent = parent;
    this.config = config;
    this.environment = environment;
    LensComponentProvider provider = new LensComponentProvider(this, 8);
    this.lazyResources = new ot0(provider);
  }

  public final ResourceOwner getParent() {
    throw null;
  }
}
