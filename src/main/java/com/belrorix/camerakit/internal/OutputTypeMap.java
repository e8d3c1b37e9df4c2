// Stands for the SDK's switch table over the three output kinds (OutputSpec.type: 1 preview, 2 video, 3 photo): each kind's ordinal to its case.
package com.belrorix.camerakit.internal;

public final class OutputTypeMap {
    public static final int[] ordinals = FieldNumbers.values(3);

    private OutputTypeMap() {
    }
}
