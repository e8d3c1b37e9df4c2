/*
 * Holds a single k1_2 value in a final field fixed at construction.
 */
package coroutines2;

import androidx.lifecycle.k1_2;

public final class SavedStateHolder {
  public final k1_2 state;

  public SavedStateHolder(k1_2 state) {
    this.state = state;
  }
}
