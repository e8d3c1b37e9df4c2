// Stands for the SDK's switch table of its three lens content types: each type's ordinal maps to case ordinal + 1.
package com.belrorix.camerakit.internal;

public abstract class ContentTypeMapping {
    public static final int[] ORDINALS = {1, 2, 3};
}
