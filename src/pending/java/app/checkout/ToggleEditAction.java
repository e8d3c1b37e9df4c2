/*
 * Singleton action value: every ToggleEditAction equals any other, with a fixed hash and the text
 * ToggleEdit.
 */
package app.checkout;

public final class ToggleEditAction extends com.bumptech.glide.f_2 {
    public static final ToggleEditAction INSTANCE = new ToggleEditAction();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToggleEditAction)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // A constant hash keeps equal instances hashing alike.
        return -1354134144;
    }

    public final String toString() {
        return "ToggleEdit";
    }
}
