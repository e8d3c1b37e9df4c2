/*
 * Immutable value recording whether the keyboard is open, with equality and hash by that flag.
 */
package com.belrorix.camerakit.internal;

import io.sentry.n3;

public final class UpdateKeyboardState2 extends AbstractBase {
    public final boolean keyboardOpen;

    @Override
    public String toString() {
        // The printed name is UpdateKeyboardState, without the 2.
        return n3.H(new StringBuilder("UpdateKeyboardState(keyboardOpen="), this.keyboardOpen, ')');
    }

    @Override
    public int hashCode() {
        // True hashes to 1 and false to 0; the second line keeps that mapping.
        int hash = this.keyboardOpen ? 1 : 0;
        return hash != 0 ? 1 : hash;
    }

    @Override
    public boolean equals(Object other) {
        // Equal when it is the same object, or another instance with the same flag.
        if (this != other) {
            if (other instanceof UpdateKeyboardState2) {
                UpdateKeyboardState2 that = (UpdateKeyboardState2)other;
                if (this.keyboardOpen == that.keyboardOpen) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public UpdateKeyboardState2(boolean keyboardOpen) {
        super();
        this.keyboardOpen = keyboardOpen;
    }
}
