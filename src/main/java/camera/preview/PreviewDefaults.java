/*
 * Shared preview defaults built once when the class loads: a view configuration for the point
 * (0.5, 0.5) with zero timeout, a fixed 59 by 42 size, and an insets value.
 */
package camera.preview;

import android.graphics.PointF;
import android.util.SizeF;

import geometry.PointValue;

import layout.Insets;

import config.ViewConfig;

public abstract class PreviewDefaults {
    public static final ViewConfig defaultConfig;
    public static final SizeF defaultSize;
    public static final Insets zeroInsets = new Insets(1);

    static {
        PointF pointF = new PointF(0.5f, 0.5f);
        float x = pointF.x;
        float y = pointF.y;
        PointValue pointValue = new PointValue();
        pointValue.x = x;
        pointValue.y = y;
        ViewConfig viewConfig = new ViewConfig(pointValue);
        viewConfig.timeout = 0L;
        // defaultConfig is a second ViewConfig built from the configured one, not that instance
        // itself.
        defaultConfig = new ViewConfig(viewConfig);
        defaultSize = new SizeF(59.0f, 42.0f);
    }
}
