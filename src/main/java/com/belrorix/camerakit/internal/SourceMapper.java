// Stands for the SDK's assets-provider result mapper: hands on each combined provider value as the source's item.
package com.belrorix.camerakit.internal;

public final class SourceMapper implements Function3 {
    public static final SourceMapper INSTANCE = new SourceMapper();

    private SourceMapper() {
    }

    @Override
    public final Object apply(Object value) {
        return value;
    }
}
