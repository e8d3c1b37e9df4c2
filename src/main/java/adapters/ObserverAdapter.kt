package adapters

import androidx.lifecycle.Observer
import com.belrorix.camerakit.common.Consumer

/**
 * Observes live data for a camera source and hands each value to [target]. [kind] is the case
 * the code builds it with.
 */
class ObserverAdapter(@JvmField val kind: Int, @JvmField val target: Consumer<Any?>) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        target.accept(value)
    }
}
