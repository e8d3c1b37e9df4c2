// The SDK's shared default values: the unit value its lambdas return, and its empty list.
package com.belrorix.camerakit.internal;

import java.util.Collections;
import java.util.List;

public final class DefaultItem {
    /** What the SDK's Kotlin lambdas return when they have no result. */
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
    public static final List EMPTY = Collections.emptyList();
    public static final List EMPTY_LIST = EMPTY;
    public static final List empty = EMPTY;

    private DefaultItem() {
    }
}
