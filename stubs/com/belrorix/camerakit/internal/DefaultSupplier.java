// Stands for the camera SDK's default of its processor-factory extension point: the one shared value its component registry (InternalProvider) hands out when no extension supplies one.
package com.belrorix.camerakit.internal;

public final class DefaultSupplier {
    public static final DefaultSupplier INSTANCE = new DefaultSupplier();

    private DefaultSupplier() {
    }
}
