package app.payments2

import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.widget.ImageView
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref

/**
 * Called once by each of a theme option's two icon loads (kind 1). When both have delivered,
 * the selected icon is shown for the selected state and the default icon otherwise.
 */
class ThemeIconState(
    val loaded: AtomicInteger,
    val drawable: StateListDrawable,
    val selectedRef: Ref.ObjectRef<Drawable?>,
    val defaultRef: Ref.ObjectRef<Drawable?>,
    val iconView: ImageView,
    val kind: Int
) : () -> Unit {

    override fun invoke() {
        if (loaded.incrementAndGet() == 2) {
            drawable.addState(intArrayOf(android.R.attr.state_selected), selectedRef.element)
            drawable.addState(intArrayOf(), defaultRef.element)
            iconView.setImageDrawable(drawable)
        }
    }
}
