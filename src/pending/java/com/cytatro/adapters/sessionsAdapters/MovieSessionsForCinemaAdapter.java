/*
 * Fills a list with one row per movie version at a single cinema. Each row shows the version
 * label, an icon picked from that label, and a horizontal strip of day headers and showtime views
 * that is rebuilt on every bind. The constructor takes the versions, movie and cinema from the
 * activity session, and setElements can swap the version list later. While a row is bound,
 * moviesAfterCurrentTime runs first and sets the shared today field, which the header logic then
 * compares against. Each upcoming showtime gets a click listener that carries its session, a movie
 * carrying this version's label, and the cinema.
 */
package com.cytatro.adapters.sessionsAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytatro.R;
import com.cytatro.activities_refactor.MovieForCinemaActivitySession;
import com.cytatro.beans.Cinema;
import com.cytatro.beans.Movie;
import com.cytatro.beans.Session;
import com.cytatro.beans.Version;
import com.cytatro.listeners.ScheduleMovieItemOnclickListener;
import com.cytatro.util.Utils;
import com.cytatro.views.HorizontalScheduleItemView;

import java.util.List;

public class MovieSessionsForCinemaAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<Version> versions;
    private Context mContext;
    private Movie mMovie;
    private Cinema mCinema;
    /**
     * Day of the last session scanned by moviesAfterCurrentTime. It stays null until a row with a
     * non-null session list is bound, and a null here never matches a session day.
     */
    private String today;

    public MovieSessionsForCinemaAdapter(Context context, MovieForCinemaActivitySession data) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.versions = data.getVersionList();
        mCinema = data.getCinema();
        this.mMovie = data.getMovie();
    }

    /**
     * Replaces the list reference and asks the list to rebind, so later getCount and getView calls
     * read the new versions.
     */
    public void setElements(List<Version> versions) {
        this.versions = versions;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return versions.size();
    }

    @Override
    public Object getItem(int position) {
        return versions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are plain positions, so they change whenever setElements replaces or reorders
        // the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final Version version = versions.get(position);
        String lastDayTemp = "";
        View item;
        ViewHoldeVersionMovie holder;

        // A fresh row is inflated and its views are looked up once; a recycled row reuses the
        // holder kept in its tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.row_sessions_list, null);
            holder = new ViewHoldeVersionMovie();
            holder.versionName = (TextView) convertView.findViewById(R.id.txt_cinemas_movie_row_name);
            holder.lytSchedule = (LinearLayout) convertView.findViewById(R.id.lyt_cinemas_movie_schedule);
            holder.imgVersion = (ImageView) convertView.findViewById(R.id.img_cinemas_movie_row_favorite);
            convertView.setTag(holder);
            
        } else {
            holder = (ViewHoldeVersionMovie) convertView.getTag();
        }

        holder.versionName.setText(version.getLabel());
        holder.imgVersion.setImageResource(Utils.getImageTypeRed(version.getLabel()));
        // A recycled row still holds the previous version's schedule, so the strip is cleared
        // before it is rebuilt.
        holder.lytSchedule.removeAllViews();
        List<Session> sessions = version.getSessions();
        // True when there are no sessions or every session is past. Calling moviesAfterCurrentTime
        // here also refreshes today; the short-circuit skips that call when sessions is null.
        Boolean showHoy = sessions == null || moviesAfterCurrentTime(sessions);
        if (sessions != null) {
            for (int i = 0; i < sessions.size(); i++) {
                try {
                    Session s = sessions.get(i);
                    String currentDayTemp = s.getDayMonth();
                    // Tomorrow is derived from this session's own getDayWithOffset plus one day,
                    // then compared with its getDayMonth to choose the tomorrow header.
                    String tomorrow = Utils.addDays(s.getDayWithOffset(), 1);
                    Boolean isPast = s.isPass();
                    // A header is added only when the day changes from the previous session.
                    // Because lastDayTemp starts empty, the first session normally gets one.
                    if (!lastDayTemp.equalsIgnoreCase(s.getDayAndNumber())) {
                        lastDayTemp = s.getDayAndNumber();
                        // The today header applies only to the first session, only when its day
                        // matches today, and only while at least one session is still upcoming. A
                        // first session on today that fails the last test gets no header at all.
                        if (i == 0 && currentDayTemp.equalsIgnoreCase(today)) {
                            // Add today header
                            if (!showHoy) {
                                item = HorizontalScheduleItemView.getCinemaMovieScheduleItemView(mContext,
                                        "HOY", s.getDayMonth());
                                holder.lytSchedule.addView(item);
                            }
                        } else if (s.getDayMonth().equalsIgnoreCase(tomorrow)) {
                            // Add tomorrow header
                            item = HorizontalScheduleItemView.getCinemaMovieScheduleItemView(mContext,
                                    "MA\u00d1ANA", s.getDayMonth());
                            holder.lytSchedule.addView(item);
                        } else {
                            // Add regular header
                            item = HorizontalScheduleItemView.getCinemaMovieScheduleItemView(mContext, s.getDay(), s.getDayMonth());
                            // Any other new day is labeled with the session's own day name and
                            // day/month.
                            holder.lytSchedule.addView(item);
                        }
                    }

                    // Past showtimes (by isPass) still produce the day header above but get no
                    // time view, so a day holding only past sessions shows a bare header.
                    if (!isPast) {
                        //Add the row
                        item = HorizontalScheduleItemView.getCinemaMovieScheduleItemView(mContext, s.getHour(), s.getAvailability());

                        // Prepare the click listener
                        Movie modifiedMovie = mMovie.clone();
                        // Each time view gets its own clone of the movie with this version's
                        // label, and its listener receives that clone along with the session and
                        // the cinema.
                        modifiedMovie.setVersionLabel(version.getLabel());

                        item.setOnClickListener(new ScheduleMovieItemOnclickListener(mContext, s, modifiedMovie, mCinema));

                        holder.lytSchedule.addView(item);
                    }
                } catch (Exception e) {
                    // A failure skips only the rest of this session's work. Views already added
                    // for it stay, and the loop moves on to the next session.
                    e.printStackTrace();
                }

            }
        }

        return convertView;
    }

    /**
     * Returns true when no session is upcoming by isPast, which includes an empty list. As a side
     * effect it leaves today set to the last session's getDayWithOffset.
     */
    public Boolean moviesAfterCurrentTime(List<Session> movie) {
        Boolean band = true;
        for (Session session : movie) {
            Boolean isPast;
            isPast = session.isPast();
            today = session.getDayWithOffset();
            if (!isPast) {
                band = false;
            }
        }
        return band;
    }

    /**
     * Caches the row's label, schedule strip and icon views so recycled rows skip repeated
     * findViewById calls.
     */
    private static class ViewHoldeVersionMovie {
        TextView versionName;
        LinearLayout lytSchedule;
        ImageView imgVersion;
    }

}
