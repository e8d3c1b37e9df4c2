/*
 * Looks up the back-dispatcher owner for the current composition and returns null when no source
 * yields one. Each fallback search runs inside its own replace group. When a search is skipped, an
 * empty group with a different key is opened and closed in its place, so each branch leaves its
 * own keyed group in the composition.
 */
package app.lambdas

import activity.BackDispatcherOwner
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewParent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import com.cytatro.R
import runtime.Composer
import runtime.ProvidableLocal
import support.SupportFunctions

/**
 * Finds the back-pressed dispatcher owner: first from the composition, then from the
 * view tree tags, then from the context chain.
 */
object BackPressedOwnerResolver {

    /**
     * Callers can provide an owner through this composition local; only when the value consumed
     * from it is null do the view and context searches run.
     */
    @JvmField
    val backPressedOwnerKey = ProvidableLocal(LocalDefaults.noOwner)

    @JvmStatic
    fun findBackPressedDispatcherOwner(composer: Composer): BackDispatcherOwner? {
        // A non-null value that is not a BackDispatcherOwner fails this cast with a
        // ClassCastException.
        var dispatcherOwner: BackDispatcherOwner? = composer.consume(backPressedOwnerKey) as BackDispatcherOwner?

        if (dispatcherOwner == null) {
            composer.startReplaceGroup(544166745)
            val viewTreeOwner = run {
                var current: View? = composer.consume(LocalView) as View
                var tagOwner: BackDispatcherOwner? = null
                // Walks up from the hosting view and stops at the first view whose tag holds an
                // owner, or when the parent is not a View, which ends the chain.
                while (current != null && tagOwner == null) {
                    tagOwner = current.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner)
                            as? BackDispatcherOwner

                    // Setting current to null once an owner is found ends the loop, even though
                    // the guard also checks tagOwner.
                    current = if (tagOwner == null) {
                        val parent: ViewParent? = SupportFunctions.parentOf(current)
                        if (parent is View) parent else null
                    } else {
                        null
                    }
                }
                tagOwner
            }

            composer.end(false)
            dispatcherOwner = viewTreeOwner
        } else {
            composer.startReplaceGroup(544164296)
            composer.end(false)
        }

        if (dispatcherOwner == null) {
            composer.startReplaceGroup(544168748)
            val contextOwner: BackDispatcherOwner? = run {
                // Only ContextWrapper layers are examined; the loop stops at the first context
                // that is not a wrapper without checking it, so an owner there is not found.
                var context = composer.consume(LocalContext) as Context?
                while (context is ContextWrapper) {
                    if (context is BackDispatcherOwner) {
                        return@run context as BackDispatcherOwner
                    }
                    // Unwraps one layer at a time; a null baseContext also ends the loop, and null
                    // is then returned.
                    context = context.baseContext
                }
                null
            }
            composer.end(false)
            dispatcherOwner = contextOwner
        } else {
            composer.startReplaceGroup(544164377)
            composer.end(false)
        }

        return dispatcherOwner
    }
}
