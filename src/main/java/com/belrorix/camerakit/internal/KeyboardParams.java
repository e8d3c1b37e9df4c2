/*
 * Holds the parameters of a keyboard request as an immutable value whose fields carry JSON key
 * names. The constructor rejects null strings; equals, hashCode and toString each cover all six
 * fields.
 */
package com.belrorix.camerakit.internal;

final class KeyboardParams {

  /**
   * The annotation gives the JSON key, so renaming a field does not change the serialized key.
   */
  @JsonName("text")
  private final String text;

  @JsonName("start")
  private final int start;

  @JsonName("end")
  private final int end;

  @JsonName("keyboardType")
  private final String keyboardType;

  @JsonName("returnKeyType")
  private final String returnKeyType;

  @JsonName("enablePreview")
  private final boolean enablePreview;

  public KeyboardParams(String text, int start, int end, String keyboardType,
      String returnKeyType, boolean enablePreview) {
    // Only the three strings are null-checked; start and end are not range-checked, so end may be
    // below start.
    ParamChecks.checkNotNullParameter(text, "text");
    ParamChecks.checkNotNullParameter(keyboardType, "keyboardType");
    ParamChecks.checkNotNullParameter(returnKeyType, "returnKeyType");
    this.text = text;
    this.start = start;
    this.end = end;
    this.keyboardType = keyboardType;
    this.returnKeyType = returnKeyType;
    this.enablePreview = enablePreview;
  }

  public final boolean isEnablePreview() {
    return this.enablePreview;
  }

  public final int getEnd() {
    return this.end;
  }

  public final String getKeyboardType() {
    return this.keyboardType;
  }

  public final String getReturnKeyType() {
    return this.returnKeyType;
  }

  public final int getStart() {
    return this.start;
  }

  public final String getText() {
    return this.text;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof KeyboardParams)) {
      return false;
    } else {
      KeyboardParams that = (KeyboardParams) other;
      // Fields are compared in declaration order, and the first mismatch returns false.
      if (!ParamChecks.areEqual(this.text, that.text)) {
        return false;
      } else if (this.start != that.start) {
        return false;
      } else if (this.end != that.end) {
        return false;
      } else if (!ParamChecks.areEqual(this.keyboardType,
              that.keyboardType)) {
        return false;
      } else if (!ParamChecks.areEqual(this.returnKeyType, that.returnKeyType)) {
        return false;
      } else {
        return this.enablePreview == that.enablePreview;
      }
    }
  }

  @Override
  public final int hashCode() {
    // Starts as text hash times 31, then adds start and multiplies by 31 again; end follows the
    // same way before the two strings are combined.
    int result = this.text.hashCode() * 31;
    result = (this.start + result) * 31;
    int mixed = ErrorReporter2.combineHash(ErrorReporter2.combineHash((this.end + result) * 31, this.keyboardType), this.returnKeyType);
    int preview = this.enablePreview ? 1 : 0;
    // Adds 1 when enablePreview is true and 0 otherwise; for example, a combined value of 500
    // gives 501 with preview on and 500 with it off.
    return mixed + (preview != 0 ? 1 : preview);
  }

  @Override
  public final String toString() {
    // The printed label is JsonRequestKeyboardParams, not the class name; the builder, the preview
    // flag and the closing parenthesis are passed to a helper.
    return io.sentry.n3.H(new StringBuilder("JsonRequestKeyboardParams(text=").append(this.text).append(", start=")
            .append(this.start).append(", end=").append(this.end).append(", keyboardType=").append(this.keyboardType)
            .append(", returnKeyType=").append(this.returnKeyType).append(", enablePreview="), this.enablePreview, ')');
  }
}
