package com.belrorix.camerakit.internal;

/**
 * Something that is signalled by a plain call, such as a counter's increment.
 */
public interface cs2 {
    void a();
}
