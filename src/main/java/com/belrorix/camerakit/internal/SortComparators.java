package com.belrorix.camerakit.internal;

public abstract class SortComparators {
    public static final AsciiMetadataKey PRIMARY_COMPARATOR = Status2.PRIMARY_KEY;
    public static final AsciiMetadataKey SECONDARY_COMPARATOR = Status2.SECONDARY_KEY;
}
