package com.belrorix.camerakit.internal;

/**
 * The SDK's null and argument checks (Checks) under another name the code calls them by.
 */
public abstract class ParamChecks extends Checks {

    /** Takes a flag, not a reference: zero means null (see CodeStrings). */
    public static void checkNotNullWithMessage(int nonNull, String message) {
        CodeStrings.checkNotNullWithMessage(nonNull, message);
    }
}
