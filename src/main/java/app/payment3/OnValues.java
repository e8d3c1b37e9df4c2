/*
 * Wraps one map and exposes it through getValues as a CoroutineFinalizer. Equality, hash code and
 * string form all come from the wrapped map alone, so two instances holding equal maps compare
 * equal.
 */
package app.payment3;

import java.util.Map;

public final class OnValues implements CoroutineFinalizer {
    public final Object values;

    public OnValues(Map values) {
        this.values = values;
    }

    @Override
    public final Map getValues() {
        return (Map) this.values;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof OnValues) {
            return this.values.equals(((OnValues) other).values);
        }
        return false;
    }

    public final int hashCode() {
        return this.values.hashCode();
    }

    public final String toString() {
        return "OnValues(values=" + this.values + ")";
    }
}
