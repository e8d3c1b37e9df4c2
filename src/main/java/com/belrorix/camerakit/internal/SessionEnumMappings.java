// The camera SDK's when-mapping of the session state (a Kotlin enum switch table): for each state's ordinal, the branch that
// handles it; the states are handled in their declaration order, so the table is ordinal + 1.
package com.belrorix.camerakit.internal;

public final class SessionEnumMappings {
    public static final int[] sessionStateMapping = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};

    private SessionEnumMappings() {
    }
}
