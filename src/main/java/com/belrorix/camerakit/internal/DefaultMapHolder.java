package com.belrorix.camerakit.internal;

import java.util.Map;

/**
 * Holds a map with a single entry.
 */
public abstract class DefaultMapHolder {

    public static final Map defaultMap = SharedUtils.toSingletonMap(new Pair2("", ""));
}
