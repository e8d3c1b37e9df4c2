// Stand-in for a minified class of Compose's runtime (a renderer, not on the class path; nothing here recomposes) (snapshots: registering apply observers), under the name the app's code names. It holds only the members app.billboard3.ContinuationTask uses.
package h2

object q_2 {
    /** The registered observers. */
    @JvmField
    val observers = java.util.concurrent.CopyOnWriteArrayList<Any>()

    /** What takes an observer off again. */
    class Handle(private val observer: Any) {
        fun a() {
            observers.remove(observer)
        }
    }

    /** Registers [observer] to be told of applied snapshot changes. */
    @JvmStatic
    fun j(observer: (Set<Any?>, Any?) -> Any?): Handle {
        observers.add(observer)
        return Handle(observer)
    }
}
