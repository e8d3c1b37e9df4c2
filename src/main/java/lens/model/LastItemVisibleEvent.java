/*
 * Singleton event object that compares by identity, as equals is not overridden.
 */
package lens.model;

public final class LastItemVisibleEvent {

  public static final LastItemVisibleEvent INSTANCE = new LastItemVisibleEvent();

  @Override
  public final String toString() {
    return "MediaPicker.View.Event.LastItemVisible";
  }

}
