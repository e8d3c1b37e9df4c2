// Stands for the SDK's copy of the Kotlin standard library's empty set (e62): [a] is the empty set,
// handing on to the JDK's.
package com.belrorix.camerakit.internal;

import java.util.Collections;
import java.util.Set;

public final class e62 {
    public static final Set a = Collections.emptySet();

    private e62() {
    }
}
