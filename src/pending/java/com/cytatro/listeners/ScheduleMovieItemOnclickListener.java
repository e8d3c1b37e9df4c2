/*
 * Starts ticket purchase for a tapped showtime, given an explicit session, movie and cinema. It
 * logs checkout start, fills the same extras as the cinema-detail listener, and starts
 * PurchaseSelectTicketsActivity from any Context without expecting a result.
 */
package com.cytatro.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cytatro.FacebookTracker;
import com.cytatro.activities.PurchaseSelectTicketsActivity;
import com.cytatro.beans.Cinema;
import com.cytatro.beans.Movie;
import com.cytatro.beans.Session;

public class ScheduleMovieItemOnclickListener implements View.OnClickListener {

    private Context context;
    private Session session;
    private Movie movie;
    private Cinema cinema;

    public ScheduleMovieItemOnclickListener(Context context, Session session, Movie movie, Cinema cinema) {
        this.context = context;
        this.session = session;
        this.movie = movie;
        this.cinema = cinema;
    }

    @Override
    public void onClick(View view) {
        FacebookTracker.trackInitCheckout();
        Intent intent = new Intent(context, PurchaseSelectTicketsActivity.class);
        movie.setVersionLabel(movie.getVersionLabel());
        intent.putExtra("sessions", session);
        intent.putExtra("movie", movie);
        // As in ScheduleCinemaItemOnClickListener, "cinema_id" holds the Cinema object itself, so
        // both launches share one set of keys.
        intent.putExtra("cinema_id", cinema);

        context.startActivity(intent);
    }
}
