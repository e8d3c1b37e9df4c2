/*
 * Immutable triple of two rule entries and a rule index. Equality compares the fields one by one
 * and treats nulls as equal. The text form prints the two entries as a bracketed pair, followed by
 * the index value.
 */
package app.model.pairs;

import app.rules.RuleEntry;
import app.rules.RuleIndex;

import j$.util.Objects;

public final class CachedPair {
    public final RuleEntry id;
    public final RuleEntry matcher;
    public final RuleIndex priority;

    public CachedPair(RuleEntry leftId, RuleEntry rightId, RuleIndex metaPriority) {
        this.id = leftId;
        this.matcher = rightId;
        this.priority = metaPriority;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof CachedPair)) {
            return false;
        }
        CachedPair otherRule = (CachedPair) o;
        return Objects.equals(this.id, otherRule.id)
                && Objects.equals(this.matcher, otherRule.matcher)
                && Objects.equals(this.priority, otherRule.priority);
    }

    @Override
    public final int hashCode() {
        // XOR gives the same hash when id and matcher are swapped, but equals still tells such
        // pairs apart because it compares each field in its own position.
        return Objects.hashCode(this.id) ^ Objects.hashCode(this.matcher) ^ Objects.hashCode(this.priority);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("[ ");
        sb.append(this.id);
        sb.append(" , ");
        sb.append(this.matcher);
        sb.append(" : ");
        RuleIndex index = this.priority;
        // A null priority prints as the word null; otherwise only its int value is printed, e.g. [
        // a , b : 3 ].
        sb.append(index == null ? "null" : (Object) Integer.valueOf(index.value));
        sb.append(" ]");
        return sb.toString();
    }
}
