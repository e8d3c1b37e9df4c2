/*
 * Value event describing a shown keyboard: text, start and end positions, keyboard and return-key
 * type codes, and a preview flag. The two type codes are checked on construction and printed by
 * name in toString.
 */
package com.belrorix.camerakit.internal;

import hashing.EnumHashes;
import labels.ReturnKeyTypes;

public final class KeyboardShown extends KeyboardEvent {
    public final String text;
    public final int start;
    public final int end;
    public final int keyboardType;
    public final int returnKeyType;
    public final boolean enablePreview;

    public KeyboardShown(String str, int start, int end, int keyboardType, int returnKeyType, boolean enablePreview) {
        // Null text is rejected before any field is set, and both type codes go through
        // KeyboardEnums.requireValue.
        NullSafety.checkParam(str, "text");
        KeyboardEnums.requireValue(keyboardType, "keyboardType");
        KeyboardEnums.requireValue(returnKeyType, "returnKeyType");
        this.text = str;
        this.start = start;
        this.end = end;
        this.keyboardType = keyboardType;
        this.returnKeyType = returnKeyType;
        this.enablePreview = enablePreview;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof KeyboardShown) {
                KeyboardShown other = (KeyboardShown) obj;
                // Equal only when all six fields match.
                if (NullSafety.areEqual(this.text, other.text) && this.start == other.start && this.end == other.end && this.keyboardType == other.keyboardType && this.returnKeyType == other.returnKeyType && this.enablePreview == other.enablePreview) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: a text hash of 1, start 2 and end 3 give ((1*31+2)*31+3)*31 = 31806, before
        // EnumHashes.combine folds in the two type codes.
        int hash = (((this.text.hashCode() * 31) + this.start) * 31 + this.end) * 31;
        hash = EnumHashes.combine(this.keyboardType, hash, 31);
        hash = EnumHashes.combine(this.returnKeyType, hash, 31);
        // The preview flag adds 1 when set, so two events that differ only in it hash one apart.
        return hash + (this.enablePreview ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("KeyboardShown(text=");
        sb.append(this.text);
        sb.append(", start=");
        sb.append(this.start);
        sb.append(", end=");
        sb.append(this.end);
        sb.append(", keyboardType=");
        sb.append(KeyboardEnums.keyboardTypeName(this.keyboardType));
        sb.append(", returnKeyType=");
        sb.append(ReturnKeyTypes.nameOf(this.returnKeyType));
        sb.append(", enablePreview=");
        return io.sentry.n3.H(sb, this.enablePreview, ')');
    }
}
