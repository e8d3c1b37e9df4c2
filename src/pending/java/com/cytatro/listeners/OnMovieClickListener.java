/*
 * Click listener built from a Context and a Movie, plus a Version through the second constructor.
 * version stays null when the two-argument constructor is used.
 */
package com.cytatro.listeners;

import android.content.Context;
import android.view.View;

import com.cytatro.beans.Movie;
import com.cytatro.beans.Version;

public class OnMovieClickListener implements View.OnClickListener {
    Movie movie;
    Context context;
    Version version;

    public OnMovieClickListener(Context context, Movie movie){
        this.movie = movie;
        this.context = context;
    }

    public OnMovieClickListener(Context context, Movie movie, Version ver){
        this.movie = movie;
        this.context = context;
        this.version = ver;
    }

    @Override
    public void onClick(View view) {
    }
}
