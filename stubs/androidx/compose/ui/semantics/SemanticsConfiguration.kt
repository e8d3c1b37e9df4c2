// Stand-in for Compose's SemanticsConfiguration (Compose is a renderer, not on the class path): a holds
// the properties, b says whether a key is set.
package androidx.compose.ui.semantics

class SemanticsConfiguration {
    @JvmField val a = Properties()

    class Properties : HashMap<Any?, Any?>() {
        fun b(key: Any?): Boolean = containsKey(key)
    }
}
