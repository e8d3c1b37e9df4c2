/*
 * Builds, at class load, a table from Touch.State ordinals to small case numbers for switches over
 * touch states.
 */
package com.belrorix.camerakit.internal;

import com.dalmenix.sdk.touch.Touch;

import enums.FieldNumbers;

public abstract class TouchStateSwitchMap {

    public static final int[] $SwitchMap$com$dalmenix$sdk$touch$Touch$State;

    static {
        int[] stateValues = new int[FieldNumbers.values(4).length];
        try {
            stateValues[2] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            stateValues[3] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            stateValues[0] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            stateValues[1] = 4;
        } catch (NoSuchFieldError unused) {
        }
        // Indexed by ordinal, so the case numbers hold even if the enum's constants are reordered:
        // BEGAN gives 1, ENDED 2 and CANCELED 3, and any other state stays 0. Catching
        // NoSuchFieldError lets loading proceed when one of these constants is absent from the
        // Touch.State present at run time.
        int[] touchStates = new int[Touch.State.values().length];
        try {
            touchStates[Touch.State.BEGAN.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            touchStates[Touch.State.ENDED.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            touchStates[Touch.State.CANCELED.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$dalmenix$sdk$touch$Touch$State = touchStates;
    }
}
