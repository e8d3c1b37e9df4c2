package com.belrorix.camerakit.internal;

/**
 * A named constant of an open set of values (lens targets, sections, categories).
 */
public abstract class EnumLikeType {

    public final String name;

    protected EnumLikeType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
