/*
 * Injection factory that builds one of two holders from a repository factory and a cache factory.
 * The constructor chosen fixes kind: passing the cache factory first gives kind 1, and passing the
 * dependency factory first gives kind 0. Each get call queries both factories again and wraps the
 * results, adding a DefaultDispatcher for kind 0.
 */
package app;

import analytics.Cache;
import analytics.Repo;
import caching.CacheFactory;
import app.contract.DependencyFactory;
import contract.ProviderPair;
import app.dispatch.TaggedHolder;
import dispatchers.DefaultDispatcher;
import dispatchers.TaskDispatcher;
import inject.Factory;
import schedulers.DispatcherHolder;
import kotlin.jvm.internal.Intrinsics;

public final class ProviderFactory implements Factory {
    // Set by the constructor used: 0 builds a TaggedHolder, 1 a ProviderPair.
    public final int kind;
    public final CacheFactory cacheFactory;
    public final DependencyFactory dependencyFactory;

    public ProviderFactory(CacheFactory cacheFactory, DependencyFactory dependencyFactory) {
        this.kind = 1;
        this.cacheFactory = cacheFactory;
        this.dependencyFactory = dependencyFactory;
    }

    @Override // inject.Factory
    public final Object get() {
        int i = this.kind;
        DependencyFactory dependencyFactory = this.dependencyFactory;
        CacheFactory cacheFactory = this.cacheFactory;
        // Any kind other than 0 takes the default branch, and since only the constructors set
        // kind, that means kind 1.
        switch (i) {
            case 0:
                {
                    Repo repo = (Repo) dependencyFactory.get();
                    Cache cache = (Cache) cacheFactory.get();
                    // Read only to initialize the holder class.
                    TaskDispatcher mainDispatcher = DispatcherHolder.main;
                    DefaultDispatcher defaultDispatcher = DefaultDispatcher.create;
                    // Throws NullPointerException if DefaultDispatcher.create is null, so a
                    // TaggedHolder is never built without a dispatcher.
                    Intrinsics.checkNotNull(defaultDispatcher);
                    return new TaggedHolder(repo, cache, defaultDispatcher);
                }
            default:
                {
                    // Here the cache factory is asked before the dependency factory, the reverse
                    // of the order used for kind 0.
                    Cache cache = (Cache) cacheFactory.get();
                    Repo repo = (Repo) dependencyFactory.get();
                    return new ProviderPair(repo, cache);
                }
        }
    }

    public ProviderFactory(DependencyFactory dependencyFactory, CacheFactory cacheFactory) {
        this.kind = 0;
        this.dependencyFactory = dependencyFactory;
        this.cacheFactory = cacheFactory;
    }
}
