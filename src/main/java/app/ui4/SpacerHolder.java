package app.ui4;

import android.view.View;

public final class SpacerHolder extends a7.y1_2 {

  /**
   * Holds a plain row view with no fields and no binding logic.
   */
  public SpacerHolder(View itemView) {
    super(itemView);
  }
}
