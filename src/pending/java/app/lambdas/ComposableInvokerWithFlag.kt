/*
 * Adapts a composable call into a two-argument function. invoke takes the composer, reads the
 * changed bits but does not forward them, and renders the content with the flag and
 * ChangedFlags.update(1).
 */
package app.lambdas

import conditional.ConditionalContent
import kotlin.jvm.internal.Lambda
import runtime.ChangedFlags
import runtime.Composer

class ComposableInvokerWithFlag(
    @JvmField val flag: Boolean,
    @JvmField val content: Function2<Any?, Any?, Any?>,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        val i = ChangedFlags.update(1)
        ConditionalContent.render(flag, content, composer, i)
        return Unit
    }
}
