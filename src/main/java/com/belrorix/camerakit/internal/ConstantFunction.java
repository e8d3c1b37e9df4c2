/*
 * Returns the same repository fixed at construction for every key; get first casts the key to
 * String and passes it to Preconditions.G.
 */
package com.belrorix.camerakit.internal;

public final class ConstantFunction
extends AbstractSupplier
implements GroupRepositoryProvider {
    public final LensAdjustmentsRepository value;

    public ConstantFunction(LensAdjustmentsRepository lensAdjustmentsRepository) {
        super(1);
        this.value = lensAdjustmentsRepository;
    }

    @Override
    public final Object get(Object object) {
        Preconditions.G((String)object, "");
        return this.value;
    }
}
