package app.ui4;

import app.cinema.model.MovieShowtimeViewModel;
import app.events.ItemConsumer;

/**
 * Hands each received session's id to the presenter's item source, together with the stored row's
 * movie id and version id.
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
      // The stored item must be a MovieSessionsItem, or the cast throws.
      MovieSessionsItem entry = (MovieSessionsItem)this.item;
      this.presenter.getItemSource().invoke(entry.getMovieId(), entry.getVersion().getId(), event.id);
   }
}
