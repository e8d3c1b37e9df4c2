package themes

import android.content.Context
import android.util.TypedValue

/** The current theme's value of [attr], resolving references. */
fun Context.resolveAttr(attr: Int): TypedValue =
    TypedValue().also { theme.resolveAttribute(attr, it, true) }
