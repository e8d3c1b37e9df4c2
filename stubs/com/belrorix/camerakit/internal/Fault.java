// The camera SDK's transient RPC faults: the status codes (UNAVAILABLE, DEADLINE_EXCEEDED) after which a call may be retried.
package com.belrorix.camerakit.internal;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class Fault {
    public static final Set<Integer> CODES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(4, 14)));

    private Fault() {
    }
}
