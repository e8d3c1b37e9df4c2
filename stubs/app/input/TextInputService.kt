// Stand-in for Compose's text input service (Compose is a renderer and is not rebuilt), under the
// name the app's code uses: the platform input and the session that is current (null when none).
package app.input

import java.util.concurrent.atomic.AtomicReference

class TextInputService(@JvmField val platformTextInput: PlatformTextInput) {
    @JvmField
    val currentSession: AtomicReference<Any?> = AtomicReference(null)
}
