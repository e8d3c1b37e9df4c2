// Stands for the camera SDK's content fetch task (kind 0): the cached content of an item, else what the loader loads.
package com.belrorix.camerakit.internal

import java.util.concurrent.Callable

class ContentFetch(
    @JvmField val cache: ContentCache,
    @JvmField val item: ContentItem,
    @JvmField val store: ContentStore,
    @JvmField val loader: ContentLoader,
    @JvmField val kind: Int
) : Callable<Any> {
    override fun call(): Any = cache.get(item) ?: loader.load(item)
}
