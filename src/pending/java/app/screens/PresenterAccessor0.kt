/*
 * Returns one of the owner presenter's three values, asking presenter() afresh on each call: kind
 * 0 gives primary, 1 gives secondary, and any other kind gives fallback.
 */
package app.screens

import kotlin.jvm.internal.Lambda

internal class PresenterAccessor0(
    private val owner: FormatViewModel,
    private val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> owner.presenter().primary()
        1 -> owner.presenter().secondary()
        else -> owner.presenter().fallback()
    }
}
