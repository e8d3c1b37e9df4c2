/*
 * Value pair of start and end ints with field-wise equality, hashing and a string form.
 */
package com.belrorix.camerakit.internal;

public final class TextSelection2 extends ProviderMarker2 {

    public final int start;

    public final int end;

    public TextSelection2(int start, int end) {
        super();
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TextSelection2)) return false;
        final TextSelection2 textSelection2 = (TextSelection2)(other);
        if (start != textSelection2.start) return false;
        return end == textSelection2.end;
    }

    @Override
    public final int hashCode() {
        // For start 2 and end 5 this gives 31 × 2 + 5 = 67. The swapped pair (5, 2) gives 157, so
        // order matters.
        return 31 * start + end;
    }

    @Override
    public final String toString() {
        // The printed label is TextSelected, not the class name.
        final StringBuilder sb = new StringBuilder("TextSelected(start=");
        sb.append(start);
        sb.append(", end=");
        return Preconditions.appendInt(sb, end, ')');
    }

}
