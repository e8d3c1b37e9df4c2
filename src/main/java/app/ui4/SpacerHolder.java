/*
 * Holder with no fields or behavior of its own beyond its item view.
 */
package app.ui4;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public final class SpacerHolder extends RecyclerView.ViewHolder {

  public SpacerHolder(View itemView) {
    super(itemView);
  }
}
