/*
 * Static Unsafe helper that swaps a field from a given node to WaiterNode.NONE.
 */
package com.belrorix.camerakit.internal;

import sun.misc.Unsafe;

public abstract class CasHelper {

    public static boolean casReference(
            Unsafe $this$casReference,
            UnsafeAccess object,
            long offset,
            WaiterNode newValue
    ) {
        for (; ; ) {
            // newValue is the expected value here. A failed swap retries only while the field
            // still holds it; otherwise the method returns false.
            if ($this$casReference.compareAndSwapObject(object, offset, newValue, WaiterNode.NONE))
                return true;
            if ($this$casReference.getObject(object, offset) != newValue)
                return false;
        }
    }

}
