// Stand-in for Compose's text range (Compose is a renderer and is not rebuilt), under the name the
// app's code imports: a selection or composition from start to end (end may be before start).
package textmodel

data class TextRange(@JvmField val start: Int, @JvmField val end: Int) {
    companion object {
        @JvmField
        val ZERO = TextRange(0, 0)
    }
}
