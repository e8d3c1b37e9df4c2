// Stands for the SDK's holder of the coroutine scope a runner's work runs in (cancelled when the runner goes idle).
package com.belrorix.camerakit.internal;

import kotlinx.coroutines.CoroutineScope;

public final class ScopeHolder {
    public final CoroutineScope scope;

    public ScopeHolder(CoroutineScope scope) {
        this.scope = scope;
    }
}
