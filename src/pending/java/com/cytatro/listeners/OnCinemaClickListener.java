/*
 * Opens CinemaActivity from a movie's detail screen for the cinema given at construction. The
 * cinema is looked up again by id, so the stored, current record is sent.
 */
package com.cytatro.listeners;

import android.content.Intent;
import android.view.View;

import com.cytatro.AnalyticsManager;
import com.cytatro.activities_refactor.CinemaActivity;
import com.cytatro.activities_refactor.MovieDetailActivity;
import com.cytatro.bases_refactor.BaseActivity;
import com.cytatro.beans.Cinema;

public class OnCinemaClickListener implements View.OnClickListener {

    private MovieDetailActivity context;
    private Cinema cinema;

    public OnCinemaClickListener(MovieDetailActivity context, Cinema cinema) {
        this.cinema = cinema;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        // If no stored cinema has this id, the click is ignored and nothing is logged or opened.
        Cinema cinema = Cinema.findById(this.cinema.getCinemaId());
        if (cinema != null) {
            AnalyticsManager.getIntance(context).cinemaDetailTracker(cinema);
            Intent intent = new Intent(context, CinemaActivity.class);
            // The origin extra tells CinemaActivity the user came from a movie, just as the list
            // listener sends its own label.
            intent.putExtra("ORIGIN_KEY", "Película");
            intent.putExtra("CINEMA", cinema);
            context.openActivity(intent, BaseActivity.AnimType.LEFT_RIGH);
        }
    }
}
