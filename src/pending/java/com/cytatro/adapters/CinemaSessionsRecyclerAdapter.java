/*
 * Serves as the RecyclerView form of the cinema session list, with one item per movie-and-version
 * pair. Items whose movie reports getFirts show the header with name and cover. A separator
 * follows the pair whose getPosition is one less than the movie's pair count from getQty. Each
 * bind also fills in rating and duration, loads the cover through GlideUtils, rebuilds the strip
 * of day headers and session items, and sets more_chevron from the item count.
 * moviesAfterCurrentTime sets the shared today field that the strip-building step reads.
 */
package com.cytatro.adapters;

import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytatro.R;
import com.cytatro.activities_refactor.CinemaActivity;
import com.cytatro.beans.Cinema;
import com.cytatro.beans.Movie;
import com.cytatro.beans.Session;
import com.cytatro.beans.Version;
import com.cytatro.listeners.ScheduleMovieItemOnclickListener;
import com.cytatro.util.GlideUtils;
import com.cytatro.util.Utils;
import com.cytatro.views.HorizontalScheduleItemView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CinemaSessionsRecyclerAdapter extends RecyclerView.Adapter<CinemaSessionsRecyclerAdapter.ViewHolderCinemaMovie> {

    private CinemaActivity mContext;
    private ArrayList<HashMap<Movie, Version>> versionsWithMovie;
    private String today;
    private Cinema mCinema;

    public CinemaSessionsRecyclerAdapter(CinemaActivity context, ArrayList<HashMap<Movie, Version>> movieList, Cinema cinema) {
        mContext = context;
        versionsWithMovie = movieList;
        mCinema = cinema;
    }

    @Override
    public ViewHolderCinemaMovie onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.row_session_cinema, null);
        // The holder resolves all child views once in its constructor, so onBindViewHolder only
        // sets content.
        ViewHolderCinemaMovie vh = new ViewHolderCinemaMovie(v);

        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolderCinemaMovie holder, int position) {

        HashMap<Movie, Version> item = versionsWithMovie.get(position);
        Movie movie = new Movie();
        Version version = new Version();

        // The loop leaves movie and version as the map's last pair, which for a one-entry map is
        // its only pair.
        Set<Movie> set = item.keySet();
        Iterator<Movie> mIterator = set.iterator();
        while (mIterator.hasNext()) {
            movie = mIterator.next();
            version = item.get(movie);
        }

        // When getFirts is true the name, cover and header are shown, and otherwise they are
        // hidden. The separator visibility set in these branches is overridden by the check below.
        if(movie.getFirts()){
            holder.movieName.setVisibility(View.VISIBLE);
            holder.imgCover.setVisibility(View.VISIBLE);
            holder.separator.setVisibility(View.GONE);
            holder.ln_header.setVisibility(View.VISIBLE);
        }else{
            holder.movieName.setVisibility(View.GONE);
            holder.imgCover.setVisibility(View.GONE);
            holder.separator.setVisibility(View.VISIBLE);
            holder.ln_header.setVisibility(View.GONE);
        }

        // Separator only after the last version of a movie
        if(getQty(movie) == movie.getPosition()+1){
            // For a movie with 3 pairs, getQty gives 3, so only the pair whose getPosition is 2
            // passes 3 == 2 + 1.
            holder.separator.setVisibility(View.VISIBLE);
        }else{
            holder.separator.setVisibility(View.GONE);
        }

        holder.movieName.setText(String.valueOf(movie.getName()));
        holder.versionName.setText(String.valueOf(version.getLabel()));
        holder.clasification.setText(String.valueOf(movie.info.rating));
        // Rating and duration are read from movie.info, so info must be non-null for every movie
        // in the list. The duration is shown followed by "minutos".
        holder.duration.setText(movie.info.duration+" minutos");
        holder.imgVersion.setImageResource(Utils.getImageTypeRed(version.getLabel()));        
        // A new GlideUtils is created on each bind to load the cover into imgCover.
        new GlideUtils(mContext).loadImage(movie.getCover(), holder.imgCover);

        // Recycled items still hold the previous pair's schedule, so the strip is cleared before
        // it is rebuilt.
        holder.lytSchedule.removeAllViews();
        View v = null;
        List<Session> sessions = version.getSessions();
        // Called before the loop because it refreshes today, which the first session's header
        // check reads.
        Boolean showHoy = sessions != null && moviesAfterCurrentTime(sessions);

        if (sessions != null) {
            Exception e = null;
            String lastDay = "";
            int acum = 0;
            for (int i = 0; i < sessions.size(); i++) {
                try {
                    Session s = sessions.get(i);
                    String lastDayDate = s.getDayMonth();
                    String tomorrow = Utils.addDays(s.getDayWithOffset(), 1);
                    Boolean isPass = s.isPass();

                    if (!lastDay.equalsIgnoreCase(s.getDayAndNumber())) {
                        lastDay = s.getDayAndNumber();

                        // HOY can label only the first session, when its getDayMonth equals today
                        // and at least one session is not past. If all sessions are past, that day
                        // gets no header.
                        if (i == 0 && lastDayDate.equalsIgnoreCase(today) ) {
                            if(!(showHoy)){
                                v = HorizontalScheduleItemView.getCinemaMovieScheduleItemView(mContext, "HOY", s.getDayMonth());
                                acum++;
                                holder.lytSchedule.addView(v);
                            }
                        } else if(s.getDayMonth().equalsIgnoreCase(tomorrow)){
                            v = HorizontalScheduleItemView.getCinemaMovieScheduleItemView(mContext, "MAÑANA", s.getDayMonth());
                            acum++;
                            holder.lytSchedule.addView(v);
                        }else{
                            v = HorizontalScheduleItemView.getCinemaMovieScheduleItemView(mContext, s.getDay(), s.getDayMonth());
                            acum++;
                            holder.lytSchedule.addView(v);
                        }
                    }
                    // Only sessions not flagged by isPass become clickable items. Each listener
                    // receives the session, a clone of the movie labelled with this version, and
                    // the cinema.
                    if(!isPass){
                        v = HorizontalScheduleItemView.getCinemaMovieScheduleItemView(mContext, s.getHour(), s.getAvailability());
                        Movie mMovie = movie.clone();
                        mMovie.setVersionLabel(version.getLabel());
                        v.setOnClickListener(new ScheduleMovieItemOnclickListener(mContext, s, mMovie, mCinema));
                        acum++;
                        holder.lytSchedule.addView(v);
                    }
                } catch (Exception e1) {
                    e = e1;
                    e.printStackTrace();
                }
            }

            DisplayMetrics metrics = new DisplayMetrics();
            mContext.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Each item counts as 83 px per 180 dpi of screen density. At 480 dpi that is 221 px.
            int px = (int)(metrics.densityDpi / 180f * 83);
            // The chevron stays visible once the items' estimated width reaches the screen width
            // minus 180 dp. For example, 4 items at 480 dpi are estimated at 884 px.
            int size_display = metrics.widthPixels - Utils.dpToPixel(180, metrics.densityDpi);
            int size_list = px * acum;

            if (size_list < size_display){
                // INVISIBLE keeps the chevron's space, so the row layout does not shift between
                // binds.
                holder.more_chevron.setVisibility(View.INVISIBLE);
            }else {
                holder.more_chevron.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Counts the pairs whose movie key has the same getMovieId as movie, scanning the whole list
     * on every bind. Each map needs at least one entry, or next() throws NoSuchElementException.
     */
    private int getQty(Movie movie){
        int qty = 0;
        for (HashMap<Movie, Version> item: versionsWithMovie) {
            Movie m = item.keySet().iterator().next();
            if(m.getMovieId() == movie.getMovieId()){
                qty++;
            }
        }
        return qty;
    }

    @Override
    public int getItemCount() {
        return versionsWithMovie.size();
    }

    public class ViewHolderCinemaMovie extends RecyclerView.ViewHolder {

        ImageView imgCover;
        TextView movieName;
        TextView versionName;
        TextView clasification;
        TextView duration;
        LinearLayout lytSchedule;
        LinearLayout ln_header;
        LinearLayout more_chevron;
        ImageView imgVersion;
        View separator;

        public ViewHolderCinemaMovie(View itemView) {
            super(itemView);

            imgCover        = (ImageView) itemView.findViewById(R.id.img_movies_cinema_thumb);
            movieName       = (TextView) itemView.findViewById(R.id.txt_movies_cinema_movie_name);
            versionName     = (TextView) itemView.findViewById(R.id.txt_version_name);
            clasification   = (TextView) itemView.findViewById(R.id.txt_clasification);
            duration        = (TextView) itemView.findViewById(R.id.txt_duration_movie);
            lytSchedule     = (LinearLayout) itemView.findViewById(R.id.lyt_movies_cinema_schedule);
            ln_header       = (LinearLayout) itemView.findViewById(R.id.ln_header);
            more_chevron    = (LinearLayout) itemView.findViewById(R.id.more_chevron);
            imgVersion      = (ImageView) itemView.findViewById(R.id.img_type_version);
            separator       = (View)  itemView.findViewById(R.id.separator);
        }

    }

    // True when every session is already past; also stores the sessions' day in today
    public Boolean moviesAfterCurrentTime(List<Session> sessions){
        // An empty list returns true and leaves today as it was. Otherwise today ends up with the
        // last session's day.
        Boolean band = true;

        for (Session m : sessions) {
            Boolean isPast = m.isPast();
            today = m.getDayWithOffset();
            if(!isPast){
                band = false;
            }
        }

        return band;
    }
}
