/*
 * Adapts BackHandler into a two-argument function. invoke takes the composer, ignores the incoming
 * changed bits, and passes the flag, content, stored changed flags with bit 0 set through
 * ChangedFlags.update, and defaultFlags.
 */
package app.lambdas

import backhandler.BackHandlerComposables
import kotlin.jvm.internal.Lambda
import runtime.ChangedFlags
import runtime.Composer

class ComposableInvokerWithFlags(
    @JvmField val flag: Boolean,
    @JvmField val content: Function0<Any?>,
    @JvmField val changedFlags: Int,
    @JvmField val defaultFlags: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        val i = ChangedFlags.update(changedFlags or 1)
        BackHandlerComposables.BackHandler(flag, content, composer, i, defaultFlags)
        return Unit
    }
}
