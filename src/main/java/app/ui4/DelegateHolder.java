package app.ui4;

import android.view.View;

public final class DelegateHolder extends a7.y1_2 {
  public final SectionAdapter delegate;

  /**
   * Keeps the owning SectionAdapter alongside the row view.
   */
  public DelegateHolder(SectionAdapter delegate, View itemView) {
    super(itemView);
    this.delegate = delegate;
  }
}
