/*
 * Immutable pair of int coordinates with value equality, so two points with the same coordinates
 * are equal and give the same hash.
 */
package com.belrorix.camerakit.internal;

public final class AtPoint {
    public final int x2;
    public final int y2;

    public AtPoint(int i, int i2) {
        this.x2 = i;
        this.y2 = i2;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AtPoint)) {
            return false;
        }
        AtPoint atPoint = (AtPoint) obj;
        // Both coordinates must match, and x is compared first.
        if (this.x2 != atPoint.x2) {
            return false;
        }
        if (this.y2 == atPoint.y2) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash is x*31 + y, so (2, 3) gives 65; the point (0, 65) gives 65 too, and equals
        // still tells them apart.
        return this.y2 + (this.x2 * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AtPoint(x=");
        sb.append(this.x2);
        sb.append(", y=");
        return CodeStrings.appendInt(sb, this.y2, ')');
    }
}
