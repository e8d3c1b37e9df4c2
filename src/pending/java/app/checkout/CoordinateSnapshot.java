/*
 * Value object that pairs a window position, a size and window bounds, with equality, hashing and
 * text all built from those three fields.
 */
package app.checkout;

import p2.Offset;
import p2.Bounds;
import f4.SizeUtils;

public final class CoordinateSnapshot {
    public final long positionInWindow;
    public final long size;
    public final Bounds boundsInWindow;

    public CoordinateSnapshot(long j, long j2, Bounds bounds) {
        this.positionInWindow = j;
        this.size = j2;
        this.boundsInWindow = bounds;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CoordinateSnapshot)) {
            return false;
        }
        CoordinateSnapshot coordinateSnapshot = (CoordinateSnapshot) obj;
        // Position and size are packed longs, so they are compared through Offset.areEqual and
        // SizeUtils.areEqual rather than directly.
        return Offset.areEqual(this.positionInWindow, coordinateSnapshot.positionInWindow) && SizeUtils.areEqual(this.size, coordinateSnapshot.size) && this.boundsInWindow.equals(coordinateSnapshot.boundsInWindow);
    }

    public final int hashCode() {
        int iF = Offset.hash(this.positionInWindow) * 31;
        long j = this.size;
        // Combines the offset hash with the size folded to 32 bits by XOR of its two halves,
        // multiplying by 31 at each step, then adds the bounds hash.
        return this.boundsInWindow.hashCode() + ((((int) (j ^ (j >>> 32))) + iF) * 31);
    }

    public final String toString() {
        return "CoordinateSnapshot(positionInWindow=" + ((Object) Offset.format(this.positionInWindow)) + ", size=" + ((Object) SizeUtils.format(this.size)) + ", boundsInWindow=" + this.boundsInWindow + ")";
    }
}
