/*
 * Lets a switch over LSCoreManagerWrapper.BitmapProcessingStatus use small case numbers: the table
 * maps SUCCESS to 1, ERROR_WRONG_INPUT to 2, ERROR_WRONG_OUTPUT to 3 and
 * ERROR_RESULT_TEXTURE_IS_NULL to 4.
 */
package com.belrorix.camerakit.internal;

import com.dalmenix.sdk.LSCoreManagerWrapper;

public abstract class BitmapProcessingStatusMap {
    public static final int[] $SwitchMap$com$dalmenix$sdk$LSCoreManagerWrapper$BitmapProcessingStatus;

    static {
        // Sized from the status constants present at run time; an ordinal not set here, or one
        // whose constant is missing (NoSuchFieldError caught), keeps the value 0.
        int[] iArr = new int[LSCoreManagerWrapper.BitmapProcessingStatus.values().length];
        try {
            iArr[LSCoreManagerWrapper.BitmapProcessingStatus.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[LSCoreManagerWrapper.BitmapProcessingStatus.ERROR_WRONG_INPUT.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[LSCoreManagerWrapper.BitmapProcessingStatus.ERROR_WRONG_OUTPUT.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[LSCoreManagerWrapper.BitmapProcessingStatus.ERROR_RESULT_TEXTURE_IS_NULL.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        $SwitchMap$com$dalmenix$sdk$LSCoreManagerWrapper$BitmapProcessingStatus = iArr;
    }
}
