/*
 * Base row holder whose subclasses must fill their views from an Item in bind.
 */
package app.ui4;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractItemHolder extends RecyclerView.ViewHolder {
   public AbstractItemHolder(View view) {
      super(view);
   }

   public abstract void bind(Item item);
}
