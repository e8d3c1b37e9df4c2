package com.belrorix.camerakit.internal

import camera.preview.CameraController
import cameracore.Preview
import scheduling.EventScheduler
import transport.EventEncoder
import transport.UploadContext

/**
 * One task class serving two callers; kind selects the job.
 * Kind 10 (a Runnable on the scheduler's executor) stores an event for its backend and asks for
 * an upload of that backend's events. Kind 18 (the preview's surface provider) keeps a surface
 * request of the camera source as its current binding, which unbinding clears.
 */
class ScheduledTask2(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int
) : Runnable, Preview.SurfaceProvider {

    override fun run() {
        if (kind == 10) {
            val scheduler = first as EventScheduler
            val context = second as UploadContext
            scheduler.eventStore.persist(context, third as EventEncoder)
            scheduler.uploadScheduler.scheduleJob(context, 1, false)
        }
    }

    override fun onSurfaceRequested(request: Any?) {
        if (kind == 18) {
            (first as CameraController).bindingRef.set(request)
        }
    }
}
