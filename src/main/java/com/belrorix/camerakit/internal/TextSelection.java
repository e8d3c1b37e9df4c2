/*
 * Value pair of start and end offsets that are equal when both match, with a text form labelled
 * TextSelected.
 */
package com.belrorix.camerakit.internal;

public final class TextSelection extends ProviderBase {

    public final int start;

    public final int end;

    public TextSelection(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextSelection)) {
            return false;
        }
        TextSelection textSelection = (TextSelection) obj;
        if (this.start != textSelection.start) {
            return false;
        }
        return this.end == textSelection.end;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // For example, (2, 5) hashes to 67. Distinct pairs can collide, such as (0, 31) and (1,
        // 0), which both give 31, but equals still tells them apart.
        return (this.start * 31) + this.end;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("TextSelected(start=");
        sb.append(this.start);
        sb.append(", end=");
        return CodeStrings.appendInt(sb, this.end, ')');
    }
}
