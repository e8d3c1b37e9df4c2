/*
 * Feeds a RecyclerView with upcoming sessions. Each row shows the movie's name, label and poster,
 * the cinema name, the start hour and a Spanish countdown. ViewHolder looks up the child views
 * once per inflated row, and onBindViewHolder resets and refills them for whichever session is
 * bound. Tapping a row hands the Now item to the NowAdapterActions listener.
 */
package com.cytatro.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytatro.R;
import com.cytatro.beans.Now;
import com.cytatro.util.GlideUtils;

import java.util.List;

public class NowAdapter extends RecyclerView.Adapter<NowAdapter.ViewHolder> {
    private List<Now> mMoviesList;
    private Context mContext;
    private NowAdapterActions mListener;

    public NowAdapter(List<Now> moviesList, Context mContext, NowAdapterActions listener) {
        this.mMoviesList = moviesList;
        this.mContext = mContext;
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_now, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Now movie = mMoviesList.get(position);
        // Clearing the poster and resetting the background first keeps a recycled row from showing
        // the previous session's image while the new poster loads.
        holder.mMoviePoster.setImageResource(0);
        holder.mBlurBackground.setImageResource(R.drawable.blurfondo_horizontal);
        holder.mMovieName.setText(movie.getMovie().getName());
        holder.mVersionName.setText(movie.getMovie().getLabel());
        if(movie.getCinema() != null) {
            holder.mCinemaName.setText(String.valueOf(movie.getCinema().getName()));
        } else {
            // The cinema is optional; an empty label replaces any name left over from a recycled
            // row.
            holder.mCinemaName.setText("");
        }
        holder.mStartTime.setText(movie.getStartHour());
        // The remaining time is truncated to an int and chooses the text. Zero or less reads as
        // starting now, and 12 gives "Comienza en 12 " followed by the minutes_plurals string for
        // quantity 12.
        int timeRemaining = (int) movie.calculateTimeRemaining();
        String timeText;

        if(timeRemaining <= 0) {
            timeText = "Comenzando ahora";
        }else{
            timeText = "Comienza en " + timeRemaining + " " + mContext.getResources().getQuantityString(R.plurals.minutes_plurals, timeRemaining);
        }

        holder.mLeftTime.setText(timeText);
        // Any exception from building or running the image load is printed and swallowed, so
        // binding continues and the click listener is still set.
        try{
            GlideUtils glideUtils = new GlideUtils(mContext);
            glideUtils.loadImage(movie.getMovie().getPosterUrl(), holder.mMoviePoster);
        }catch (Exception e){
            e.printStackTrace();
        }

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onSessionSelect(movie);
            }
        });
    }


    @Override
    public int getItemCount() {
        return mMoviesList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        TextView mMovieName;
        ImageView mMoviePoster;
        ImageView mBlurBackground;
        TextView mVersionName;
        TextView mCinemaName;
        TextView mStartTime;
        TextView mLeftTime;
        View mView;
        public ViewHolder(View itemView) {
            super(itemView);
            // The root view is kept so that the whole row can take the click.
            mView = itemView;
            mMovieName = (TextView) itemView.findViewById(R.id.name_movie);
            mMoviePoster = (ImageView) itemView.findViewById(R.id.img_movie);
            mBlurBackground = (ImageView) itemView.findViewById(R.id.background_blur);
            mVersionName = (TextView) itemView.findViewById(R.id.version_label);
            mStartTime = (TextView) itemView.findViewById(R.id.start_time);
            mLeftTime = (TextView) itemView.findViewById(R.id.time_left);
            mCinemaName = (TextView) itemView.findViewById(R.id.cinema_label);
        }
    }

    public interface NowAdapterActions {
        void onSessionSelect(Now session);
    }
}
