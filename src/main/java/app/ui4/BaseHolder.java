package app.ui4;

import android.view.View;

public abstract class BaseHolder extends a7.y1_2 {

  public static final int VIEW_TYPE = 0;

  /**
   * Base for holders such as EmptyHolder; it only passes the view on.
   */
  public BaseHolder(View itemView) {
    super(itemView);
  }
}
