/*
 * BaseHolder subclass with no extra state; it only passes its view up.
 */
package app.ui4;

import android.view.View;

public final class EmptyHolder extends BaseHolder {

  public EmptyHolder(View itemView) {
    super(itemView);
  }
}
