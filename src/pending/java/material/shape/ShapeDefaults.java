/*
 * Holds one shared ProviderSwitch, built with 14, in cornerShape.
 */
package material.shape;

import app.model.ProviderSwitch;

public abstract class ShapeDefaults {

  public static final ProviderSwitch cornerShape = new ProviderSwitch(14);
}
