/*
 * Text payload that rejects blank strings and bases equality, hashing and toString on that text
 * alone.
 */
package com.belrorix.camerakit.internal;

public final class NonEmptyString extends AbstractPayload {
    public final String text;

    public NonEmptyString(String str) {
        super();
        NullChecks.checkNotNullParameter(str, "value");
        this.text = str;
        // The check runs after assignment. A blank value such as "" or " " throws
        // IllegalStateException, so the object is never handed back to the caller.
        if (StringUtil.isBlank((CharSequence) str)) {
            throw new IllegalStateException("Check failed.");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NonEmptyString)) {
            return false;
        }
        if (!NullChecks.areEqual(this.text, ((NonEmptyString) obj).text)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashing uses the same text that equals compares, so equal instances hash alike.
        return this.text.hashCode();
    }

    @Override
    public final String toString() {
        return this.text;
    }
}
