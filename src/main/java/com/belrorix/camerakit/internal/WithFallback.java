/*
 * A TrackSelector that wraps another selector, named after it with a Fallback prefix and a fixed
 * DIRECTORY blob type; equality and hashing use the wrapped selector and the type.
 */
package com.belrorix.camerakit.internal;

public final class WithFallback extends TrackSelector {
    public final TrackSelector current;
    public final BlobType type = BlobType.DIRECTORY;

    public WithFallback(TrackSelector tileSource) {
        // The name is put together by StringBuilders.appendAll from the prefix, the wrapped
        // selector's name (cast to String) and the suffix.
        super(StringBuilders.appendAll(new StringBuilder("Fallback["), (String) tileSource.name, ", DIRECTORY]"));
        this.current = tileSource;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WithFallback)) {
            return false;
        }
        WithFallback withFallback = (WithFallback) obj;
        if (!Preconditions.areEqual(this.current, withFallback.current)) {
            return false;
        }
        if (!Preconditions.areEqual(this.type, withFallback.type)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as the current hash times 31 plus the type hash; because the type is fixed, two
        // wrappers differ in hash only through current.
        return this.type.hashCode() + (this.current.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "WithFallback(current=" + this.current + "" + this.type + ")";
    }
}
