/*
 * Supplies one of three values held by a LensesContentCache. Each call fetches the cache from the
 * source provider and then asks one of the cache's inner providers for its value.
 */
package com.belrorix.camerakit.internal;

public final class ProviderAdapter2 extends AbstractSupplier implements DependencySource {
    public final int kind;
    public final ValueProvider2 source;

    public ProviderAdapter2(ValueProvider2 provider, int i) {
        super(0);
        this.kind = i;
        this.source = provider;
    }

    @Override
    public final Object getValue2() {
        // Kind 0 selects cacheWarmer and 1 selects lensCache. Any other number falls to lensSet.
        switch (this.kind) {
            case 0:
                return (ExtendedListener) ((LensesContentCache) this.source.get()).cacheWarmer.get();
            case 1:
                return (LensCache) ((LensesContentCache) this.source.get()).lensCache.get();
            default:
                return (ResourceFactory) ((LensesContentCache) this.source.get()).lensSet.get();
        }
    }
}
