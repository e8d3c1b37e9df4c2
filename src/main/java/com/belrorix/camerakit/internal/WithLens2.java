/*
 * Value type pairing a lens id with a string tag. Both must be non-null, and equals, hashCode and
 * toString use both.
 */
package com.belrorix.camerakit.internal;

public final class WithLens2 extends AbstractLensTag {
    public final NonEmptyString lensId;
    public final String tag;

    public WithLens2(NonEmptyString lensId, String tag) {
        super();
        Preconditions.checkNotNullParameter(lensId, "lensId");
        Preconditions.checkNotNullParameter(tag, "tag");
        this.lensId = lensId;
        this.tag = tag;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WithLens2)) {
            return false;
        }
        WithLens2 withLens2 = (WithLens2) obj;
        return Preconditions.isEqual(this.lensId, withLens2.lensId) && Preconditions.isEqual(this.tag, withLens2.tag);
    }

    @Override
    public final int hashCode() {
        // Hashes lensId's text rather than calling lensId.hashCode. For example, a text hash of 2
        // and a tag hash of 5 give 2*31+5 = 67.
        return this.tag.hashCode() + (this.lensId.text.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // The printed label is WithLens, without the 2.
        StringBuilder sb = new StringBuilder("WithLens(lensId=");
        sb.append(this.lensId);
        sb.append(", tag=");
        return CodeStrings.appendString(sb, this.tag, ')');
    }
}
