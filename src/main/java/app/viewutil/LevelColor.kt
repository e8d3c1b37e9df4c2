package app.viewutil

import android.content.Context
import androidx.core.content.ContextCompat
import app.cinema.model.CardLevel
import com.cytatro.R

/** The colour that shows this card level in counts, icons and benefits. */
fun CardLevel.levelColor(context: Context): Int = ContextCompat.getColor(
    context,
    when (this) {
        CardLevel.BASIC -> R.color.card_level_basic
        CardLevel.GOLD -> R.color.card_level_gold
        CardLevel.PREMIUM -> R.color.card_level_premium
    },
)
