/*
 * Captures a map Type once, at class load, from a MapTypeToken for shared reuse.
 */
package com.belrorix.camerakit.internal;

import java.lang.reflect.Type;

public abstract class JsonTypes {

    public static final Type MAP_TYPE;

    static {
        MapTypeToken mapTypeToken = new MapTypeToken();
        Type type = mapTypeToken.type;
        MAP_TYPE = type;
    }
}
