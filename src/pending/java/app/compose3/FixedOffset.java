/*
 * OffsetProvider that returns the long offset it was built with, the same on every call.
 */
package app.compose3;

import app.selection.OffsetProvider;

public final class FixedOffset implements OffsetProvider {
    public final long value;

    public FixedOffset(final long value) {
        this.value = value;
    }

    @Override
    public final long getOffset() {
        return this.value;
    }
}
