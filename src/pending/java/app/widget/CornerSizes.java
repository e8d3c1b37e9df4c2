/*
 * Holds the four corner sizes of a shape. The constructor takes them as top-left, bottom-right,
 * top-right, bottom-left, which differs from the field order, so callers must match it.
 */
package app.widget;

import shape.CornerSize;
import shape.FixedCornerSize;

public final class CornerSizes {
    public final CornerSize bottomLeftCorner;
    public final CornerSize bottomRightCorner;
    public final CornerSize topLeftCorner;
    public final CornerSize topRightCorner;
    public static final FixedCornerSize ZERO_CORNER = new FixedCornerSize(0.0f);

    public CornerSizes(CornerSize topLeft, CornerSize bottomRight, CornerSize topRight, CornerSize bottomLeft) {
        this.topLeftCorner = topLeft;
        this.topRightCorner = topRight;
        this.bottomLeftCorner = bottomLeft;
        this.bottomRightCorner = bottomRight;
    }
}
