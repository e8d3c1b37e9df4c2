/*
 * Callback that receives a single movie showtime view model.
 */
package app.events;

import app.cinema.model.MovieShowtimeViewModel;

public interface ItemConsumer {
    void onItem(MovieShowtimeViewModel item);
}
