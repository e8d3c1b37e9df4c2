/*
 * Section row holder whose title view and inner list fields start null for callers to assign.
 */
package app.ui4;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SectionHolder extends RecyclerView.ViewHolder {
   public TextView titleView;
   public RecyclerView recyclerView;

   public SectionHolder(View view) {
      super(view);
   }
}
