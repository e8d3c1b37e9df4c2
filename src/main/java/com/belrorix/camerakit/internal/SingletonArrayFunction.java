// Stands for the camera SDK's Maybe zip helper for a single source (CompositeSource kind 4): the zip holds no zipper, so its result is the array of the sources' values, here of one.
package com.belrorix.camerakit.internal;

public final class SingletonArrayFunction implements Function3 {
    public final CompositeSource parent;

    public SingletonArrayFunction(CompositeSource parent) {
        this.parent = parent;
    }

    @Override
    public Object apply(Object value) {
        return new Object[]{value};
    }
}
