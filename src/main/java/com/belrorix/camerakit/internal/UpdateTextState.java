/*
 * Carries one text edit as an immutable value with equality, hashing and a readable toString over
 * all five fields.
 */
package com.belrorix.camerakit.internal;

import java.util.Objects;

/** The camera SDK's text state update a lens receives: the text, the changed range, whether it is committed and whether it is still being composed. */
public final class UpdateTextState extends ValueBase {
    public final String text;
    public final int start;
    public final int end;
    public final boolean committed;
    public final boolean composing;

    /**
     * Stores the values as given with no checks, so a null text is kept; equals and hashCode
     * compare it through Objects and toString prints it as null.
     */
    public UpdateTextState(String text, int start, int end, boolean committed, boolean composing) {
        this.text = text;
        this.start = start;
        this.end = end;
        this.committed = committed;
        this.composing = composing;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateTextState)) {
            return false;
        }
        UpdateTextState other = (UpdateTextState) obj;
        return Objects.equals(text, other.text) && start == other.start && end == other.end
                && committed == other.committed && composing == other.composing;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(text, start, end, committed, composing);
    }

    @Override
    public final String toString() {
        // Example: text hi, start 0, end 2, committed, not composing gives
        // UpdateTextState(text=hi, start=0, end=2, committed=true, composing=false).
        return "UpdateTextState(text=" + text + ", start=" + start + ", end=" + end + ", committed=" + committed + ", composing=" + composing + ')';
    }
}
