// The SDK's lens query criteria that matches every lens.
package com.belrorix.camerakit.internal;

public final class AnyLensCriteria extends AbstractKeyValueMatcher {
    public static final AnyLensCriteria INSTANCE = new AnyLensCriteria();

    private AnyLensCriteria() {
    }

    @Override
    public final String toString() {
        return "QueryCriteria.Any";
    }
}
