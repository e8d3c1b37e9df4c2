// Stands for the SDK's identity mapper: each value passes unchanged.
package com.belrorix.camerakit.internal;

public final class DefaultOperator implements Function3 {
    public static final DefaultOperator INSTANCE = new DefaultOperator();

    private DefaultOperator() {
    }

    @Override
    public Object apply(Object value) {
        return value;
    }
}
