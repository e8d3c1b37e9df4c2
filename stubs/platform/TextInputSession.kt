// Stand-in for Compose's platform text input session, under the name the app's code imports (Compose
// is a renderer and is not rebuilt): the text input service it runs on, which holds the current
// session ([Service.sessionRef]) and the controller that starts and stops input (Compose hands it in).
package platform

import java.util.concurrent.atomic.AtomicReference

class TextInputSession(@JvmField val service: Service) {
    class Service(@JvmField val controller: Controller) {
        @JvmField
        val sessionRef: AtomicReference<Any?> = AtomicReference(null)
    }

    interface Controller {
        fun stopInput()
    }
}
