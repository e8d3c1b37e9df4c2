package app.coroutines2

import kotlin.jvm.internal.j_2
import st.f_2
import st.g_2

/**
 * Lets a bound four-argument f_2 receiver be called through the five-argument g_2 interface.
 */
class ReceiverAdapter2(
	arity: Int,
	flags: Int,
	owner: Class<*>,
	boundReceiver: Any?,
	name: String,
	signature: String
) : j_2(arity, flags, owner, boundReceiver, name, signature), g_2<Any?, Any?, Any?, Any?, Any?, Any?> {

	// The fifth argument is not passed on to the wrapped function.
	override fun f(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any? = (receiver as f_2<Any?, Any?, Any?, Any?, Any?>).c(p1, p2, p3, p4)
}
