/*
 * Holds DEFAULT_VALUE, fixed at 0 by a static initializer that also builds a scheme set.
 */
package com.belrorix.camerakit.internal;

public abstract class UriSchemes {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        // The set contains the scheme names file, asset, res and content.
        kotlin.collections.SetsKt.setOf(new String[] {"file", "asset", "res", "content"});
    }
}
