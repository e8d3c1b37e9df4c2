/*
 * Singleton hidden picker model state that compares by identity, as equals is not overridden.
 */
package lens.model;

public final class HiddenModel extends CouponsLazyInitializer {

  public static final HiddenModel INSTANCE = new HiddenModel();

  @Override
  public final String toString() {
    return "MediaPicker.View.Model.Hidden";
  }

}
