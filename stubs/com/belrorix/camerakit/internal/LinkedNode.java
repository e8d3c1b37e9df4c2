// Stands for the SDK's linked queue node: an atomic link to the next node plus the value it carries.
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class LinkedNode extends AtomicReference {
    public Object value;
}
