/*
 * Extends Density with a viewConfiguration and a suspending S that runs a block on
 * AwaitPointerEventScope and returns its R.
 */
package androidx.compose.ui.input.pointer

import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density

public interface PointerInputScope : Density {
    public suspend fun <R> S(
        block: suspend AwaitPointerEventScope.() -> R
    ): R

    public val viewConfiguration: ViewConfiguration
}
