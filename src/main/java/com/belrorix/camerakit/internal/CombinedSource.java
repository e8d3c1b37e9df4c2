/*
 * Merges two lazily built lens streams into one stream and can subscribe to that stream. The
 * constructor wraps each input in an OptionsHolder and builds two ScopedProvider instances that
 * share one GroupAuthGetter. On each call, getLensStream resolves the primary's ServiceHolder and
 * the secondary's ScreenStateSource and combines their streams.
 */
package com.belrorix.camerakit.internal;

public final class CombinedSource implements ScreenStateSource {
   public final ValueProvider2 primary;
   public final ValueProvider2 secondary;

   public CombinedSource(Scope scope, Single lensIds, Observable3 lenses, GroupRepositoryProvider callback) {
      GroupAuthGetter authGetter = new GroupAuthGetter(scope, 0);
      OptionsHolder lensesFactory = new OptionsHolder(lenses, 0);
      this.primary = new ScopedProvider(new ComponentFactory(6, lensesFactory, authGetter));
      OptionsHolder lensIdsFactory = new OptionsHolder(lensIds, 0);
      GroupAuthGetter scopedAuthGetter = new GroupAuthGetter(scope, 1);
      OptionsHolder scopeFactory = new OptionsHolder(scopedAuthGetter, 10);
      ScopedProvider scopeProvider = new ScopedProvider(scopeFactory);
      OptionsHolder callbackFactory = new OptionsHolder(callback, 0);
      this.secondary = new ScopedProvider(new ComponentProvider4(5, lensIdsFactory, authGetter, scopeProvider, callbackFactory));
   }

   @Override
   public final Observable3 getLensStream() {
      return Observable3.combine((Observable3) ((ServiceHolder)this.primary.get()).first.getValue(), ((ScreenStateSource)this.secondary.get()).getLensStream());
   }

   @Override
   public final Cancellable3 getStatus() {
      // Each call builds a new combined stream, subscribes it with the shared SharedUtils handlers
      // and returns that subscription's handle.
      return this.getLensStream().subscribe(SharedUtils.poolOfEight, SharedUtils.poolOfTen, SharedUtils.noOpInstance);
   }
}
