// Stands for the camera SDK's effect input preset: an input (image, rectangles, ...) that a lens session applies from a location, with the model it came from.
package com.belrorix.camerakit.internal;

public abstract class EffectInput extends Preset {
    /** Where the input's content is read from (a file or content URI). */
    public abstract UriBase getLocation();

    /** The model the input was made for, or null. */
    public abstract BaseModel getModel();
}
