/*
 * Item consumer that ignores every event, for places that need a listener.
 */
package app.ui4;

import app.cinema.model.MovieShowtimeViewModel;
import app.events.ItemConsumer;

public final class NoOpListener implements ItemConsumer {
   @Override
   public final void onItem(MovieShowtimeViewModel event) {
   }
}
