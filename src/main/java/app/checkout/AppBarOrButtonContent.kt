/*
 * Supplies the trailing part of a row as a Compose lambda that takes a RowScope, the Composer and
 * an Int of changed flags. Which constructor built it decides the behaviour. With the style
 * constructor (mode 0), it does nothing unless showCheckmark holds. When it does, it builds the
 * checkmark drawable, an end-padded modifier and a theme-dependent tint from the style, and passes
 * them with row to v1.y1_2.a. With the function constructor (mode 1), it passes the stored () ->
 * Unit and a HeaderTitle built from showCheckmark to v1.w1_2.a. In both modes the body is skipped
 * when the flags and the Composer allow it.
 */
package app.checkout

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.runtime.Composer
import app.payment4.EndIconRowStyle
import app.theme.isDarkTheme
import app.topbar.HeaderTitle
import com.cytatro.R

internal class AppBarOrButtonContent : Function3<RowScope, Composer, Int, Unit> {

    /**
     * Chooses the branch in invoke. The style constructor sets 0 and the function constructor sets
     * 1, and any value other than 0 takes the function branch.
     */
    private val mode: Int
    /**
     * Holds an EndIconRowStyle or a () -> Unit, matching mode. invoke casts it back without a
     * check, so content and mode must always be set as a pair.
     */
    private val content: Any
    private val showCheckmark: Boolean

    constructor(content: () -> Unit, showCheckmark: Boolean) {

        this.mode = 1

        this.content = content

        this.showCheckmark = showCheckmark
    }

    constructor(showCheckmark: Boolean, content: EndIconRowStyle) {

        this.mode = 0

        this.showCheckmark = showCheckmark

        this.content = content
    }

    override fun invoke(
        scope: RowScope,
        row: Composer,
        scopeChanged: Int
    ) {
        when (mode) {
            0 -> {
                val style = content as EndIconRowStyle
                // When no bit of mask 6 is set, the flag is filled in from row.changed(scope): 4
                // if scope changed, 2 if not.
                var changed = scopeChanged
                if ((scopeChanged and 6) == 0) {
                    changed = scopeChanged or (if (row.changed(scope)) 4 else 2)
                }
                // For example, scopeChanged 16 with an unchanged scope gives 18, which skips while
                // the Composer is skipping. A changed scope gives 20, and 20 and 0x13 is 16, so
                // the body runs.
                if ((changed and 0x13) == 18 && row.skipping) {
                    row.skipToGroupEnd()
                } else if (
                    showCheckmark
                ) {

                    val iconRes = ut.a_2.I(
                        R.drawable.stripe_ic_checkmark,
                        row,
                        0
                    )

                    // style.paddingEnd is the only padding value taken from the style. The other
                    // padding arguments are 0.0f.
                    val iconModifier = androidx.compose.foundation.layout.a_2.f(
                        androidx.compose.foundation.layout.a_2.l(
                            VerticalAlignElement(),
                            0.0f,
                            0.0f,
                            style.paddingEnd,
                            0.0f,
                            11
                        ),
                        3,
                        0
                    )

                    // The tint is read from darkColors or lightColors of the style according to
                    // isDarkTheme(row), so each recomposition follows the current theme.
                    val iconTint = q2.i0_2.c(
                        (if (isDarkTheme(row)) style.darkColors else style.lightColors).tint
                    )

                    v1.y1_2.a(
                        iconRes,

                        null,
                        iconModifier,
                        iconTint,
                        row,
                        48,
                        0
                    )
                }
            }

            else -> {
                // This branch tests scopeChanged as given, without asking row.changed(scope). With
                // the Composer skipping, 16 under mask 0x11 stays 16 and skips, while 17 does not.
                if ((scopeChanged and 0x11) == 16 && row.skipping) {
                    row.skipToGroupEnd()
                } else {

                    // The unchecked cast holds only because mode 1 comes from the constructor that
                    // stores a () -> Unit.
                    @Suppress("UNCHECKED_CAST")
                    v1.w1_2.a(

                        content as () -> Unit,

                        null,

                        false,

                        f2.l_2.d(
                            782248533,
                            HeaderTitle(showCheckmark),
                            row
                        ),

                        row,

                        24576,

                        14
                    )
                }
            }
        }
    }
}
