// Stands for the camera SDK's content store: keeps the content fetched for an item.
package com.belrorix.camerakit.internal

interface ContentStore {
    fun put(item: ContentItem, content: Any)
}
