// Stand-in for a minified class of the Kotlin standard library (a property reference bound to its
// receiver), under the name the app's code names. It hands on to kotlin.jvm.internal.PropertyReference0Impl
// and holds only the members app.signup.ui.UiHelpers uses.
package ju

import kotlin.jvm.internal.PropertyReference0Impl

/** A reference to the [name] property of the state [receiver] (kind 0): reading it reads the state's value. */
class j_2(@JvmField val kind: Int, flags: Int, owner: Class<*>, receiver: Any?, name: String, signature: String) :
    PropertyReference0Impl(receiver, owner, name, signature, flags) {
    override fun get(): Any? = (boundReceiver as x1.h2_2<*>).value
}
