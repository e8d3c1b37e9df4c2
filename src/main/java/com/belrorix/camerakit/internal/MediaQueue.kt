// Stands for the camera SDK's media queue: the stream of the sources queued on it.
package com.belrorix.camerakit.internal

class MediaQueue(@JvmField val items: Observable3)
