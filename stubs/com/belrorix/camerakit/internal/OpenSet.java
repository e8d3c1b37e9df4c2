// The SDK's hash set of a composite's resources, sized up front (its own open-hash set; here the JDK's linked hash set does the work).
package com.belrorix.camerakit.internal;

import java.util.LinkedHashSet;

public final class OpenSet extends LinkedHashSet {
    public OpenSet(int capacity) {
        super(capacity);
    }
}
