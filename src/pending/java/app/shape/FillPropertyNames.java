package app.shape;

import app.image.Options;

/* Summary:
   - Static helper class defining field names used when parsing fill properties from JSON.
*/

public abstract class FillPropertyNames {
    /**
     * selectName indexes follow this order, so reordering shifts every field.
     */
    public static final Options NAMES = Options.of("nm", "c", "o", "fillEnabled", "r", "hd");
}
