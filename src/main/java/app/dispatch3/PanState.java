/*
 * Immutable snapshot of pan and zoom settings, with every field fixed by the constructor. At most
 * one of pan and scaledPan may be given; passing both throws IllegalStateException, and usesPan
 * records whether either one was given.
 */
package app.dispatch3;

import com.otaliastudios.zoom.AbsolutePoint;
import com.otaliastudios.zoom.ScaledPoint;

public final class PanState {
    public static final int DEFAULT_FLAGS = 0;
    public final ScaledPoint scaledPan;
    public final float scale;
    public final boolean panEnabled;
    public final AbsolutePoint pan;
    public final boolean zoomEnabled;
    public final boolean flipped;
    public final Float minScale;
    public final Float maxScale;
    public final boolean animated;
    public final boolean usesPan;

    public PanState(float scale,
                    boolean panEnabled,
                    AbsolutePoint pan,
                    ScaledPoint scaledPan,
                    boolean zoomEnabled,
                    boolean flipped,
                    Float minScale,
                    Float maxScale,
                    boolean animated) {
        this.scale = scale;
        this.panEnabled = panEnabled;
        this.pan = pan;
        this.scaledPan = scaledPan;
        this.zoomEnabled = zoomEnabled;
        this.flipped = flipped;
        this.minScale = minScale;
        this.maxScale = maxScale;
        this.animated = animated;

        // Only the both-set case is rejected: pan null with scaledPan set passes and sets usesPan
        // true, both null passes with usesPan false, and minScale and maxScale, being boxed, may
        // be null with no range check against scale.
        if (pan != null && scaledPan != null) {
            throw new IllegalStateException("Can only use either pan or scaledPan");
        }

        this.usesPan = pan != null || scaledPan != null;
    }
}
