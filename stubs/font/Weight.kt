// Stand-in for a class of Compose's text (a renderer, not on the class path; nothing here lays out or draws), under the name the app's code names.
// It holds only the members dispatch.SelectorFunction uses.
package font

/** A font weight from 1 to 1000. */
class Weight(@JvmField val weight: Int) {
    companion object {
        /** The normal weight, 400, used where a style gives none. */
        @JvmField
        val defaultWeight = Weight(400)
    }
}
