/*
 * Enum-like type that defines one named constant, MEMORIES, here.
 */
package com.belrorix.camerakit.internal;

public final class MemoriesSection extends EnumLikeType {

    public static final MemoriesSection MEMORIES = new MemoriesSection("MEMORIES");

    public MemoriesSection(String name) {
        super(name);
    }
}
