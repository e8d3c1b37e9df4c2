// Stands for the SDK's two-argument function type (touch handlers, class filters, lens loaders): maps a pair of values to a result.
package com.belrorix.camerakit.internal;

public interface PairMapper {
    Object combine(Object first, Object second);

    /** Same as {@link #combine}. */
    default Object invoke(Object first, Object second) {
        return combine(first, second);
    }
}
