// Stands for the SDK's lens layout calculator: holds the mapper that places each layout input in the preview size.
package com.belrorix.camerakit.internal;

public final class LayoutCalculator {
    public final LayoutMapper layoutMapper;

    public LayoutCalculator(LayoutMapper layoutMapper) {
        this.layoutMapper = layoutMapper;
    }
}
