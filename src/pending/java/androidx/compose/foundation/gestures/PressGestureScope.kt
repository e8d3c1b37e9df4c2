/*
 * Extends Density with one member, w1, which takes a SuspendContinuation.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.unit.Density

import coroutines.SuspendContinuation

public interface PressGestureScope : Density {
    public fun w1(continuation: SuspendContinuation): Any?
}
