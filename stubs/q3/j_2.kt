// Stand-in for a minified class of Compose, under the name the app's code names (Compose is not
// served in this form). It holds only the members app.cinema.CouponsLazyInitializer and
// com.bumptech.glide.c_2 use.
package q3

/**
 * A gesture's state: a text field's mouse selection observer over the selection manager [b]. The
 * selection itself is the renderer's text layout work, which is not here: no selection starts.
 */
open class j_2 {
    @JvmField
    var b: Any? = null

    /** Starts a selection of [value] at [position] grown by [adjustment]; true when one started. */
    open fun r(value: y3.x_2, position: Long, isStartOfSelection: Boolean, adjustment: u1.o_2): Boolean = false

    /** Extends the selection to [position]; true when it changed. */
    open fun onDrag(position: Long, adjustment: u1.o_2): Boolean = false
}
