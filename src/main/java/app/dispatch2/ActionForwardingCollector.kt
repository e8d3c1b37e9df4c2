package app.dispatch2

/** A collector that hands each value to [action] (kind [kind]). */
class ActionForwardingCollector(@JvmField val action: Function1<Any?, Unit>, @JvmField val kind: Int) : hu.j_2<Any?> {
    override suspend fun d(value: Any?) {
        action(value)
    }
}
