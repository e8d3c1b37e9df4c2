/*
 * Shows movie sessions starting soon, either at the cinema resolved as nearest or at the user's
 * favorite cinemas, using the time window stored in DataManager. NowManager and CinemasAllManager
 * run the requests and call back into onDataSuccess, onDataCinemasSuccess or onError. When no
 * cinema id is known yet, the near tab first fetches every cinema, keeps the first one after
 * sorting, and then asks for its sessions. The last list for each tab is cached so it can be shown
 * at once while a fresh request runs. A menu item opens NowSettingsFragment, and tapping a session
 * starts the ticket purchase screen.
 */
package com.cytatro.fragments_refactor;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.cytatro.DataManager;
import com.cytatro.FacebookTracker;
import com.cytatro.R;
import com.cytatro.activities.PurchaseSelectTicketsActivity;
import com.cytatro.adapters.NowAdapter;
import com.cytatro.bases_refactor.BaseFragment;
import com.cytatro.bases_refactor.CytatroApplication;
import com.cytatro.beans.Cinema;
import com.cytatro.beans.Now;
import com.cytatro.beans.Session;
import com.cytatro.beans.User;
import com.cytatro.fragments_refactor.dialogs.BaseDialogFragment;
import com.cytatro.fragments_refactor.dialogs.TutorialInitFragment;
import com.cytatro.services.manager.CinemasAllManager;
import com.cytatro.services.manager.LocationManager;
import com.cytatro.services.manager.NowManager;
import com.cytatro.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NowFragment extends BaseFragment
        implements NowManager.NowManagerInterface, NowAdapter.NowAdapterActions, CinemasAllManager.CinemaManagerInterface {
    RecyclerView mRecyclerView;
    TextView mNearTab;
    TextView mFavTab;
    TextView emptyNow;
    /**
     * Cinema used by the near tab; 0 means none has been resolved yet, so getNearestNow asks for
     * the cinema list instead of the sessions.
     */
    int cinemaId;
    /**
     * Lists from the most recent successful response for each tab, shown straight away when that
     * tab is reopened.
     */
    List<Now> mNowNears = new ArrayList<>(), mNowFavs = new ArrayList<>();
    /**
     * Lives on the fragment rather than on the view, so when the view is rebuilt (for example
     * after popping back from the settings screen) onCreateView reloads the tab last chosen.
     */
    boolean tabFavorites = false;
    /**
     * Held in a field so the settings button listener created inside showErrorLocation can dismiss
     * the same dialog.
     */
    AlertDialog alertDialog;

    public static NowFragment newInstance() {
        Bundle args = new Bundle();
        NowFragment fragment = new NowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        setTitleSection(getString(R.string.now));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.now_fragment, container, false);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.now_recyclerview);
        mNearTab = (TextView) view.findViewById(R.id.near_cinemas);
        mFavTab = (TextView) view.findViewById(R.id.cinemas_favs);
        emptyNow = (TextView) view.findViewById(R.id.empty_now);

        // The settings tutorial opens every time the view is built until DataManager records it as
        // shown; nothing here records that.
        if (!DataManager.getInstance(mContext).isTutorialTypeShown(BaseDialogFragment.TutorialTypes.NOW_SETTINGS)) {
            TutorialInitFragment.newInstance(BaseDialogFragment.TutorialTypes.NOW_SETTINGS).show(getFragmentManager(), null);
        }

        // The drawer tutorial is only marked as seen here and never displayed.
        if (!DataManager.getInstance(mContext).isTutorialTypeShown(BaseDialogFragment.TutorialTypes.DRAWER_NEW_NOW)) {
            DataManager.getInstance(mContext).setTutorialTypeShown(BaseDialogFragment.TutorialTypes.DRAWER_NEW_NOW);
        }

        // The favorites tab is made visible only for a signed-in user; otherwise it stays as the
        // layout defines it.
        if (User.getCurentUser() != null) {
            mFavTab.setVisibility(View.VISIBLE);
        }

        // With a location error no request is made at all, for either tab.
        if (!LocationManager.getInstance(mContext).hasLocationError()) {
            showLoadingView();
            if (tabFavorites) {
                getFavoritesNow();
            } else {
                getNearestNow();
            }
        } else {
            showErrorLocation();
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mFavTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFavoritesNow();
            }
        });

        mNearTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LocationManager.getInstance(mContext).hasLocationError()) {
                    getNearestNow();
                } else {
                    showErrorLocation();
                }
            }
        });
    }

    private void showErrorLocation() {
        alertDialog = Utils.getCustomAlertDialog(mContext, "", getString(R.string.error_cinema_nearest),
                getString(R.string.settings), getString(R.string.OK), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Starting an activity from a detached fragment throws, so the dialog
                        // stays open when the fragment is gone or the activity is hidden.
                        if (isAdded() && CytatroApplication.isActivityVisible()) {
                            startActivity(new Intent(Settings.ACTION_SETTINGS));
                            if (alertDialog != null)
                                alertDialog.dismiss();
                        }
                    }
                });
        alertDialog.show();
    }

    private void getNearestNow() {
        mFavTab.setTextColor(ContextCompat.getColor(mContext, R.color.white_transparent));
        mNearTab.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        tabFavorites = false;
        // Example: on a first visit cinemaId is 0, so the cinema list is requested;
        // onDataCinemasSuccess then sets the id and calls back here, and this branch runs.
        if (cinemaId != 0) {
            // Cached sessions are shown while the request runs; onDataSuccess replaces them.
            setAdapter(mNowNears);
            new NowManager(mContext, cinemaId, this, DataManager.getInstance(mContext).getNowTime()).executeAPIRequest();
        } else {
            new CinemasAllManager(mContext, this).executeAPIRequest();
        }
    }

    private void getFavoritesNow() {
        mNearTab.setTextColor(ContextCompat.getColor(mContext, R.color.white_transparent));
        mFavTab.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        tabFavorites = true;
        // With no favorite cinemas no request is made, and the empty message is set directly
        // instead of through setAdapter.
        if (!Cinema.getCinemaFavorites().isEmpty()) {
            setAdapter(mNowFavs);
            // Cinema id 0 asks for favorite-cinema sessions; the isFav flag of the response routes
            // the result into mNowFavs.
            new NowManager(mContext, 0, this, DataManager.getInstance(mContext).getNowTime()).executeAPIRequest();
        } else {
            dismissLoadingView();
            emptyNow.setVisibility(View.VISIBLE);
            emptyNow.setText(getString(R.string.no_fav_now));
        }
    }

    private void setAdapter(List<Now> moviesNow) {
        // Example: with a stored now time of 90 the no_now format string receives 90 as its
        // argument.
        if (moviesNow == null || moviesNow.isEmpty()) {
            mRecyclerView.setAdapter(null);
            emptyNow.setVisibility(View.VISIBLE);
            emptyNow.setText(String.format(getResources().getString(R.string.no_now), DataManager.getInstance(mContext).getNowTime()));
        } else {
            emptyNow.setVisibility(View.GONE);
            // A new layout manager and adapter are built on every call, so the list is replaced
            // rather than updated in place.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(linearLayoutManager);
            NowAdapter mMoviesNowAdapter = new NowAdapter(moviesNow, mContext, this);
            mRecyclerView.setAdapter(mMoviesNowAdapter);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        cleanActionBarIcons();
        // Shows the settings item that onOptionsItemSelected handles.
        menu.setGroupVisible(R.id.group_settings, true);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onError(String err) {
        dismissLoadingView();
        Toast.makeText(mContext, err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.settings_item) {
            // Replacing with a back stack entry tears down this view; popping back rebuilds it, so
            // onCreateView runs again and reloads with the newly saved time.
            getFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.fast_push_bottom_in, 0, 0, R.anim.fast_push_bottom_out)
                    .replace(R.id.container, NowSettingsFragment.newInstance())
                    .addToBackStack("")
                    .commit();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDataSuccess(List<Now> movies, boolean isFav) {
        // Responses may arrive after the fragment is detached, when getString and the views can no
        // longer be used, so they are ignored.
        if (isAdded()) {
            if (isFav) {
                mNowFavs = movies;
            } else {
                mNowNears = movies;
            }
            dismissLoadingView();
            // The list that just arrived is rendered, not the cached list of the current tab.
            setAdapter(movies);
        }
    }

    @Override
    public void onSessionSelect(Now movieNow) {
        // Checkout tracking is logged before the purchase screen opens.
        FacebookTracker.trackInitCheckout();
        Intent i = new Intent(mContext, PurchaseSelectTicketsActivity.class);
        // Only the id and datetime of the Now item are copied into the Session, which is flagged
        // as coming from this screen.
        Session session = new Session();
        session.setId(movieNow.getId());
        session.setDatetime(movieNow.getDatetime());
        session.setFromNow(true);
        // The extra keys are string literals and must match wherever the purchase screen reads
        // them.
        i.putExtra("sessions", session);
        i.putExtra("movie", movieNow.getMovie());
        i.putExtra("cinema_id", movieNow.getCinema());
        mContext.startActivity(i);
    }

    @Override
    public void onDataCinemasSuccess(List<Cinema> cinemaList) {
        if (isAdded()) {
            if (cinemaList != null && !cinemaList.isEmpty()) {
                this.cinemaId = 0;
                // Sorting uses the natural ordering of Cinema, and the first element after sorting
                // is taken as the nearest.
                Collections.sort(cinemaList);
                if (!cinemaList.isEmpty()) {
                    // getCinemaId is narrowed to int here.
                    this.cinemaId = (int) cinemaList.get(0).getCinemaId();
                    Log.i("Nearest Cinema: ", String.valueOf(cinemaId) + " " + cinemaList.get(0).getName());
                }

                // On the favorites tab the id is only stored, to be used the next time the near
                // tab is opened.
                if (!tabFavorites && this.cinemaId != 0) {
                    getNearestNow();
                }
            } else {
                // A null or empty cinema list ends loading without a request and without an empty
                // message.
                dismissLoadingView();
            }
        }
    }
}
