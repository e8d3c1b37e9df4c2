/*
 * Shows upcoming movies as rows with the upper-cased title, the release date, a day countdown, a
 * clock icon that turns red for scheduled movies and a cover loaded through GlideUtils. Tapping a
 * row opens MovieComingActivity with the movie passed as the "movie" extra, launched through the
 * adapter's context cast to BaseActivity. setElements swaps the whole list and triggers a redraw.
 */
package com.cytatro.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytatro.R;
import com.cytatro.activities_refactor.MovieComingActivity;
import com.cytatro.bases_refactor.BaseActivity;
import com.cytatro.beans.Movie;
import com.cytatro.fragments_refactor.MoviesComingFragment;
import com.cytatro.util.GlideUtils;
import com.cytatro.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Movies coming soon adapter list
 *
 */
public class MoviesComingAdapter extends BaseAdapter {

    /**
     * The empty initial list is replaced by the constructor argument. getCount calls size() on it
     * directly, so the list given to the constructor or to setElements must not be null.
     */
    private List<Movie> movieList = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context context;


    private MoviesComingFragment fragmentFather;

    public MoviesComingAdapter(Context cont, List<Movie> movies, MoviesComingFragment fragmentFrom) {
        this.movieList = movies;
        this.mInflater = LayoutInflater.from(cont);
        this.context = cont;
        this.fragmentFather = fragmentFrom;
    }

    public void setElements(List<Movie> movies) {
        movieList = movies;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return movieList.size();
    }

    @Override
    public Object getItem(int i) {
        return movieList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    private static class ViewHolder {
        TextView nameMovie;
        TextView dateRelease;
        TextView daysCountDown;
        ImageView imgMovie;
        ImageView clock;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        final Movie movie = movieList.get(i);
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_movie_coming, null);
            holder = new ViewHolder();
            holder.nameMovie = convertView.findViewById(R.id.name_movie);
            holder.dateRelease = convertView.findViewById(R.id.date_release);
            holder.daysCountDown = convertView.findViewById(R.id.days_count_down);
            holder.imgMovie = convertView.findViewById(R.id.img_movie_coming);
            holder.clock = convertView.findViewById(R.id.clock_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.nameMovie.setText(movie.getName().toUpperCase());
        holder.dateRelease.setText(movie.getRelease());

        // The singular "Día" is used only when the count is exactly 1, so both 0 and 2 read
        // "Días".
        long days = Utils.calculateDaysBetween(movie.getRelease());
        if(days == 1) {
            holder.daysCountDown.setText(String.valueOf(days) + " D\u00eda");
        } else {
            holder.daysCountDown.setText(String.valueOf(days) + " D\u00edas");
        }

        if(movie.isScheduled()) {
            holder.clock.setImageResource(R.drawable.clockred);
        } else {
            holder.clock.setImageResource(R.drawable.clock);
        }
        //Load the cover image
        new GlideUtils(context).loadImage(movie.getCover(), holder.imgMovie);

        // The listener is replaced on each bind so a recycled row opens the movie now bound to it.
        // The context must be a BaseActivity, or the cast in onClick fails.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(context, MovieComingActivity.class);
                i.putExtra("movie", movie);
                ((BaseActivity)context).openActivity(i, BaseActivity.AnimType.LEFT_RIGH);
            }
        });
        return convertView;
    }
}
