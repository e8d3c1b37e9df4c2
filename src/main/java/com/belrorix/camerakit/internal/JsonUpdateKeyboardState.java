/*
 * Gson payload carrying one boolean under the JSON name keyboardOpen. Two instances are equal when
 * their flags match, and the hash follows the flag, 1 for true and 0 for false, so equal objects
 * hash alike. toString hands the prefix JsonUpdateKeyboardState(keyboardOpen=, the flag and a
 * closing parenthesis to a helper.
 */
package com.belrorix.camerakit.internal;

import com.google.gson.annotations.SerializedName;

final class JsonUpdateKeyboardState {
    @SerializedName("keyboardOpen")
    private final boolean keyboardOpen;

    public JsonUpdateKeyboardState(boolean keyboardOpen) {
        this.keyboardOpen = keyboardOpen;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JsonUpdateKeyboardState)) {
            return false;
        }
        if (this.keyboardOpen == ((JsonUpdateKeyboardState) obj).keyboardOpen) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        boolean open = this.keyboardOpen;
        if (open) {
            return 1;
        }
        return open ? 1 : 0;
    }

    @Override
    public final String toString() {
        return io.sentry.n3.H(new StringBuilder("JsonUpdateKeyboardState(keyboardOpen="), this.keyboardOpen, ')');
    }
}
