package com.belrorix.camerakit.internal;

/**
 * The case numbers a message's method switch takes for each method ordinal (SevenCaseSwitchMap's
 * table), under the field names the messages read it by.
 */
public abstract class MethodSwitchMap extends SevenCaseSwitchMap {

    public static final int[] ordinals = mapping;
    public static final int[] ordinalMap = mapping;
    public static final int[] switchMap = mapping;
    public static final int[] cases = mapping;
    public static final int[] indices = mapping;
    public static final int[] INDEX = mapping;
    public static final int[] ORDINALS = mapping;
    public static final int[] VALUES = mapping;
    public static final int[] CASES = mapping;
    public static final int[] SWITCH_MAP = mapping;
    public static final int[] ORDINAL_MAP = mapping;
}
