/*
 * Zero-argument callback for the fragment's view model: kind 0 refreshes, 1 retries, and any other
 * kind closes.
 */
package app.dispatch2

import kotlin.jvm.internal.Lambda

class ValueSupplier(
    val owner: CouponsFragment,
    val kind: Int,
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> owner.getViewModel().onRefresh()
        1 -> owner.getViewModel().onRetry()
        else -> owner.getViewModel().onClose()
    }
}
