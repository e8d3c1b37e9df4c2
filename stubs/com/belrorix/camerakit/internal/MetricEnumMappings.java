// Stands for the SDK's switch maps from its event messages' int enums (ordinal = value - 1; three known values and
// the unrecognized one) to the metric cases: the first two known values (front/back camera, the first two media types,
// the first two prompt results) are cases 1 and 2; the others take the default.
package com.belrorix.camerakit.internal;

public final class MetricEnumMappings {
    public static final int[] cameraMapping = firstTwo();
    public static final int[] recordingTypeMapping = firstTwo();
    public static final int[] legalPromptResultMapping = firstTwo();

    private MetricEnumMappings() {
    }

    private static int[] firstTwo() {
        int[] map = new int[4];
        map[0] = 1;
        map[1] = 2;
        return map;
    }
}
