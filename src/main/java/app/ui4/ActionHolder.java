package app.ui4;

import android.view.View;

public abstract class ActionHolder extends a7.y1_2 {
    /**
     * Each subclass fills its view from an Item.
     */
    public abstract void bind(Item item);

    public ActionHolder(View itemView) {
        super(itemView);
    }
}
