package com.belrorix.camerakit.internal;

/**
 * The SDK's null and argument checks (Checks) under the other names the code calls them by, with
 * the string helpers of CodeStrings.
 */
public abstract class Preconditions extends Checks {

    /** checkNotNull, under the one-argument name some callers use. */
    public static <T> T requireNonNull(T value) {
        return checkNotNull(value);
    }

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
    /** size plus one bool field's encoded size: its tag and one byte. */
    public static int addBoolSize(int fieldNumber, int size) {
        return size + tagSize(fieldNumber) + 1;
    }

    /** size plus one bool field's encoded size (addBoolSize, as its callers name it). */
    public static int computeBoolSize(int fieldNumber, int size) {
        return addBoolSize(fieldNumber, size);
    }

    /** size plus one bool field's encoded size (addBoolSize, as its callers name it). */
    public static int computeBoolFieldSize(int fieldNumber, int size) {
        return addBoolSize(fieldNumber, size);
    }

    /** size plus one bool field's encoded size (addBoolSize, as its callers name it). */
    public static int computeSizeWithTag(int fieldNumber, int size) {
        return addBoolSize(fieldNumber, size);
    }

    /** The bytes of a field's tag: the varint of fieldNumber << 3. */
    private static int tagSize(int fieldNumber) {
        int tag = fieldNumber << 3;
        if ((tag & ~0x7F) == 0) return 1;
        if ((tag & ~0x3FFF) == 0) return 2;
        if ((tag & ~0x1FFFFF) == 0) return 3;
        if ((tag & ~0xFFFFFFF) == 0) return 4;
        return 5;
    }

    /**
     * How many fields with this tag follow one another from the one just read (counted with it);
     * the input is left where it was.
     */
    public static int getRepeatedFieldArrayLength(CodedInput input, int tag) throws InvalidMessageException {
        int count = 1;
        int start = input.bufferPos;
        input.skipField(tag);
        while (input.readTag() == tag) {
            input.skipField(tag);
            count++;
        }
        input.rewindToPosition(start);
        return count;
    }

    /** getRepeatedFieldArrayLength, as its callers name it. */
    public static int countRepeatedField(CodedInput input, int tag) throws InvalidMessageException {
        return getRepeatedFieldArrayLength(input, tag);
    }

    /** Appends value and the closing character, and gives the text. */
    public static String appendAndClose(StringBuilder builder, int value, char suffix) {
        return appendInt(builder, value, suffix);
    }

    /** Puts the handle into the container, which disposes it when it is disposed itself. */
    public static Disposable addTo(Disposable disposable, CompositeDisposable container) {
        container.add(disposable);
        return disposable;
    }
}
