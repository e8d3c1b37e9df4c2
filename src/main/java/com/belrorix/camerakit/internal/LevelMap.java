// Stands for the SDK's switch table over the lens engine's five log levels (NativeLog.level): each level's ordinal to its case.
package com.belrorix.camerakit.internal;

public final class LevelMap {
    public static final int[] TABLE = FieldNumbers.values(5);

    private LevelMap() {
    }
}
