// Stands for the camera SDK's result function (kind 26): hands a finished download's value to its result
// mapper and gives back what the mapper makes of it.
package com.belrorix.camerakit.internal;

public final class ResultFunction implements Function3 {
    public final Object mapper;
    public final int kind;

    public ResultFunction(Object mapper, int kind) {
        this.mapper = mapper;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        return ((Function3) this.mapper).apply(value);
    }
}
