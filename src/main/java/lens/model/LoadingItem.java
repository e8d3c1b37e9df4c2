/*
 * Singleton loading placeholder item that compares by identity, as equals is not overridden.
 */
package lens.model;

public final class LoadingItem extends PickerItem {

  public static final LoadingItem INSTANCE = new LoadingItem();

  @Override
  public final String toString() {
    return "MediaPicker.View.Item.Loading";
  }

}
