package app.coroutines2

import kotlin.jvm.internal.j_2
import st.e_2
import st.f_2

/**
 * Lets a bound three-argument e_2 receiver be called through the four-argument f_2 interface.
 */
class ReceiverAdapter(
	arity: Int,
	flags: Int,
	owner: Class<*>,
	boundReceiver: Any?,
	name: String,
	signature: String
) : j_2(arity, flags, owner, boundReceiver, name, signature), f_2<Any?, Any?, Any?, Any?, Any?> {

	// The fourth argument is not passed on to the wrapped function.
	override fun c(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = (receiver as e_2<Any?, Any?, Any?, Any?>).b(p1, p2, p3)
}
