package yu

import android.content.Context
import android.util.TypedValue

/**
 * Resolves a theme attribute of the context; a colour attribute's colour is in data.
 */
fun obtainColorFrom(context: Context, attr: Int): TypedValue =
    TypedValue().also { context.theme.resolveAttribute(attr, it, true) }
