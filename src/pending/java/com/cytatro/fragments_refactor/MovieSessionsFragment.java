/*
 * Shows, inside a movie detail screen, the cinemas with sessions for the current movie version.
 * Depending on the "favs" argument it shows all cinemas or only favourite ones. Session data lives
 * in the MovieDetailActivitySessions object that the host activity supplies and shares, and
 * MovieSessionsManager requests fill it, with results arriving in onDataSuccess or onError.
 * onDataSuccess stores the cinemas there and rebuilds the list through setAdapter, which also
 * builds the horizontal row of days. Tapping a day re-filters copies of the cinemas on a
 * background task, while the filter panel is an added fragment that calls back through
 * FilterInterface and BlurrInterface and keeps its open flag in the shared session object.
 */
package com.cytatro.fragments_refactor;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cytatro.AnalyticsManager;
import com.cytatro.R;
import com.cytatro.activities_refactor.MovieDetailActivity;
import com.cytatro.activities_refactor.MovieDetailActivitySessions;
import com.cytatro.adapters.MovieCinemasListAdapter;
import com.cytatro.bases_refactor.BaseFragment;
import com.cytatro.beans.Cinema;
import com.cytatro.beans.MovieFav;
import com.cytatro.beans.Session;
import com.cytatro.beans.User;
import com.cytatro.beans.Version;
import com.cytatro.fragments_refactor.filters.FiltersMovieSessionsFragment;
import com.cytatro.interfaces.BlurrInterface;
import com.cytatro.interfaces.FilterInterface;
import com.cytatro.services.manager.MovieSessionsManager;
import com.cytatro.util.SessionsHelper;
import com.cytatro.util.Utils;
import com.cytatro.views.HorizontalScheduleItemView;
import com.nirhart.parallaxscroll.views.ParallaxListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MovieSessionsFragment extends BaseFragment implements MovieSessionsManager.MovieSessionsManagerInterface, FilterInterface, BlurrInterface {

    /**
     * Callbacks the host activity must provide. onCreate casts the activity to this type and also
     * to MovieDetailActivity, so the host has to be both.
     */
    public interface MovieSessionsFragmentActions {
        MovieDetailActivitySessions getSession();
        void updatedCinemaSessionsList(boolean refresh);
        void setUpViewMovieHeader(View header);
        void showBlurryBackground();
        void hideBlurryBackground();
        void openYouTubeActivity();
    }

    /**
     * Keys of each day map built by SessionsHelper.prepareNextDays: the value under TAG_NUMBER_DAY
     * is the date string passed to filterCinemaSessions, and the value under TAG_NAME_DAY is the
     * label drawn in the day row.
     */
    public static final String TAG_NUMBER_DAY = "day";
    public static final String TAG_NAME_DAY = "name";

    private MovieSessionsFragmentActions mActivity;
    MovieCinemasListAdapter cla;
    /**
     * Rebuilt in setAdapter from whichever cinema list is shown, so it always matches the current
     * data.
     */
    public List<HashMap<String, String>> nextDays = new ArrayList<>();
    private MovieDetailActivity mActivityContext;
    private ParallaxListView listCinemas;
    private LinearLayout listNexDays;
    /**
     * Highlighted day, empty until setNextDayView picks one. It is kept across setAdapter calls,
     * so a reload keeps the same day selected while that day is still offered.
     */
    private HashMap<String, String> daySelected = new HashMap<>();
    public List<Version> versionsFilters;
    /**
     * True only for requests started by filterAction; onDataSuccess then asks the activity to
     * update its own list as well.
     */
    private boolean refresh = false;
    private MovieDetailActivitySessions mSession;
    private View mView;
    private boolean favoritesSection;
    private Handler handler;
    private Runnable myRunnable;

    /**
     * onCreate reads the flag back with getArguments(), so the fragment relies on being created
     * through this factory.
     */
    public static MovieSessionsFragment newInstance(boolean favsection) {
        MovieSessionsFragment fragment = new MovieSessionsFragment();
        Bundle b = new Bundle();
        b.putBoolean("favs", favsection);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        mActivity = (MovieSessionsFragmentActions) getActivity();
        mActivityContext = (MovieDetailActivity) getActivity();
        favoritesSection = getArguments().getBoolean("favs");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.movie_sessions_fragment, container, false);

        // The same object the activity holds, so cinemas stored in it here are visible to the
        // activity and survive this view being rebuilt.
        mSession = mActivity.getSession();

        versionsFilters = mSession.getMovieVersionsByAreaFiltered();

        listNexDays = (LinearLayout) mView.findViewById(R.id.list_next_days);
        listCinemas = (ParallaxListView) mView.findViewById(R.id.cinemas_whit_sessions);

        // The header is inflated without a parent and wrapped in a LinearLayout carrying
        // AbsListView layout params, the form the parallax list takes as its header. The activity
        // then fills the inner header view.
        View child = inflater.inflate(R.layout.header_movie_detail, null);
        LinearLayout item = new LinearLayout(mContext);
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.MATCH_PARENT);
        item.setLayoutParams(layoutParams);
        item.addView(child);
        listCinemas.addParallaxedHeaderView(item);
        mActivity.setUpViewMovieHeader(child);

        handler = new Handler();
        // A request is made only when a version is chosen and the list for this mode is still
        // empty; otherwise the cinemas already held in the session are shown again without a
        // network call.
        if(mSession.getCurrentVersion() != null){
            if(favoritesSection && mSession.getCinemasFav().isEmpty()){
                getSessionForMovie(mSession.getCurrentVersion().getVersionId());
            } else if(!favoritesSection && mSession.getCinemasWithSessions().isEmpty()) {
                getSessionForMovie(mSession.getCurrentVersion().getVersionId());
            } else {
                setAdapter();
            }
        } else {
            setAdapter();
        }
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The play button is looked up in the fragment view, and the activity opens the trailer
        // screen.
        mView.findViewById(R.id.play_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.openYouTubeActivity();
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is cleared before inflating so share_menu items are not added twice. The
        // favourite icon is set full or empty from MovieFav.isFavorite; each step is null-checked,
        // so without a movie the icon keeps its default.
        menu.clear();
        inflater.inflate(R.menu.share_menu, menu);
        if (getActivity() != null && ((MovieSessionsFragmentActions)getActivity()).getSession() != null &&
                ((MovieSessionsFragmentActions)getActivity()).getSession().getMovie() != null) {
            if (MovieFav.isFavorite(((MovieSessionsFragmentActions)getActivity()).getSession().getMovie().getMovieId())) {
                menu.findItem(R.id.movie_favorite).setIcon(R.drawable.fav_item_full);
            } else {
                menu.findItem(R.id.movie_favorite).setIcon(R.drawable.fav_item);
            }
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The filter item toggles the panel: when it is open it is closed through onBackPressed.
        // The analytics event is sent only when there is more than one version, but the panel
        // opens either way.
        if (item.getItemId() == R.id.filter) {
            if ( mSession.isFilterViewIsOpen() ) {
                onBackPressed();
            } else {
                if(versionsFilters != null && versionsFilters.size() > 1){
                    AnalyticsManager.getIntance(mContext).openFilterMovieTracker();
                }
                showFilters();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    //**************************************//
    // API service call
    //**************************************//

    public void getSessionForMovie(long sessionId) {
        // Callers pass the current version id. Clearing refresh means this response will not make
        // onDataSuccess notify the activity.
        refresh = false;
        showLoadingView();
        if (mSession.getCurrentVersion() != null) {
            if (favoritesSection) {
                // A logged-in user is looked up by user_id. Otherwise the ids of locally stored
                // favourite cinemas are sent, sorted as strings, so ids 12 and 3 are ordered "12",
                // "3".
                if (User.getCurentUser() != null) {
                    Map<String, String> params = new HashMap<>();
                    params.put("user_id", User.getCurentUser().getUserId());
                    new MovieSessionsManager(mContext, this, sessionId, params).executeAPIRequest();
                } else {
                    List<Cinema> cinemasFavorites = Cinema.getCinemaFavorites();
                    if (!cinemasFavorites.isEmpty()) {
                        ArrayList<String> cinemasId = new ArrayList<>();
                        for (Cinema cinema : cinemasFavorites) {
                            cinemasId.add(String.valueOf(cinema.getCinemaId()));
                        }
                        Collections.sort(cinemasId);
                        Map<String, String> params = new HashMap<>();
                        params.put("cinema_ids", Utils.getStringFromList(cinemasId));
                        new MovieSessionsManager(mContext, this, sessionId, params, true).executeAPIRequest();
                    } else {
                        // No favourite cinemas means there is nothing to ask for, so the message
                        // is shown and no request is made.
                        showMessagesNoFav();
                    }
                }
            } else {
                new MovieSessionsManager(mContext, this, sessionId).executeAPIRequest();
            }
        }
    }

    public void setAdapter(){

        ((TextView)mView.findViewById(R.id.txt_version_name)).setText(mSession.getCurrentVersion() != null ?
                mSession.getCurrentVersion().getCompleteVersionLabel() : mSession.getMovie().getLabel());

        mView.findViewById(R.id.no_fav_linear).setVisibility(View.GONE);

        if (favoritesSection) {
            if (mSession.getCinemasFav() != null && !mSession.getCinemasFav().isEmpty()) {
                hideNoSessionsMessages();
                cla = new MovieCinemasListAdapter(mActivityContext, mSession.getCinemasFav(), this, true);
                listCinemas.setAdapter(cla);
                nextDays = SessionsHelper.prepareNextDays(mSession.getCinemasFav());
                setNextDayView();
            } else if (Cinema.getCinemaFavorites() == null || !Cinema.getCinemaFavorites().isEmpty()) {
                showMessagesNoSessionsFavs();
            } else {
                showMessagesNoFav();
            }
        } else {
            if (mSession.getCinemasWithSessions() != null && !mSession.getCinemasWithSessions().isEmpty()) {
                hideNoSessionsMessages();
                cla = new MovieCinemasListAdapter(mActivityContext, mSession.getCinemasWithSessions(), this, false);
                listCinemas.setAdapter(cla);
                nextDays = SessionsHelper.prepareNextDays(mSession.getCinemasWithSessions());
                setNextDayView();
            } else {
                showMessagesNoSessions();
            }
        }

        // The filter panel opens automatically only once per session object. The flag is cleared
        // even when the panel is not shown because there is at most one version.
        if(!mSession.isFilterViewIsOpen() && mSession.isFirstTimeOpenFilter()){
            mSession.setFirstTimeOpenFilter(false);
            if(versionsFilters != null && versionsFilters.size() > 1) {
                showFilters();
            }
        }
    }

    /**
     * The three message helpers share the no_fav_linear container, hide the cinema list and differ
     * only in the texts they set; hideNoSessionsMessages reverses the visibility.
     */
    private void showMessagesNoFav() {
        listCinemas.setVisibility(View.GONE);
        mView.findViewById(R.id.no_fav_linear).setVisibility(View.VISIBLE);
        ((TextView) mView.findViewById(R.id.title_message)).setText(R.string.no_cinema_fav_title);
        ((TextView) mView.findViewById(R.id.content_message)).setText(R.string.no_cinema_fav);
    }

    private void showMessagesNoSessions() {
        listCinemas.setVisibility(View.GONE);
        mView.findViewById(R.id.no_fav_linear).setVisibility(View.VISIBLE);
        ((TextView) mView.findViewById(R.id.title_message)).setText(R.string.no_cinema_sessions_title);
        ((TextView) mView.findViewById(R.id.content_message)).setText(R.string.no_cinema_sessions_content);
    }

    private void showMessagesNoSessionsFavs() {
        listCinemas.setVisibility(View.GONE);
        mView.findViewById(R.id.no_fav_linear).setVisibility(View.VISIBLE);
        ((TextView) mView.findViewById(R.id.title_message)).setText("");
        ((TextView) mView.findViewById(R.id.content_message)).setText(R.string.no_sessions_favs);
    }

    private void hideNoSessionsMessages() {
        listCinemas.setVisibility(View.VISIBLE);
        mView.findViewById(R.id.no_fav_linear).setVisibility(View.GONE);
    }

    //**************************************//
    // Setup UI
    //**************************************//

    private void setNextDayView(){
        // The first build selects the first day; later builds keep the earlier choice.
        if (!nextDays.isEmpty() && daySelected.isEmpty()) {
            daySelected = nextDays.get(0);
        }
        setAdapterNextDays(nextDays);
        // When a later day is still selected after a reload, the list is filtered again so it
        // matches the highlighted day. The first day needs no filter. For days 10, 11 and 12 with
        // 11 selected, sessions from day 11 onward are kept.
        if (nextDays.contains(daySelected) && !daySelected.equals(nextDays.get(0))) {
            filterCinemaSessions(daySelected.get(TAG_NUMBER_DAY));
        }
    }

    public void setAdapterNextDays(final List<HashMap<String, String>> days) {
        // All day views are removed and recreated on each call, and only the one equal to
        // daySelected is drawn as selected. A click updates the selection, redraws the row and
        // filters the cinemas.
        listNexDays.removeAllViews();
        for (int i = 0; i < days.size(); i++) {
            final String number_day = days.get(i).get(TAG_NUMBER_DAY);
            View vv = HorizontalScheduleItemView.getNextDayItemView(mContext, number_day, days.get(i).get(TAG_NAME_DAY), days.get(i).equals(daySelected));
            listNexDays.addView(vv);
            // A final copy of the loop index, so each listener keeps its own day.
            final int index = i;
            vv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    daySelected = days.get(index);
                    setAdapterNextDays(nextDays);
                    filterCinemaSessions(number_day);
                }
            });
        }
    }

    private void filterCinemaSessions(final String filterDay) {
        new AsyncTask<Void, Void, List<Cinema>>() {
            protected void onPreExecute() {
                super.onPreExecute();
                // Runs on the UI thread before the background work, so the loading view covers the
                // list while filtering.
                showLoadingView();
            }

            @Override
            protected List<Cinema> doInBackground(Void... params) {
                Date date1 = Utils.stringToDate2(filterDay);
                List<Cinema> sessionsToFiltered;
                if (favoritesSection) {
                    sessionsToFiltered = mSession.getCinemasFav();
                } else {
                    sessionsToFiltered = mSession.getCinemasWithSessions();
                }

                // Filtered session lists are assigned to the results of Cinema.clone, not to the
                // cinemas held in mSession. A cinema whose clone throws is left out of the result.
                List<Cinema> cloneCinemaList = new ArrayList<>(sessionsToFiltered.size());
                for(Cinema item: sessionsToFiltered){
                    try {
                        cloneCinemaList.add(item.clone());
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                }

                for (Cinema c : cloneCinemaList) {
                    if (c.sessions != null) {
                        List<Session> newSessions = new ArrayList<>();
                        for (Session s : c.sessions) {
                            Date date2 = Utils.stringToDate2(s.getDayMonth());
                            // Keeps sessions on or after the selected day, so picking the first
                            // day keeps every session with a date from that day on.
                            if (date2.compareTo(date1) >= 0) {
                                newSessions.add(s);
                            }
                        }
                        c.sessions = newSessions;
                    }
                }
                return cloneCinemaList;
            }

            @Override
            protected void onPostExecute(List<Cinema> cinemas) {
                super.onPostExecute(cinemas);
                // cla exists here because days, and so this filter, only appear after setAdapter
                // has built the adapter.
                if (cinemas != null) {
                    cla.setElements(cinemas);
                    dismissLoadingView();
                }
            }
        }.execute();
    }

    //**************************************//
    // Handle Responses and Events
    //**************************************//

    public void updateCinemasInSession(Cinema cinema) {
        // Hands a changed cinema to the shared session object.
        mSession.updateCinemaChanged(cinema);
    }

    public void updateFragmentAdapter() {
        // Asks the activity to refresh its cinema list, always passing true.
        mActivity.updatedCinemaSessionsList(true);
    }

    //**************************************//
    // Filters
    //**************************************//

    private void showFilters() {
        // The filter fragment is added over R.id.container_filter with slide-in and slide-out
        // animations. It goes on the back stack so Back removes it, and commitAllowingStateLoss
        // lets it commit even after the state is saved.
        if (versionsFilters != null) {
            FiltersMovieSessionsFragment filtersFragment = new FiltersMovieSessionsFragment();
            filtersFragment.mBlurInterface = this;
            filtersFragment.mFilterInterface = this;
            filtersFragment.currentVersion = mSession.getCurrentVersion();
            if (getFragmentManager() != null) {
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.fast_push_bottom_in, 0, 0, R.anim.fast_push_bottom_out).add(R.id.container_filter, filtersFragment);
                transaction.addToBackStack(null).commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void showBlurryBackground() {
        // The open flag lives in the session, so onOptionsItemSelected, setAdapter and onPause see
        // it.
        mSession.setFilterViewIsOpen(true);
        mActivity.showBlurryBackground();
    }

    @Override
    public void hideBlurryBackground() {
        mSession.setFilterViewIsOpen(false);
        mActivity.hideBlurryBackground();
    }

    @Override
    public void changeView(Object filter) {
        // Only a Version filter is handled. The label changes at once, while new data comes
        // through filterAction.
        if(filter instanceof  Version){
            mSession.setCurrentVersion((Version) filter);
            ((TextView)mView.findViewById(R.id.txt_version_name)).setText(((Version)filter).getCompleteVersionLabel());
        }
    }

    @Override
    public void setFilterStatus(boolean status) {
        mSession.setFilterViewIsOpen(status);
    }

    //When filter is activated
    @Override
    public void filterAction(Object filter) {
        // The filter is unboxed as a version id, so it must be a Long. refresh is set so that
        // onDataSuccess also notifies the activity.
        showLoadingView();
        refresh = true;
        if (User.getCurentUser() != null) {
            Map<String, String> params = new HashMap<>();
            params.put("user_id", User.getCurentUser().getUserId());
            new MovieSessionsManager(mContext, this, (long) filter, params).executeAPIRequest();
        }
        new MovieSessionsManager(mContext, this, (long) filter).executeAPIRequest();
    }

    @Override
    public void onDataSuccess(List<Cinema> cinemas, boolean favs) {
        dismissLoadingView();
        // The flag from the manager chooses which of the two session lists receives the cinemas.
        if (favs) {
            mSession.setCinemasFav(cinemas);
        }else{
            mSession.setCinemasWithSessions(cinemas);
        }
        // setAdapter touches views, so it runs only while the fragment is attached.
        if(isAdded()){
            setAdapter();
        }
        if (refresh) {
            mActivity.updatedCinemaSessionsList(refresh);
        }
    }

    @Override
    public void onError(String err) {
        dismissLoadingView();
        Toast.makeText(mContext, err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPause() {
        super.onPause();
        // An open filter panel is marked closed and the blur removed when the screen pauses.
        if(mSession.isFilterViewIsOpen()){
            hideBlurryBackground();
        }
        handler.removeCallbacksAndMessages(myRunnable);
    }
}
