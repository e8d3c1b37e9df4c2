// The camera SDK's preferred counter (a LongAdder), taken when its class loaded; loadError holds the failure that sends users to FallbackImpl instead (none: the JDK's LongAdder is always there).
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.LongAdder;

public final class OptionalImpl extends LongAdder {
    public static final RuntimeException loadError = null;
}
