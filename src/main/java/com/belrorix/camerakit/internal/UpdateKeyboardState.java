/*
 * Immutable value holding whether the keyboard is open, with value-based equality.
 */
package com.belrorix.camerakit.internal;

import io.sentry.n3;

public final class UpdateKeyboardState extends ValueBase {
    public final boolean keyboardOpen;

    public UpdateKeyboardState(boolean keyboardOpen) {
        this.keyboardOpen = keyboardOpen;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateKeyboardState)) {
            return false;
        }
        UpdateKeyboardState f = (UpdateKeyboardState) obj;
        if (keyboardOpen != f.keyboardOpen) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Returns 1 when keyboardOpen is true and 0 when it is false, so equal instances always
        // hash the same.
        boolean z = keyboardOpen;
        int i = z ? 1 : 0;
        if (i != 0) {
            i = 1;
        }
        return i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("UpdateKeyboardState(");
        sb.append("keyboardOpen=");
        // The prefix "UpdateKeyboardState(keyboardOpen=" is assembled here before the builder,
        // flag and closing parenthesis are passed on.
        return n3.H(sb, keyboardOpen, ')');
    }
}
