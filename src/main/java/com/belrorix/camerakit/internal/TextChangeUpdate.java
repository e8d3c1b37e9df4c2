/*
 * Immutable value whose equality, hash and string form all use its five fields, so two updates
 * with the same contents are interchangeable as map or set keys.
 */
package com.belrorix.camerakit.internal;

import java.util.Objects;

/** The camera SDK's text-changed update handed to a lens: the text, the changed range and its two flags. */
public final class TextChangeUpdate extends AbstractBase {
    public final String text;
    public final int start;
    public final int end;
    public final boolean done;
    public final boolean shouldNotify;

    public TextChangeUpdate(String text, int start, int end, boolean done, boolean shouldNotify) {
        this.text = text;
        this.start = start;
        this.end = end;
        this.done = done;
        this.shouldNotify = shouldNotify;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextChangeUpdate)) {
            return false;
        }
        TextChangeUpdate other = (TextChangeUpdate) obj;
        // Objects.equals accepts a null text on either side; every field must match, so the same
        // text with start 2 against start 3 is unequal.
        return Objects.equals(text, other.text) && start == other.start && end == other.end
                && done == other.done && shouldNotify == other.shouldNotify;
    }

    @Override
    public final int hashCode() {
        // Hashes exactly the fields equals compares, so equal updates always give equal hash
        // codes.
        return Objects.hash(text, start, end, done, shouldNotify);
    }

    @Override
    public final String toString() {
        return "TextChangeUpdate(text=" + text + ", start=" + start + ", end=" + end + ", done=" + done + ", shouldNotify=" + shouldNotify + ')';
    }
}
