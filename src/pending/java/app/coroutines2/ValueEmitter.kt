package app.coroutines2

import android.os.Looper
import hu.j_2

/**
 * Each collected value is written straight into owner's state.
 */
class ValueEmitter internal constructor(private val owner: StateHolder, private val kind: Int) : j_2<Any?> {

	override suspend fun d(value: Any?) {
		if (kind == 0 && Looper.getMainLooper() == Looper.myLooper()) {
			// The main-thread comparison does not change what is emitted.
		}
		owner.value = value
	}
}
