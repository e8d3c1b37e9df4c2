// Stand-in for CameraX's zero-shutter-lag control (camera-camera2's ZslControlImpl; not served on Maven
// Central), under the name app.camera2.CallbackAdapter uses: it keeps the latest camera frames in a
// ring buffer so that a capture can use a frame already taken.
package app.camera2

import android.media.Image

class ZslControl(capacity: Int = 3) {
    val ringBuffer = ImageRingBuffer(capacity)
}

/** Keeps at most [capacity] frames; the oldest is closed when a new one no longer fits. */
class ImageRingBuffer(private val capacity: Int) {
    private val images = ArrayDeque<Image>()

    @Synchronized
    fun enqueue(image: Image) {
        images.addLast(image)
        while (images.size > capacity) {
            images.removeFirst().close()
        }
    }
}
