// The SDK's extension slot: the value of an extension point that keeps the extension handed to it.
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.common.Consumer;

public final class ExtensionHolder implements Consumer<Object> {
    public volatile Object extension;

    @Override
    public void accept(Object value) {
        this.extension = value;
    }
}
