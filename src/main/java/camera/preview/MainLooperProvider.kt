/*
 * Returns the main thread's looper each time it is invoked.
 */
package camera.preview

import android.os.Looper

internal object MainLooperProvider : () -> Looper {
    override fun invoke(): Looper {
        return Looper.getMainLooper()
    }
}
