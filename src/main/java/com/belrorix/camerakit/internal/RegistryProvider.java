/*
 * Supplies the extension registry by casting the held session to CameraComponents and reading its
 * bridge provider on every get call.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.extension.Extension;

public final class RegistryProvider implements ValueProvider2 {
    public final AbstractSession2 extensionHolder;

    public RegistryProvider(AbstractSession2 session) {
        this.extensionHolder = session;
    }

    @Override
    public final Object get() {
        return (Extension.Registry) ((CameraComponents) this.extensionHolder).bridgeProvider.get();
    }
}
