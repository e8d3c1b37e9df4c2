package com.belrorix.camerakit.internal;

/**
 * A named constant of an open set of string values.
 */
public abstract class StringEnumBase extends EnumLikeType {

    protected StringEnumBase(String name) {
        super(name);
    }
}
