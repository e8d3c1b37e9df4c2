/*
 * Re-runs AnimationHelpers.animatedContent with the nine values captured at construction, taking
 * the composer from the callback's first argument. Each invocation recomputes the flags from the
 * captured changed value and returns Unit2.INSTANCE.
 */
package app.viewmodels

import callbacks.Callback2
import common.Unit2
import composables.ComposableBlock
import kotlin.jvm.internal.Lambda
import modifiers.Aligner
import ui.ModifierChain
import runtime.ChangeFlags
import runtime.Composer
import ui.AnimationHelpers

class AnimatedContentInvoker(
    val targetState: Any?,
    val modifier: ModifierChain,
    val transitionSpec: Function1<*, *>,
    val contentAlignment: Aligner,
    val label: String,
    val contentKey: Function1<*, *>,
    val content: ComposableBlock,
    val changed: Int,
    val defaults: Int
) : Lambda<Any?>(2), Callback2 {

    /**
     * The captured changed value has bit 1 set before ChangeFlags.update. The captured defaults
     * are passed through unchanged.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // The unchecked cast throws ClassCastException if the first argument is not a Composer.
        val composer = composerArg as Composer
        (changedArg as Number).toInt()
        // Example: a captured changed of 4 gives 4 or 1 = 5 before update, while a value that
        // already has bit 1 set stays the same.
        val flags = ChangeFlags.update(changed or 1)
        val defaults = this.defaults
        AnimationHelpers.animatedContent(
            targetState,
            modifier,
            transitionSpec,
            contentAlignment,
            label,
            contentKey,
            content,
            composer,
            flags,
            defaults
        )
        // Unit2.INSTANCE is returned because invoke must produce an Any? result.
        return Unit2.INSTANCE
    }
}
