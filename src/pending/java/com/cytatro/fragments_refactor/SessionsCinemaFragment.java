/*
 * Lists the movies showing at one cinema, one RecyclerView row per movie version. When the view is
 * created it reuses the movie list cached on the host activity's session, or fetches it through
 * CinemaSessionsManager behind a loading view. onDataSuccess saves the fetched list into that
 * session and builds the adapter, so later view rebuilds skip the request. prepareVersionList
 * flattens each movie into single-entry maps of a movie clone to one of its versions.
 */
package com.cytatro.fragments_refactor;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.cytatro.R;
import com.cytatro.activities_refactor.CinemaActivity;
import com.cytatro.activities_refactor.CinemaActivitySession;
import com.cytatro.adapters.CinemaSessionsRecyclerAdapter;
import com.cytatro.bases_refactor.BaseFragment;
import com.cytatro.beans.Cinema;
import com.cytatro.beans.Movie;
import com.cytatro.beans.Version;
import com.cytatro.services.manager.CinemaSessionsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SessionsCinemaFragment extends BaseFragment implements CinemaSessionsManager.SessionsManagerInterface {



    private View mView;
    private RecyclerView mSessionRecycler;

    private SessionsCinemaActions mActivitySession;

    public static SessionsCinemaFragment newInstance() {

        return new SessionsCinemaFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must implement SessionsCinemaActions; other methods here also cast it to
        // CinemaActivity.
        mActivitySession = (SessionsCinemaActions) getActivity();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.session_cinema_list, container, false);
        mSessionRecycler = (RecyclerView) mView.findViewById(R.id.list_general);
        mSessionRecycler.setHasFixedSize(true);
        mSessionRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Null means the list has not been fetched; an empty list counts as fetched and goes
        // straight to the adapter.
        if (mActivitySession.getSession().getSessionList() == null) {
            getSessionsForCinema();
        } else {
            setAdapter();
        }
    }

    private void getSessionsForCinema() {
        showLoadingView();
        Cinema mCinema = ((CinemaActivity) getActivity()).getSession().getCinema();
        // The result comes back through onDataSuccess or onError on this fragment.
        new CinemaSessionsManager(mContext, this, mCinema.getCinemaId()).executeAPIRequest();
    }

    private void setAdapter() {
        ArrayList<HashMap<Movie, Version>> versionList = prepareVersionList(mActivitySession.getSession().getSessionList());
        CinemaSessionsRecyclerAdapter mSessionAdapter =
                new CinemaSessionsRecyclerAdapter(((CinemaActivity)getActivity()), versionList,
                        mActivitySession.getSession().getCinema());
        mSessionRecycler.setAdapter(mSessionAdapter);
    }


    /**
     * A movie with versions A, B and C yields three entries whose clones have positions 0, 1 and
     * 2, with only position 0 marked first.
     */
    private ArrayList<HashMap<Movie, Version>> prepareVersionList(List<Movie> movies) {
        ArrayList<HashMap<Movie, Version>> versionList = new ArrayList<>();
        for (Movie m : movies) {
            int flag = 0;
            for (Version v : m.getVersions()) {
                HashMap<Movie, Version> version = new HashMap<>();
                try {
                    Movie movie = m.clone();
                    if (flag > 0) {
                        movie.setFirts(false);
                    } else {
                        movie.setFirts(true);
                    }
                    movie.setPosition(flag);
                    version.put(movie, v);
                    versionList.add(version);
                    // The counter advances only when cloning works, so after a failed clone the
                    // next version takes that position and, at zero, the first flag.
                    flag++;
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        }
        return versionList;
    }

    @Override
    public void onDataSuccess(List<Movie> sessions) {
        dismissLoadingView();
        // A reply arriving after the fragment is detached, or a null list, leaves only the loading
        // view closed.
        if (sessions != null && isAdded()) {
            ((SessionsCinemaActions) getActivity()).getSession().setSessionList(sessions);
            setAdapter();
        }
    }

    @Override
    public void onError(String err) {
        dismissLoadingView();
        // The error text is shown to the user unchanged.
        Toast.makeText(mContext, err, Toast.LENGTH_SHORT).show();
    }


    public interface SessionsCinemaActions {
        CinemaActivitySession getSession();

    }
}
