/*
 * Shows one movie's sessions at a cinema in a parallax list, with a header filled by the host
 * activity and a horizontal strip of upcoming days. onCreateView builds the list and header, then
 * setAdapter reads the activity's session, creates the session adapter and derives the day strip
 * from its versions. Tapping a day stores it in daySelected, redraws the strip to highlight it,
 * and hands the adapter cloned versions holding only sessions on or after that day. daySelected is
 * a field, so when the view is rebuilt the chosen day's filter is applied again.
 */
package com.cytatro.fragments_refactor;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.cytatro.R;
import com.cytatro.activities_refactor.MovieForCinemaActivity;
import com.cytatro.activities_refactor.MovieForCinemaActivitySession;
import com.cytatro.adapters.sessionsAdapters.MovieSessionsForCinemaAdapter;
import com.cytatro.bases_refactor.BaseFragment;
import com.cytatro.beans.Session;
import com.cytatro.beans.Version;
import com.cytatro.util.SessionsHelper;
import com.cytatro.util.Utils;
import com.cytatro.views.HorizontalScheduleItemView;
import com.nirhart.parallaxscroll.views.ParallaxListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class SessionForMovieByCinemaFragment extends BaseFragment {

    // ---------- Static
    public static final String TAG_NUMBER_DAY = "day";
    /**
     * Keys of each day map built by SessionsHelper.prepareListNextDays; setAdapterNextDays reads
     * the same keys as the literals "day" and "name".
     */
    public static final String TAG_NAME_DAY = "name";


    //---------- Layout
    private LinearLayout listNexDays;
    private ParallaxListView mListView;

    //-------------- Variables
    private View mView;
    /**
     * Empty means no day chosen yet; otherwise it is one of the day maps, and the strip highlights
     * the entry equal to it.
     */
    private HashMap<String, String> daySelected = new HashMap<>();
    private List<HashMap<String, String>> nextDays = new ArrayList<>();

    //--------------- Interface
    private MovieForCinemaActivity mActivitySession;

    //-------------- Adapters
    private MovieSessionsForCinemaAdapter cinemaSessionListAdapter;

    public static SessionForMovieByCinemaFragment newInstance() {

        return new SessionForMovieByCinemaFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host is cast straight to MovieForCinemaActivity, so any other host activity throws
        // ClassCastException here.
        mActivitySession = (MovieForCinemaActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.movie_sessions_fragment, container, false);

        listNexDays = (LinearLayout) mView.findViewById(R.id.list_next_days);
        mListView = ((ParallaxListView) mView.findViewById(R.id.cinemas_whit_sessions));

        // Inflated with no parent, then wrapped in a LinearLayout that carries
        // AbsListView.LayoutParams, the layout params type used by list rows, before being added
        // as the parallax header.
        View child = inflater.inflate(R.layout.header_movie_detail, null);
        LinearLayout item = new LinearLayout(mContext);
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        item.setLayoutParams(layoutParams);
        item.addView(child);
        mListView.addParallaxedHeaderView(item);
        // The activity fills the inner header view, not the wrapper.
        mActivitySession.setUpViewMovieHeader(child);
        // Must run after mListView is assigned, because setAdapter attaches the adapter to it.
        setAdapter();
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mView.findViewById(R.id.play_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivitySession.openYouTubeActivity();
            }
        });
    }

    private void setAdapter() {
        // With no session, no adapter is set and the day strip stays empty.
        if (mActivitySession.getSession() != null) {
            List<Version> list = mActivitySession.getSession().getVersionList();
            cinemaSessionListAdapter = new MovieSessionsForCinemaAdapter(mContext, mActivitySession.getSession());
            mListView.setAdapter(cinemaSessionListAdapter);
            nextDays = SessionsHelper.prepareListNextDays(list);
            // On first build the first day is selected without filtering, so every session is
            // shown; on a rebuilt view an earlier choice is kept and filtered again.
            if (!nextDays.isEmpty() && daySelected.isEmpty()) {
                daySelected = nextDays.get(0);
            } else if (!daySelected.isEmpty()) {
                filterMovieSessions(daySelected.get(TAG_NUMBER_DAY));
            }
            setAdapterNextDays(nextDays);
        }
    }


    public void setAdapterNextDays(List<HashMap<String, String>> list) {
        listNexDays.removeAllViews();

        for (int i = 0; i < list.size(); i++) {
            final String number_day = list.get(i).get("day");
            // equals compares map contents, so a saved day still matches its freshly rebuilt entry
            // in the new list.
            View vv = HorizontalScheduleItemView.getNextDayItemView(mContext, number_day, list.get(i).get("name"), list.get(i).equals(daySelected));
            listNexDays.addView(vv);
            final int finalI = i;
            final List<HashMap<String, String>> days = list;

            vv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoadingView();
                    daySelected = days.get(finalI);
                    // Redraws from nextDays rather than the captured list, so the highlight moves
                    // to the tapped day.
                    setAdapterNextDays(nextDays);
                    filterMovieSessions(number_day);
                }
            });
        }
    }


    private void filterMovieSessions(String filterDay) {
        // Sessions whose parsed day compares equal to or after this date are kept; picking the
        // third day drops sessions of the first two days.
        Date date1 = Utils.stringToDate2(filterDay);
        List<Version> sessionsToFiltered = mActivitySession.getSession().getVersionList();
        // Filtered session lists are set on clones, not on the versions held by the activity's
        // session, so a later day choice can still reach every session.
        List<Version> cloneCinemaList = new ArrayList<>(sessionsToFiltered.size());
        for (Version item : sessionsToFiltered) {
            try {
                cloneCinemaList.add(item.clone());
            } catch (CloneNotSupportedException e) {
                // A version whose clone fails is left out of the filtered list.
                e.printStackTrace();
            }
        }

        for (Version v : cloneCinemaList) {
            List<Session> newSessions;
            // Versions with no session list are passed to the adapter as they are.
            if (v.getSessions() != null) {
                newSessions = new ArrayList<>();
                for (Session s : v.getSessions()) {
                    Date date2 = Utils.stringToDate2(s.getDayMonth());
                    if (date2.compareTo(date1) >= 0) {
                        newSessions.add(s);
                    }
                }
                v.setSessions(newSessions);
            }
        }

        cinemaSessionListAdapter.setElements(cloneCinemaList);
        // Closes the loading view opened by the day click.
        dismissLoadingView();
    }


    public interface SessionForMovieActions {
        void setUpViewMovieHeader(View v);

        MovieForCinemaActivitySession getSession();

    }
}
