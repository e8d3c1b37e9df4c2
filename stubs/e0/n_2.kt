// Stand-in for a minified class of the CameraX camera core (not on the class path), under the name
// the app's code names: the camera executor; a() shuts its threads down.
package e0

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class n_2 : Executor {
    private val service: ExecutorService = Executors.newSingleThreadExecutor()

    override fun execute(command: Runnable) = service.execute(command)

    fun a() {
        service.shutdown()
    }
}
