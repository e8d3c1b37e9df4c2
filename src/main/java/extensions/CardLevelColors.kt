package extensions

import android.content.Context
import android.graphics.Color
import app.cinema.model.CardLevel
import app.viewutil.levelColor

/** The fill of a marker for this card level: the level's own colour. */
fun CardLevel.backgroundColor(context: Context): Int = levelColor(context)

/** The text drawn on a level's fill; every level colour is dark enough for white text. */
@Suppress("UNUSED_PARAMETER")
fun CardLevel.textColor(context: Context): Int = Color.WHITE
