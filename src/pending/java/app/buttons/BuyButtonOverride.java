/*
 * Value type wrapping a DisplayText label; equality, hash and string form all derive from the
 * label alone, with lockEnabled fixed to false.
 */
package app.buttons;

import app.strings.DisplayText;

public final class BuyButtonOverride {
    public final DisplayText label;

    public BuyButtonOverride(DisplayText label) {
        this.label = label;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BuyButtonOverride)) {
            return false;
        }
        BuyButtonOverride buyButtonOverride = (BuyButtonOverride) obj;
        // Calling equals on this.label means a null label makes this comparison throw instead of
        // returning false.
        return this.label.equals(buyButtonOverride.label);
    }

    // The lock is never enabled, so 1237 (the hash of false) is always added.
    public final int hashCode() {
        return (this.label.hashCode() * 31) + 1237;
    }

    public final String toString() {
        return "BuyButtonOverride(label=" + this.label + ", lockEnabled=false)";
    }
}
