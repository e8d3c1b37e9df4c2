/*
 * Writes value into a SemanticsConfiguration when invoked, with mode choosing the target. Mode 0
 * goes through the TestMetadata key, mode 3 through u_2.b, and the other modes call w_2 setters.
 */
package app.callbacks

import ac.g_2
import androidx.compose.ui.semantics.SemanticsConfiguration
import app.dispatch7.u_2
import app.dispatch7.w_2

/**
 * Writes [value] into a semantics property chosen by [mode].
 */
class SemanticsTagSetter(
    val value: String?,
    val mode: Int,
) : (SemanticsConfiguration) -> Unit {
    override fun invoke(p1: SemanticsConfiguration) {
        when (mode) {
            0 -> {
                TestMetadata.a(p1, value)
            }
            1 -> {
                // The value is placed after a fixed prefix, so a null value produces a tag ending
                // in "null".
                w_2.e(p1, "manage_screen_chevron_icon_$value")
            }
            2 -> {
                // Skips the write when value is null, whereas modes 4 and 5 pass null through.
                if (value != null) {
                    w_2.c(p1, value)
                }
            }
            3 -> {
                u_2.b.a(p1, value)
            }
            4 -> {
                w_2.c(p1, value)
            }
            5 -> {
                w_2.c(p1, value)
            }
            else -> {
                w_2.c(p1, g_2.E(value))
            }
        }
    }
}
