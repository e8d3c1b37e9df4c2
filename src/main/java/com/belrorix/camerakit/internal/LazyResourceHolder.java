package com.belrorix.camerakit.internal;

public final class LazyResourceHolder implements QueryBase {
  public final ResourceOwner parent;
  public final LensAdjustmentsRepository config;
  public final HostEnvironment environment;
  public final Lazy lazyResources;
  /** The group whose resources are served, as it changes; it starts with no group (EmptyLifecycle). */
  public final ValueSubject changes = ValueSubject.createDefault(EmptyLifecycle.INSTANCE);

  /**
   * Resolves a lens to the stream of its resolvers' zipped results (TaggedDelegate kind 21 maps them to the first
   * present one); without a resolver a lens resolves to no results, which that mapping reads as absent (behaviour
   * read from the call shape).
   */
  public final Function3 resolver;

  public LazyResourceHolder(ResourceOwner parent, LensAdjustmentsRepository config, HostEnvironment environment) {
    this(parent, config, environment, lens -> Observable3.just(new Object[0]));
  }

  public LazyResourceHolder(ResourceOwner parent, LensAdjustmentsRepository config, HostEnvironment environment, Function3 resolver) {
    this.resolver = resolver;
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
