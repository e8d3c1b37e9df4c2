/*
 * Stand-in: kotlin.coroutines.intrinsics.CoroutineSingletons under the short name that the
 * minified code names (ht.a_2); its marker is the served library's own COROUTINE_SUSPENDED.
 */
package ht;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class a_2 {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private a_2() {
    }
}
