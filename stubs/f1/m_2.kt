// Stand-in for a minified class of Compose's animation core, under the name the app's code names (Compose
// is a renderer and not on the class path). It holds only the members app.billboard3.ContinuationTask uses.
package f1

/** An animation vector of one value. */
class m_2(@JvmField var a: Float) {
    /** Sets the value at [index] (this vector has only index 0). */
    fun e(index: Int, value: Float) {
        if (index != 0) throw IndexOutOfBoundsException("index $index")
        a = value
    }
}
