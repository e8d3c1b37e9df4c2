/*
 * Abstract RecyclerView holder that passes its item view to the superclass and defines view type
 * constant 0.
 */
package app.ui4;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseHolder extends RecyclerView.ViewHolder {

  public static final int VIEW_TYPE = 0;

  public BaseHolder(View itemView) {
    super(itemView);
  }
}
