package styles

import com.cytatro.R

/** The attribute sets that the app's own widgets read from their layouts. */
object CinemaArea {
    /** CustomRecyclerMaxHeight's attributes; index 0 is its maximum height. */
    @JvmField
    val recyclerMaxHeightAttrs: IntArray = R.styleable.CustomRecyclerMaxHeight

    /** IEVisitsMarkerView's attributes; index 0 is the level's ordinal, index 1 the points. */
    @JvmField
    val visitsMarkerAttrs: IntArray = R.styleable.IEVisitsMarkerView
}
