/*
 * Plain holder that keeps a SectionAdapter reference next to its item view.
 */
package app.ui4;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public final class DelegateHolder extends RecyclerView.ViewHolder {
  public final SectionAdapter delegate;

  public DelegateHolder(SectionAdapter delegate, View itemView) {
    super(itemView);
    this.delegate = delegate;
  }
}
