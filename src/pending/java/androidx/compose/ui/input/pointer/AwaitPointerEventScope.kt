/*
 * Extends Density as a receiver for pointer-event waiting. Under @RestrictsSuspension, suspending
 * code with this receiver can suspend only through this scope's own members and extensions.
 */
package androidx.compose.ui.input.pointer

import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density

import coroutines.BaseContinuation
import coroutines.SuspendContinuation

import kotlin.coroutines.RestrictsSuspension

import pointer.PointerEvent
import pointer.PointerEventPass

@RestrictsSuspension
public interface AwaitPointerEventScope : Density {
    /**
     * Returns 0L unless an implementation overrides it.
     */
    public fun j0(): Long {
        return 0L
    }

    public fun F0(): PointerEvent

    public val viewConfiguration: ViewConfiguration

    public fun N0(pass: PointerEventPass, continuation: BaseContinuation): Any?

    /** Runs [block] directly; [timeoutMillis] is not applied. */
    public fun D0(
        timeoutMillis: Long,
        block: (AwaitPointerEventScope, BaseContinuation) -> Any?,
        continuation: BaseContinuation
    ): Any? {
        // The block receives this scope and the caller's continuation unchanged, and its Any?
        // result is returned as is.
        return block.invoke(this, continuation)
    }

    /** Runs [block] directly; [timeoutMillis] is not applied. */
    public fun E0(
        timeoutMillis: Long,
        block: (AwaitPointerEventScope, SuspendContinuation) -> Any?,
        continuation: SuspendContinuation
    ): Any? {
        // Like D0, but typed with SuspendContinuation. Scope and continuation go to the block
        // unchanged, and its result is returned directly.
        return block.invoke(this, continuation)
    }

    public fun a(): Long


}
