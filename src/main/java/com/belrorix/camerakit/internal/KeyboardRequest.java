/*
 * Immutable value describing a keyboard request: the text, a start and end position, keyboard and
 * return key types coded as ints, and a preview flag. The constructor rejects a null text. equals,
 * hashCode and toString all use the same six fields, so equal requests hash alike.
 */
package com.belrorix.camerakit.internal;

import io.sentry.CommonUtils;
import app.viewmodels.LayoutUtilsKt;

public final class KeyboardRequest extends BaseCallbacks {
    public final boolean enablePreview;
    public final int end;
    public final int keyboardType;
    public final int returnKeyType;
    public final int start;
    public final String text;

    public KeyboardRequest(String text, int start, int end, int keyboardType, int returnKeyType, boolean enablePreview) {
        super();
        Preconditions.checkNotNullParameter(text, "text");
        CodeStrings.checkNotNullWithMessage(keyboardType, "keyboardType");
        CodeStrings.checkNotNullWithMessage(returnKeyType, "returnKeyType");
        this.text = text;
        this.start = start;
        this.end = end;
        this.keyboardType = keyboardType;
        this.returnKeyType = returnKeyType;
        this.enablePreview = enablePreview;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also returns false for null.
        if (!(obj instanceof KeyboardRequest)) {
            return false;
        }
        KeyboardRequest keyboardRequest = (KeyboardRequest) obj;
        return Preconditions.isEqual(this.text, keyboardRequest.text) && this.start == keyboardRequest.start && this.end == keyboardRequest.end && this.keyboardType == keyboardRequest.keyboardType && this.returnKeyType == keyboardRequest.returnKeyType && this.enablePreview == keyboardRequest.enablePreview;
    }

    @Override
    public final int hashCode() {
        // Uses the 31-multiplier scheme, with text, start and end folded first. For example, a
        // text hash of 0 with start 1 and end 2 gives ((0*31+1)*31+2)*31 = 1023. This value goes
        // into mixEnumHash with keyboardType, and that result goes into mixEnumHash with
        // returnKeyType.
        int hash = LayoutUtilsKt.mixEnumHash(this.returnKeyType, LayoutUtilsKt.mixEnumHash(this.keyboardType, ((((this.text.hashCode() * 31) + this.start) * 31) + this.end) * 31, 31), 31);
        // The preview flag adds 1 when true and 0 when false.
        return hash + (this.enablePreview ? 1 : 0);
    }

    @Override
    public final String toString() {
        // The printed label is KeyboardRequested, not the class name.
        StringBuilder sb = new StringBuilder("KeyboardRequested(text=");
        sb.append(this.text);
        sb.append(", start=");
        sb.append(this.start);
        sb.append(", end=");
        sb.append(this.end);
        sb.append(", keyboardType=");
        int type = this.keyboardType;
        // Codes 1 to 4 print as Text, Number, Phone and Url. Any other code prints the word null.
        sb.append(type != 1 ? type != 2 ? type != 3 ? type != 4 ? "null" : "Url" : "Phone" : "Number" : "Text");
        sb.append(", returnKeyType=");
        int returnType = this.returnKeyType;
        // Codes 1 to 6 print as Done, Go, Next, Return, Search and Send. Any other code prints the
        // word null.
        sb.append(returnType != 1 ? returnType != 2 ? returnType != 3 ? returnType != 4 ? returnType != 5 ? returnType != 6 ? "null" : "Send" : "Search" : "Return" : "Next" : "Go" : "Done");
        sb.append(", enablePreview=");
        // The flag and the closing parenthesis are appended last, and the finished string is
        // returned.
        return CommonUtils.appendBoolChar(sb, this.enablePreview, ')');
    }
}
