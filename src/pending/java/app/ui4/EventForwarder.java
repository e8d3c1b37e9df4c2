package app.ui4;

import app.cinema.model.MovieShowtimeViewModel;
import app.events.ItemConsumer;
import app.tracking.Tracker;

/**
 * Sends each received item to the presenter's tracker, together with the stored entry's key and
 * source id.
 */
public final class EventForwarder implements ItemConsumer {
   public final HomeAdapter presenter;
   public final Item item;

   public EventForwarder(HomeAdapter presenter, Item item) {
      this.presenter = presenter;
      this.item = item;
   }

   @Override
   public final void onItem(MovieShowtimeViewModel event) {
      Tracker tracker = this.presenter.tracker;
      // The stored item must be a BillingCacheItem, and the event value must be a String, or a
      // cast throws.
      BillingCacheItem entry = (BillingCacheItem)this.item;
      tracker.track(entry.key, entry.source.id, (String)event.value);
   }
}
