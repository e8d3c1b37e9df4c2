// MetricEncoder's case tables for the metrics' int enums (value = ordinal + 1): a for the recording's camera,
// b for its media type, c for the legal prompt's result. Each gives the case that writes the value the decoder
// (SharedFunctions with MetricEnumMappings) reads back as the same value: values 2 and 3 take cases 1 and 2, value 1
// the third case. The tree gives neither enum's order: these tables are this program's own.
package com.belrorix.camerakit.internal;

public final class MetricEnumCases {
    public static final int[] a = {3, 1, 2};
    public static final int[] b = {3, 1, 2};
    public static final int[] c = {3, 1, 2};

    private MetricEnumCases() {
    }
}
