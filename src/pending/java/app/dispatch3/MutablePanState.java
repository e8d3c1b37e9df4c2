package app.dispatch3;

import app.pan.Pan;
import app.pan.ScaledPan;

/**
 * Unvalidated, writable counterpart of PanState's fields.
 */
public final class MutablePanState {
    public ScaledPan scaledPan;
    public float scale;
    public boolean panEnabled;
    public Pan pan;
    public boolean zoomEnabled;
    public boolean flipped;
    public Float minScale;
    public Float maxScale;
    public boolean animated;
}
