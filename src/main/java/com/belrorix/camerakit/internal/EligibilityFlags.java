// The SDK's streaming eligibility of a lens state: always eligible (forced), or eligible only when the gate's flag is set (conditional).
package com.belrorix.camerakit.internal;

public final class EligibilityFlags {

    public final boolean forced;
    public final boolean conditional;

    public EligibilityFlags(boolean forced, boolean conditional) {
        this.forced = forced;
        this.conditional = conditional;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EligibilityFlags)) {
            return false;
        }
        EligibilityFlags that = (EligibilityFlags) other;
        return forced == that.forced && conditional == that.conditional;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(forced) * 31 + Boolean.hashCode(conditional);
    }

    @Override
    public String toString() {
        return "EligibilityFlags(forced=" + forced + ", conditional=" + conditional + ")";
    }
}
