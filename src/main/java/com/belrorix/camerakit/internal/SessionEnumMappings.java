// The camera SDK's when-mapping of the session state (a Kotlin enum switch table): for each state's ordinal, the branch that
// handles it; the tree doesn't give the states' order, so this table is this program's own. The states are taken as the
// encoder's (MetricEncoder) daily session count buckets: the first (no count) and the last (unrecognized) take branches 1 and 2,
// the buckets of 1 to 10 sessions branches 3 to 12, so a count reads back as written.
package com.belrorix.camerakit.internal;

public final class SessionEnumMappings {
    public static final int[] sessionStateMapping = {1, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 2};

    private SessionEnumMappings() {
    }
}
