/*
 * Holds a SCALE constant of 2. At class load it builds an IntKeyedMap of linear keyframes: 1.0 at
 * keys 0 and 499, and 0.0 at 500 and 999, so the value drops between 499 and 500.
 */
package app.compose3;

import app.animation.Easings;
import app.animation.KeyframeValue;
import app.easing.EasingCurve;
import app.intmaps.IntKeyedMap;
import app.intmaps.IntMaps;

public abstract class EasingSpecs {

    public static final float SCALE = 2;

    static {
        IntKeyedMap empty = IntMaps.EMPTY;
        IntKeyedMap keyframes = new IntKeyedMap();
        final Float n = 1.0f;
        final EasingCurve linearEasing = Easings.LINEAR;
        keyframes.put(0, new KeyframeValue(n, linearEasing));
        keyframes.put(499, new KeyframeValue(n, linearEasing));
        Float n2 = 0.0f;
        keyframes.put(500, new KeyframeValue(n2, linearEasing));
        keyframes.put(999, new KeyframeValue(n2, linearEasing));
    }
}
