// Stands for the SDK media player's default load error policy: loads that fail are not retried.
package com.belrorix.camerakit.internal;

public final class LoadPolicy {
    public ErrorAction onLoadError() {
        return Triple.ACTION_TYPE_TWO;
    }
}
