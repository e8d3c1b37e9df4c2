// Stands for the camera SDK's rectangles effect input: an effect input given as rectangles on the frame.
package com.belrorix.camerakit.internal;

public abstract class RectsInput extends EffectInput {
}
