/*
 * List adapter of selectable cinemas: each row shows the name of a Named item and gets a click
 * listener built from this adapter and the row's position.
 */
package app.ui4;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.views.ViewUtils;
import items.Named;
import app.events.ResultListener;
import com.cytatro.R;
import collections.EmptyList;

import java.util.List;

public final class CinemaListAdapter extends RecyclerView.Adapter {
   /**
    * Starts as the shared empty list, so the count is 0 until a list is assigned.
    */
   public List items = EmptyList.INSTANCE;
   public final ResultListener listener;

   public CinemaListAdapter(ResultListener listener) {
      this.listener = listener;
   }

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = ViewUtils.inflateView(parent, R.layout.item_select_cinema);
      return new CinemaSelectViewHolder(view);
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      CinemaSelectViewHolder holder = (CinemaSelectViewHolder)viewHolder;
      // The click listener captures the position at bind time, not the item.
      if (!this.items.isEmpty()) {
         holder.getText().setText(((Named)this.items.get(position)).getName());
         holder.itemView.setOnClickListener(new ItemClickListener2(this, position, 3));
      }

   }
}
