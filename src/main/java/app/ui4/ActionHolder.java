package app.ui4;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActionHolder extends RecyclerView.ViewHolder {
    /**
     * Each subclass fills its view from an Item.
     */
    public abstract void bind(Item item);

    public ActionHolder(View itemView) {
        super(itemView);
    }
}
