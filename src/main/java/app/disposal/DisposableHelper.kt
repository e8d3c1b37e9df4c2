package app.disposal

import app.resources.Resource

/** Releases resources that are no longer needed. */
object DisposableHelper {
    @JvmStatic
    fun dispose(resource: Resource) {
        resource.release()
    }
}
