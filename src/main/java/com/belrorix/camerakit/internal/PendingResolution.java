/*
 * Config selector source that can't yet give a selector: getConfigSelector always throws
 * IllegalStateException.
 */
package com.belrorix.camerakit.internal;

public final class PendingResolution extends ConfigSelectorSource {

    @Override
    public final ResourceDataSource getConfigSelector() {
        throw new IllegalStateException("Resolution is pending");
    }
}
