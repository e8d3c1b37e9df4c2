/*
 * Stand-in: kotlin.coroutines.intrinsics.CoroutineSingletons under the name that the minified code
 * imports (intrinsics.SuspendMarker); its marker is the served library's own COROUTINE_SUSPENDED.
 */
package intrinsics;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class SuspendMarker {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private SuspendMarker() {
    }
}
