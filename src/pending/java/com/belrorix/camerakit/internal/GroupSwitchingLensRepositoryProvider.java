/*
 * Hands out one lens repository per group id, creating it on first request and caching it in a
 * concurrent map. A miss asks the factory for a repository for the group and wraps it with the
 * shared content transformer before caching. The id UNKNOWN is never cached and yields null.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.ConcurrentHashMap;

public final class GroupSwitchingLensRepositoryProvider implements GroupRepositoryProvider {
    public final LensContentTransformer lensContentTransformer;
    public final LensRepositoryFactory lensRepositoryFactory;
    /**
     * Maps group id strings to their wrapped repositories; entries are only added, never removed.
     */
    public final ConcurrentHashMap repositoriesByGroup;

    public GroupSwitchingLensRepositoryProvider(LensContentTransformer lensContentTransformer2, LensRepositoryFactory lensRepositoryFactory2) {
        Intrinsics.checkNotNullParameter(lensContentTransformer2, "lensContentTransformer");
        this.lensContentTransformer = lensContentTransformer2;
        this.lensRepositoryFactory = lensRepositoryFactory2;
        this.repositoriesByGroup = new ConcurrentHashMap();
    }

    @Override // com.belrorix.camerakit.internal.GroupRepositoryProvider
    public final Object get(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "groupId");
        // UNKNOWN returns null without touching the cache or the factory.
        if (!str.equals("UNKNOWN")) {
            ConcurrentHashMap concurrentHashMap = this.repositoriesByGroup;
            Object obj2 = concurrentHashMap.get(str);
            if (obj2 == null) {
                Logger2[] logger2Arr = LogTags.loggers;
                // A warning is logged on every miss, including each caller that races on the same
                // group.
                Logger2.logWarn("GroupSwitchingLensRepositoryProvider");
                LensRepository createEffect = this.lensRepositoryFactory.createEffect(str);
                LensContentTransformer lensContentTransformer2 = this.lensContentTransformer;
                Intrinsics.checkNotNullParameter(lensContentTransformer2, "transformer");
                TransformingLensRepository transformingLensRepository = new TransformingLensRepository(createEffect, lensContentTransformer2, 2);
                // If another thread stored a repository first, putIfAbsent returns it and that one
                // is used; two callers missing the same group at once both build one, but both get
                // the single stored instance.
                obj2 = concurrentHashMap.putIfAbsent(str, transformingLensRepository);
                if (obj2 == null) {
                    obj2 = transformingLensRepository;
                }
            }
            return (LensRepository) obj2;
        }
        return null;
    }
}
