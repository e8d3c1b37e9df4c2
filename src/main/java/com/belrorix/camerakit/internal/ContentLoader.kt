// Stands for the camera SDK's content loader: loads an item's content on its scheduler, with the retry settings of its config.
package com.belrorix.camerakit.internal

interface ContentLoader {
    val config: ContentConfig
    val scheduler: Scheduler

    @Throws(Exception::class)
    fun load(item: ContentItem): Any
}
