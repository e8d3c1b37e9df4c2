/*
 * Sends a click on a featured item to one of three callbacks on the owning FeaturedMoviesAdapter,
 * picked by type. Type 0 passes the item itself. Type 1 passes the subtitle of a MovieViewModel's
 * details, or null when there are no details. Other types pass a TitledItem's key or label.
 */
package app.ui4;

import android.view.View;

import app.cinema.model.MovieDetails;
import app.cinema.model.MovieViewModel;
import app.cinema.model.TitledItem;
import sa.ImageItem;
import app.screens.ActionHandler;

public final class ItemClickListener implements View.OnClickListener {
  public final int type;
  public final FeaturedMoviesAdapter owner;
  public final ImageItem item;

  public ItemClickListener(FeaturedMoviesAdapter owner, ImageItem item, int type) {
    this.type = type;
    this.owner = owner;
    this.item = item;
  }

  @Override
  public final void onClick(View view) {
    switch (this.type) {
      case 0: {
        this.owner.onPrimaryClick.invoke(this.item);
        return;
      }
      case 1: {
        ActionHandler onItemClick = this.owner.onItemClick;
        MovieDetails details = ((MovieViewModel) this.item).details;
        onItemClick.invoke(details != null ? details.subtitle : null);
        return;
      }
      default: {
        ActionHandler onSecondaryClick = this.owner.onSecondaryClick;
        TitledItem titled = (TitledItem) this.item;
        String key = titled.key;
        String value = null;
        // The key wins when it is non-null and bu.o_2.d0 rejects it. Otherwise the label is tested
        // the same way, and null is sent when neither qualifies. For example, a null key and an
        // accepted label "A" send "A".
        if (key != null) {
          if (bu.o_2.d0(key)) {
            key = null;
          }
          if (key != null) {
            value = key;
            onSecondaryClick.invoke(value);
            return;
          }
        }
        String alternateKey = titled.label;
        if (alternateKey != null && !bu.o_2.d0(alternateKey)) {
          value = alternateKey;
        }
        onSecondaryClick.invoke(value);
        return;
      }
    }
  }
}
