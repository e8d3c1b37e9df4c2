/*
 * Mutable holder for pan and zoom settings with public, unchecked fields; unlike PanState it lets
 * pan and scaledPan both be set and carries pendingDelta.
 */
package app.dispatch3;

import com.otaliastudios.zoom.AbsolutePoint;
import com.otaliastudios.zoom.ScaledPoint;

public final class MutablePanState {
    public ScaledPoint scaledPan;
    public float scale;
    public boolean panEnabled;
    public AbsolutePoint pan;
    public boolean zoomEnabled;
    public boolean flipped;
    public Float minScale;
    public Float maxScale;
    public boolean animated;
    public float pendingDelta;
}
