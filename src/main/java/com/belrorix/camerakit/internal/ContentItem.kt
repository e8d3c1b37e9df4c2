// Stands for the camera SDK's content item: one piece of content that the prefetch of Triple (kind 28) fetches and stores.
package com.belrorix.camerakit.internal

interface ContentItem
