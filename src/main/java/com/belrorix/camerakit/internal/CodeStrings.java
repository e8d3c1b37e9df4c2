/*
 * Static string helpers: capitalizing the first letter, splitting camel case with a separator, and
 * appending a value and a suffix to a builder while returning its full text. Also null checks
 * driven by int flags, and fixed tables from small int codes to TLS version, input-type and
 * socket-state names. The methods share no state, and each append helper changes the builder it is
 * given.
 */
package com.belrorix.camerakit.internal;

public abstract class CodeStrings {

  /**
   * Scans from index 0 for the first letter and stops at the last character if none is a letter.
   * That character is upper-cased in place and the rest kept, e.g. "1abc" gives "1Abc", while
   * "Abc" comes back unchanged. An empty string throws StringIndexOutOfBoundsException at
   * charAt(0).
   */
  public static String capitalizeFirst(String text) {
    int lastIndex = text.length() - 1;
    int index = 0;
    while (true) {
      char candidate = text.charAt(index);
      if (Character.isLetter(candidate)) {
        break;
      }
      if (index == lastIndex) {
        break;
      }
      ++index;
    }

    char firstLetter = text.charAt(index);
    if (Character.isUpperCase(firstLetter)) {
      return text;
    } else {
      char capitalizedFirst = Character.toUpperCase(firstLetter);
      // With no prefix only the tail is needed, e.g. "abc" becomes "A" + "bc".
      if (index == 0) {
        return capitalizedFirst+ text.substring(1);
      } else {
        String prefix = text.substring(0, index);
        String suffix = text.substring(index + 1);
        return prefix +
            capitalizedFirst +
            suffix;
      }
    }
  }

  /**
   * Adds the separator before every upper-case character except one at the very start, because the
   * builder is still empty then: ("fooBarBaz", "_") gives "foo_Bar_Baz" and "ABc" gives "A_Bc".
   */
  public static String insertSeparatorBeforeUppercase(String text, String separator) {
    StringBuilder sb = new StringBuilder();
    int len = text.length();
    for (int i = 0; i < len; ++i) {
      char ch = text.charAt(i);

      if (Character.isUpperCase(ch) && sb.length() != 0) {
        sb.append(separator);
      }

      sb.append(ch);
    }
    return sb.toString();
  }

  /**
   * The append helpers write the value and then the suffix into the caller's builder and return
   * all of its text, not just the appended part: a builder holding "w=" with 3 and 'x' yields
   * "w=3x".
   */
  public static String appendFloat(
      StringBuilder $this$append, float value, char suffix) {
    $this$append.append(value);
    $this$append.append(suffix);
    return $this$append.toString();
  }

  public static String appendInt(StringBuilder builder, int value, char suffix) {
    builder.append(value);
    builder.append(suffix);
    return builder.toString();
  }

  public static String appendString(
      StringBuilder builder, String value, char suffix) {
    builder.append(value);
    builder.append(suffix);
    return builder.toString();
  }

  public static String appendPair(
      StringBuilder builder, String first, String second) {
    builder.append(first);
    builder.append(second);
    return builder.toString();
  }

  /**
   * A zero flag means the checked value was null; the NullPointerException goes through
   * Intrinsics.sanitizeStackTrace with the Intrinsics class name before it is thrown.
   */
  public static void checkNotNull(int nonNull) {
    if (nonNull == 0) {
      NullPointerException exception = new NullPointerException();
      Intrinsics.sanitizeStackTrace(exception, Intrinsics.class.getName());
      throw exception;
    }
  }

  /**
   * Same as checkNotNull, but the message is built from the given name by
   * Intrinsics.createParameterIsNullExceptionMessage.
   */
  public static void checkNotNullWithMessage(int nonNull, String message) {
    if (nonNull == 0) {
      NullPointerException exception = new NullPointerException(Intrinsics.createParameterIsNullExceptionMessage(message));
      Intrinsics.sanitizeStackTrace(exception, Intrinsics.class.getName());
      throw exception;
    }
  }

  /** Appends first and second to the builder and returns its whole text (appendPair, as its callers name it). */
  public static String join(StringBuilder builder, String first, String second) {
    return appendPair(builder, first, second);
  }

  /** An enum-valued int is zero only when it is null: throws naming the parameter (checkNotNullWithMessage). */
  public static void checkEnumValue(int value, String name) {
    checkNotNullWithMessage(value, name);
  }

  public static boolean isNotNull(Object obj) {
    return obj != null;
  }

  /**
   * Calls getClass so that a null value fails with NullPointerException; the ClassCastException is
   * returned for the caller to throw, not thrown here.
   */
  public static ClassCastException newClassCastException(PlayerListener value) {
    value.getClass();
    return new ClassCastException();
  }

  /**
   * Codes 1 to 5 run from the newest protocol name to the oldest, 1 being "TLSv1.3" and 5 "SSLv3".
   * Any other code throws NullPointerException, which is what throw null does.
   */
  public static String toTlsVersionName(int version) {
    String name;
    String result;
    switch (version) {
      case 1:
        name = "TLSv1.3";
        result = name;
        break;
      case 2:
        name = "TLSv1.2";
        result = name;
        break;
      case 3:
        name = "TLSv1.1";
        result = name;
        break;
      case 4:
        name = "TLSv1";
        result = name;
        break;
      case 5:
        name = "SSLv3";
        result = name;
        break;
      default:
        throw null;
    }

    return result;
  }

  /**
   * Returns the same code 1 to 5 narrowed to a byte, and throws NullPointerException for any other
   * value, matching toTlsVersionName.
   */
  public static byte toTlsVersionCode(int version) {
    byte code;
    switch (version) {
      case 1:
        code = 1;
        break;
      case 2:
        code = 2;
        break;
      case 3:
        code = 3;
        break;
      case 4:
        code = 4;
        break;
      case 5:
        code = 5;
        break;
      default:
        throw null;
    }
    return code;
  }

  public static String getInputTypeName(int inputType) {
    String name;
    String result;
    switch (inputType) {
      case 1:
        name = "Text";
        result = name;
        break;
      case 2:
        name = "Number";
        result = name;
        break;
      case 3:
        name = "Phone";
        result = name;
        break;
      case 4:
        name = "Url";
        result = name;
        break;
      // An unknown code yields the four-character string "null", not a null reference, so callers
      // never get null back.
      default:
        name = "null";
        result = name;
    }

    return result;
  }

  public static String getSocketStateName(int state) {
    String name;
    String result;
    switch (state) {
      case 1:
        name = "PENDING_OPEN";
        result = name;
        break;
      case 2:
        name = "OPENING";
        result = name;
        break;
      case 3:
        name = "OPEN";
        result = name;
        break;
      case 4:
        name = "CLOSING";
        result = name;
        break;
      case 5:
        name = "CLOSED";
        result = name;
        break;
      // Out-of-range states also give the string "null".
      default:
        name = "null";
        result = name;
    }

    return result;
  }

  /**
   * Each call makes a new DisposableHolder around the shared SharedUtils.defaultInstance with 0.
   */
  public static DisposableHolder defaultRetryPolicy() {
    return new DisposableHolder(SharedUtils.defaultInstance, 0);
  }

  /**
   * Writes the capacity before the delayable flag, so a reader must take them in that order; the
   * returned ErrorCode is 13 whatever was written.
   */
  public static InternalErrors.ErrorCode writeHeader(int capacity, HeaderWriters.HeaderWriter writer, boolean delayable) {
    writer.writeInt(capacity);
    writer.writeBoolean(delayable);
    return new InternalErrors.ErrorCode(13);
  }
}
