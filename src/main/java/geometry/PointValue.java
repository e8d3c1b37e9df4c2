package geometry;

/**
 * A point in the preview, in fractions of its width and height.
 */
public final class PointValue {
    public float x;
    public float y;
}
