// Stands for the camera SDK's content cache: answers the content already held for an item, or null.
package com.belrorix.camerakit.internal

interface ContentCache {
    fun get(item: ContentItem): Any?
}
