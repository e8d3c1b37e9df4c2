// Stands for the SDK's cancel event of a lens interaction; it carries nothing.
package com.belrorix.camerakit.internal;

public final class CancelEvent extends AbstractHolderBase {
    public static final CancelEvent INSTANCE = new CancelEvent();
}
