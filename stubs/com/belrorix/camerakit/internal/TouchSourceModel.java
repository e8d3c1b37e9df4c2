// Stands for the SDK's touch model of a lens view that takes touches: the handler its touch events go to (the other model, EmptyCompletable, takes none).
package com.belrorix.camerakit.internal;

public final class TouchSourceModel extends TouchModel {
    public final AbstractSupplier source;

    public TouchSourceModel(AbstractSupplier source) {
        this.source = source;
    }
}
