/*
 * Lists the cinemas showing a movie. Each row has a favorite toggle, the cinema name, its distance
 * from the current location and a horizontal strip of day headers and session times. getView
 * rebuilds that strip on every bind from cinema.sessions and hands clicks to separate listener
 * classes for favorites, cinema details and choosing a session. The list can be replaced through
 * setElements or trimmed through deleteElement, and updateCinemasInActivitySession forwards a
 * changed cinema to the owning MovieSessionsFragment so it can refresh its own adapter.
 */
package com.cytatro.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytatro.R;
import com.cytatro.activities_refactor.MovieDetailActivity;
import com.cytatro.beans.Cinema;
import com.cytatro.beans.Session;
import com.cytatro.fragments_refactor.MovieSessionsFragment;
import com.cytatro.listeners.FavoriteCinemaFromMovieListener;
import com.cytatro.listeners.OnCinemaClickListener;
import com.cytatro.listeners.ScheduleCinemaItemOnClickListener;
import com.cytatro.services.manager.LocationManager;
import com.cytatro.util.Utils;
import com.cytatro.views.HorizontalScheduleItemView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 *
 * That adapter is to show the movie cinemas schedule in the fragment
 */
public class MovieCinemasListAdapter extends BaseAdapter {
    private MovieDetailActivity mContext;
    private List<Cinema> cinemasFiltered;
    private LayoutInflater mInflater;
    private List<Cinema> mData;
    private MovieSessionsFragment mFragment;
    /**
     * Holds the day value compared against the first session's day in getView. It is only assigned
     * inside moviesAfterCurrentTime, so that method must run before the comparison.
     */
    private String today;
    public boolean isAdapterForFavorites;

    public MovieCinemasListAdapter(MovieDetailActivity context, List<Cinema> data, MovieSessionsFragment fragmentFrom, boolean isFavorite) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        mData = data;
        mFragment = fragmentFrom;
        isAdapterForFavorites = isFavorite;
        cinemasFiltered = new ArrayList<>();


        recalculateCinemasDistance();
        Collections.sort(cinemasFiltered, new Comparator<Cinema>() {
                    @Override
                    public int compare(Cinema o1, Cinema o2) {
                        return (o1.calculateDistanceTo(LocationManager.getInstance(mContext).getLocation()) <
                                o2.calculateDistanceTo(LocationManager.getInstance(mContext).getLocation())) ?
                                -1 : (o1.calculateDistanceTo(LocationManager.getInstance(mContext).getLocation()) >
                                o2.calculateDistanceTo(LocationManager.getInstance(mContext).getLocation())) ?
                                1 : 0;
                    }
                });

    }

    public void setElements(List<Cinema> cinemas) {
        mData = (cinemas);

        notifyDataSetChanged();
    }

    /**
     * Removes the first cinema whose id equals the given one's. The break right after remove stops
     * the for-each loop from stepping over a list it has just changed. If no id matches, the list
     * stays as it was but the view still rebinds.
     */
    public void deleteElement(Cinema cinema){

        for(Cinema c: mData){
            if(c.getCinemaId() == cinema.getCinemaId()){
                mData.remove(c);
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The fragment's session data is updated before its adapter is refreshed, so the refresh draws
     * the new state.
     */
    public void updateCinemasInActivitySession(Cinema cinema){
        mFragment.updateCinemasInSession(cinema);
        mFragment.updateFragmentAdapter();
    }

    @Override
    public int getCount() {
        if(mData == null) {
            return 0;
        }
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private static class ViewHolder {
        ImageView imgFavorite;
        TextView cinemaName, cinemaDistance;
        LinearLayout lytSchedule, label_cinemas;
        HorizontalScrollView scrollHorizontal;
        ImageView scrollButton;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final Cinema cinema = mData.get(position);
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.row_cinemas_movie_list, null);
            holder = new ViewHolder();
            holder.imgFavorite = convertView.findViewById(R.id.img_cinemas_movie_row_favorite);
            holder.label_cinemas = (LinearLayout) convertView.findViewById(R.id.content_label_cinema);
            holder.cinemaName = (TextView) convertView.findViewById(R.id.txt_cinemas_movie_row_name);
            holder.cinemaDistance = (TextView) convertView.findViewById(R.id.txt_cinemas_movie_row_distance);
            holder.lytSchedule = (LinearLayout) convertView.findViewById(R.id.lyt_cinemas_movie_schedule);
            holder.scrollHorizontal = convertView.findViewById(R.id.horizontalScrollView1);
            holder.scrollButton = convertView.findViewById(R.id.button_sessions);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The icon is set on every bind because a recycled row may still show the previous
        // cinema's favorite state.
        if (cinema.isIs_favorite()) {
            holder.imgFavorite.setImageResource(R.drawable.plantet_fav);
        } else {
            holder.imgFavorite.setImageResource(R.drawable.planet_no_fav);
        }

        holder.imgFavorite.setOnClickListener(new FavoriteCinemaFromMovieListener(cinema, mContext, this));
        holder.cinemaName.setText(cinema.getName());
        holder.label_cinemas.setOnClickListener(new OnCinemaClickListener(mContext, cinema));
        // A distance of exactly 0.0 leaves the label empty. Otherwise the value is cast to int
        // before the integer division, so 2750.6 shows as "DISTANCIA 2 km" and anything below 1000
        // shows "DISTANCIA 0 km".
        if(cinema.calculateDistanceTo(LocationManager.getInstance(mContext).getLocation()) == 0.0f){
            holder.cinemaDistance.setText("");
        } else {
            holder.cinemaDistance.setText("DISTANCIA " + (int) cinema.calculateDistanceTo(LocationManager.getInstance(mContext).getLocation()) / 1000 +  " km");
        }

        // Recycled rows still hold the previous cinema's schedule items, so the strip is emptied
        // before this cinema's items are added.
        holder.lytSchedule.removeAllViews();
        final List<Session> sessions = cinema.sessions;
        if (sessions != null && !sessions.isEmpty()) {
            convertView.findViewById(R.id.no_sessions).setVisibility(View.GONE);
            convertView.findViewById(R.id.horizontalScrollView).setVisibility(View.VISIBLE);
            String lastDay = "";
            int j = 0;
            // Besides returning true when every session is past, this call sets today, which the
            // header check below relies on.
            Boolean showHoy = moviesAfterCurrentTime(sessions);
            for (int i = 0; i < sessions.size(); i++) {
                try {
                    Session s = sessions.get(i);
                    boolean isPast = s.isPass();
                    String lastDayDate = s.getDayMonth();
                    // Tomorrow is computed from each session's own getDayWithOffset value plus one
                    // day, not from the device clock.
                    String tomorrow = Utils.addDays(s.getDayWithOffset(), 1);

                    // Add a day header whenever the session day changes
                    if (!lastDay.equalsIgnoreCase(s.getDayAndNumber())) {
                        // lastDay starts empty, so the first session always opens a header. After
                        // that, a new header appears only when getDayAndNumber changes, which
                        // gives one header per run of same-day sessions.
                        lastDay = s.getDayAndNumber();

                        // Only the first session can get "HOY", and only when its getDayMonth
                        // equals today and at least one session is not past. If all sessions are
                        // past, showHoy is true and the else branches are skipped, so that day
                        // gets no header at all. For example, three past sessions today produce a
                        // strip with no header.
                        if (i == 0 && lastDayDate.equalsIgnoreCase(today)){
                            if(!showHoy){
                                View v = HorizontalScheduleItemView.getCinemaMovieScheduleItemView(mContext, "HOY", s.getDayMonth());
                                j++;
                                holder.lytSchedule.addView(v);
                            }
                        } else if (s.getDayMonth().equalsIgnoreCase(tomorrow)) {
                            View v = HorizontalScheduleItemView.getCinemaMovieScheduleItemView(mContext, "MA\u00d1ANA", s.getDayMonth());
                            j++;
                            holder.lytSchedule.addView(v);
                        } else {
                            // Any day that is neither today nor tomorrow is labelled with its
                            // getDay value.
                            View v = HorizontalScheduleItemView.getCinemaMovieScheduleItemView(mContext, s.getDay(), s.getDayMonth());
                            j++;
                            holder.lytSchedule.addView(v);
                        }

                    }

                    // This check uses isPass, while showHoy is built from isPast. Only sessions
                    // with isPass false become tappable items showing the hour and availability.
                    if (!isPast) {
                        View v = HorizontalScheduleItemView.getCinemaMovieScheduleItemView(mContext, s.getHour(), s.getAvailability());
                        v.setOnClickListener(new ScheduleCinemaItemOnClickListener(mContext, s, cinema));
                        j++;
                        holder.lytSchedule.addView(v);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else {
            // With null or empty sessions, the row shows the no_sessions view in place of the
            // schedule scroll.
            convertView.findViewById(R.id.no_sessions).setVisibility(View.VISIBLE);
            convertView.findViewById(R.id.horizontalScrollView).setVisibility(View.GONE);
        }

        return convertView;
    }

    private void recalculateCinemasDistance() {
        if (LocationManager.getInstance(mContext).getLocation() != null) {
            for (Cinema c : cinemasFiltered) {
                c.calculateDistanceTo(LocationManager.getInstance(mContext).getLocation());
            }
        }
    }

    /**
     * Starts at true and turns false as soon as any session has isPast false, so it also returns
     * true for an empty list. Each iteration overwrites today, which ends up holding the last
     * session's getDayWithOffset.
     */
    public Boolean moviesAfterCurrentTime(List <Session> sessions){
        Boolean band = true;
        for (Session m: sessions){
            Boolean isPast = m.isPast();
            today = m.getDayWithOffset();
            if(!isPast){
                band = false;
            }
        }
        return band;
    }
}
