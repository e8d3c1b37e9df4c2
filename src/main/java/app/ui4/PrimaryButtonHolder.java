/*
 * Row holder whose button field starts null and is set by callers, not here.
 */
package app.ui4;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

public final class PrimaryButtonHolder extends RecyclerView.ViewHolder {
   public Button button;

   public PrimaryButtonHolder(View view) {
      super(view);
   }
}
