// Stand-in for a part of Compose runtime, under the name the minified code imports (Compose is a
// renderer and is not rebuilt): keeps the values recorded into it, in order.
package runtime

class ValueSink {
    @JvmField
    val values = ArrayList<Any?>()

    fun record(value: Any?) {
        values.add(value)
    }
}
