package com.belrorix.camerakit.internal;

/**
 * The SDK's null and argument checks (Checks) under the other names the code calls them by, with
 * the string helpers of CodeStrings.
 */
public abstract class Preconditions extends Checks {

    public static <T> T G(T value, String name) {
        return checkNotNullParameter(value, name);
    }

    public static <T> T E(T value, String expression) {
        return checkNotNullExpressionValue(value, expression);
    }

    public static boolean v(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean isEqual(Object first, Object second) {
        return areEqual(first, second);
    }

    public static <T> T checkNotNullParameter(T value) {
        return checkNotNull(value);
    }

    public static <T> T checkParameterIsNotNull(T value) {
        return checkNotNull(value);
    }

    public static <T> T checkParameterIsNotNull(T value, String name) {
        return checkNotNullParameter(value, name);
    }

    public static <T> T checkParameterNotNull(T value) {
        return checkNotNull(value);
    }

    public static <T> T checkParameterNotNull(T value, String name) {
        return checkNotNullParameter(value, name);
    }

    public static <T> T checkNotNullParam(T value, String name) {
        return checkNotNullParameter(value, name);
    }

    public static <T> T checkArgumentNotNull(T value, String name) {
        return checkNotNullParameter(value, name);
    }

    public static <T> T checkNotNullArgument(T value, String name) {
        return checkNotNullParameter(value, name);
    }

    public static <T> T checkNotNullWithMessage(T value, String name) {
        return checkNotNullParameter(value, name);
    }

    public static <T> T checkNotNullValue(T value) {
        return checkNotNull(value);
    }

    public static <T> T checkNotNullExpressionValue(T value) {
        return checkNotNull(value);
    }

    public static <T> T checkNotNullExpression(T value, String expression) {
        return checkNotNullExpressionValue(value, expression);
    }

    public static <T> T checkExpressionValueIsNotNull(T value, String expression) {
        return checkNotNullExpressionValue(value, expression);
    }

    public static <T> T checkValueNotNull(T value, String expression) {
        return checkNotNullExpressionValue(value, expression);
    }

    public static String appendInt(StringBuilder builder, int value, char suffix) {
        return CodeStrings.appendInt(builder, value, suffix);
    }

    public static String appendString(StringBuilder builder, String value, char suffix) {
        return CodeStrings.appendString(builder, value, suffix);
    }
}
