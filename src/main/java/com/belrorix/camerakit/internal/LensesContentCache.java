/*
 * Wires a graph of providers for lens content from a DefaultLensesComponent and an options set,
 * and disposes the shared source on close. Component slots are pulled through ComponentProvider3
 * by index and combined into intermediate scoped providers. Six of those, plus one provider built
 * from the options, feed a CombinedSetSupplier behind lensSet. lensCache, cacheWarmer and
 * transformer are each built on top of that one lensSet. Construction only assembles providers,
 * and close acts only on what lensesSource supplies.
 */
package com.belrorix.camerakit.internal;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Set;

public final class LensesContentCache implements Closeable {

    /**
     * A float option with key CAMERA_KIT_LENS_CACHE_CONTENT_RATIO and a declared default of 0.75.
     */
    public static final ReadContext CONTENT_RATIO_OPTION;

    public final ValueProvider2 lensesSource;

    public final ValueProvider2 lensSet;

    public final ValueProvider2 lensCache;

    public final ValueProvider2 cacheWarmer;

    public final ValueProvider2 transformer;

    static {
        // Float.TYPE is the primitive float class, so the option is typed as primitive float
        // rather than boxed Float.
        Class<Float> clazz = Float.TYPE;
        Float defaultValue = 0.75F;
        OptionDefault typedValue2 = new OptionDefault(clazz, defaultValue);
        typedValue2.key = "CAMERA_KIT_LENS_CACHE_CONTENT_RATIO";
        CONTENT_RATIO_OPTION = new ReadContext("CAMERA_KIT_LENS_CACHE_CONTENT_RATIO", typedValue2);
    }

    public LensesContentCache(
            DefaultLensesComponent lensesComponent,
            Set options
    ) {
        super();
        // 104857600 bytes is 100 × 1024 × 1024, which is 100 MiB. This one value reaches both
        // scopedProvider4 and scopedProvider5 through a single OptionsHolder.
        final Long maximumCacheSizeBytes = 104857600L;
        final OptionsHolder providerFactory = new OptionsHolder(options, 0);
        final ScopedProvider scopedProvider = new ScopedProvider(new ProviderFactory2(providerFactory, 10));
        final ComponentProvider3 provider9 = new ComponentProvider3(lensesComponent, 9);
        final ScopedProvider scopedProvider2 = (new ScopedProvider(new OptionsHolder(provider9, 9)));
        final ComponentProvider3 component2 = (new ComponentProvider3(lensesComponent, 0));
        final OptionsHolder maximumCacheSizeBytes2 = (new OptionsHolder(maximumCacheSizeBytes, 0));
        final ComponentProvider3 provider8 = new ComponentProvider3(lensesComponent, 8);
        final ScopedProvider scopedProvider3 = (new ScopedProvider(new OptionsHolder(provider8, 13)));
        // Assigned before any provider that takes it, because scopedProvider4, 6, 7 and 8 capture
        // this reference and close later disposes what it supplies.
        this.lensesSource = new ScopedProvider(new SingletonFactory(4));
        final ComponentProvider3 provider1 = new ComponentProvider3(lensesComponent, 1);
        final ComponentProvider3 provider7 = new ComponentProvider3(lensesComponent, 7);
        final ComponentProvider3 provider12 = new ComponentProvider3(lensesComponent, 12);
        final ComponentProvider3 provider13 = new ComponentProvider3(lensesComponent, 13);
        final ComponentProvider3 provider2 = new ComponentProvider3(lensesComponent, 2);
        final ScopedProvider scopedProvider4 = (new ScopedProvider(new ComponentProvider2(provider9,scopedProvider2,component2,maximumCacheSizeBytes2,scopedProvider3,lensesSource,provider1,provider7,provider12,provider13,provider2)));
        final ScopedProvider scopedProvider5 = (new ScopedProvider(new ComponentProvider4(2,maximumCacheSizeBytes2,provider9,scopedProvider3,provider1)));
        final ComponentProvider3 provider10 = new ComponentProvider3(lensesComponent, 10);
        final ScopedProvider scopedProvider6 = (new ScopedProvider(new ComponentProvider2(scopedProvider2,component2,scopedProvider5,provider8,provider10,lensesSource,provider1,provider7,provider12,provider13,provider2)));
        final ScopedProvider scopedProvider7 = new ScopedProvider(new CacheProviderFactory(scopedProvider2,component2,scopedProvider5,lensesSource,provider1,provider7,provider12,provider13,provider2, 0));
        final ScopedProvider scopedProvider8 = new ScopedProvider(new CacheProviderFactory(scopedProvider2,component2,scopedProvider5,lensesSource,provider1,provider7,provider12,provider13,provider2, 1));
        final ScopedProvider scopedProvider9 = new ScopedProvider(DefaultProviderFactory.INSTANCE);
        final ScopedProvider scopedProvider10 = new ScopedProvider(new ComponentFactory(provider9, scopedProvider2, 7));
        int defaultSize = CombinedSetSupplier.INITIAL_SIZE;
        // The capacities match the adds below: six individual providers and one collection
        // provider.
        ArrayList individualProviders = new ArrayList<>(6);
        ArrayList collectionProviders = new ArrayList<>(1);
        // The options set reaches the combined set only through this collection provider.
        collectionProviders.add(scopedProvider);
        individualProviders.add(scopedProvider4);
        individualProviders.add(scopedProvider6);
        individualProviders.add(scopedProvider7);
        individualProviders.add(scopedProvider8);
        individualProviders.add(scopedProvider9);
        individualProviders.add(scopedProvider10);
        final CombinedSetSupplier combinedSetSupplier = new CombinedSetSupplier(individualProviders, collectionProviders);
        // Created once and passed to all three providers below, so they depend on the same lensSet
        // object.
        this.lensSet = (new ScopedProvider(new ResolverSetProvider(combinedSetSupplier, 0)));
        this.lensCache = (new ScopedProvider(new ComponentFactory(lensSet, provider2, 16)));
        this.cacheWarmer = (new ScopedProvider(new LensesProvider(provider10, provider2, lensSet, 9)));
        this.transformer = (new ScopedProvider(new ComponentFactory(provider8, lensSet, 9)));
    }

    @Override
    public final void close() {
        final Logger2[] tags = LogTags.loggers;
        final String tag = "LensesContentComponent";
        // Two log calls with the same tag bracket the dispose. lensesSource.get() must yield a
        // CompositeDisposable, or the cast throws.
        Logger2.LOG(tag);
        ((CompositeDisposable)(lensesSource.get())).dispose();
        Logger2.LOG(tag);
    }

}
