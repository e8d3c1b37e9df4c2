/*
 * Starts ticket purchase for a tapped showtime on a movie's detail screen. It logs checkout start
 * with FacebookTracker. It then launches PurchaseSelectTicketsActivity with the session, the movie
 * and the cinema, and waits for a result. The activity is held twice, as MovieDetailActivity and
 * as Context.
 */
package com.cytatro.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cytatro.FacebookTracker;
import com.cytatro.activities.PurchaseSelectTicketsActivity;
import com.cytatro.activities_refactor.MovieDetailActivity;
import com.cytatro.beans.Cinema;
import com.cytatro.beans.Movie;
import com.cytatro.beans.Session;

public class ScheduleCinemaItemOnClickListener implements View.OnClickListener {

    private MovieDetailActivity movieContext;
    private Context context;
    private Session session;
    private Movie movie;
    private Cinema cinema;

    public ScheduleCinemaItemOnClickListener(MovieDetailActivity context, Session session, Cinema cinema) {
        this.movieContext = context;
        this.context = context;
        this.session = session;
        // The movie is read from the activity's current session when the listener is built, not
        // when it is clicked.
        this.movie = context.getSession().getMovie();
        this.cinema = cinema;
    }

    @Override
    public void onClick(View view) {
        FacebookTracker.trackInitCheckout();
        Intent intent = new Intent(movieContext, PurchaseSelectTicketsActivity.class);
        intent.putExtra("sessions", session);
        intent.putExtra("movie", movie);
        // The "cinema_id" extra carries the whole Cinema object, not an id.
        intent.putExtra("cinema_id", cinema);

        // Request code 14 returns the purchase result to MovieDetailActivity.
        movieContext.startActivityForResult(intent, 14);
    }
}
