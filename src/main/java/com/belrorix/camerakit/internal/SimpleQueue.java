/*
 * Minimal queue contract: offer adds, poll removes, with isEmpty and clear.
 */
package com.belrorix.camerakit.internal;

public interface SimpleQueue<T> {
    void clear();

    boolean isEmpty();

    boolean offer(T value);

    T poll();
}
