/*
 * Holder for a row whose view needs no lookups or binding.
 */
package app.ui4;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LoadingHolder extends RecyclerView.ViewHolder {
   public LoadingHolder(View view) {
      super(view);
   }
}
