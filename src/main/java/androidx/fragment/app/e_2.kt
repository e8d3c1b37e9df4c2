package androidx.fragment.app

import app.payment3.FunctionDispatcher
import com.belrorix.camerakit.lenses.LensesComponent
import com.teldarex.trinum.trinumdal.models.SnapLensModel

/**
 * Runnable that the minified build merged from several deferred actions; [kind] picks the action
 * and [first], [second] and [third] are its captured values. Kind 9 hands a found AR lens to the
 * camera screen's lens callback, with the lens model's default camera as the facing choice. Kind 1
 * drops a done request future (third) from its request monitor's list (first).
 */
class e_2(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            9 -> {
                val callback = first as FunctionDispatcher
                val lens = second as LensesComponent.Lens
                val model = third as SnapLensModel
                // Any default camera other than "front" opens the back camera.
                callback.invoke(lens, model.defaultCamera.equals("front", ignoreCase = true))
            }
            1 -> {
                // The request monitor's tracked future is done: it leaves the monitor's list.
                val monitor = first as app.camera.ActionHolder
                (monitor.target as MutableList<*>).remove(third)
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
