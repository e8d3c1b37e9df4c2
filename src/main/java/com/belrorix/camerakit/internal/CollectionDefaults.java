// Written from its caller (BaseSessionBuilder reads it before sizing the startup task list): the starting size of
// the SDK's collections.
package com.belrorix.camerakit.internal;

public final class CollectionDefaults {
    public static final int initialValue = 0;

    private CollectionDefaults() {
    }
}
