/*
 * Shows one movie's detail as a ViewPager built by MoviePagerContentAdapter from the session's
 * movie. The cinemas, favourites and synopsis radio buttons move it to pages 0, 1 and 2.
 * onCreateView casts the host activity to BaseMovieFragmentActions and finds the views;
 * onViewCreated then builds the adapter, picks the start page and adds the listeners. The
 * session's refresh flag controls when a settled MovieSessionsFragment page rebuilds its adapter,
 * and the flag is cleared after each use. The BlurrInterface methods fade a dark overlay in and
 * out through a shared Handler that holds the delayed hide.
 */
package com.cytatro.fragments_refactor;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.cytatro.AnalyticsManager;
import com.cytatro.R;
import com.cytatro.activities_refactor.MovieDetailActivitySessions;
import com.cytatro.adapters.MoviePagerContentAdapter;
import com.cytatro.bases_refactor.BaseFragment;
import com.cytatro.beans.Movie;
import com.cytatro.interfaces.BlurrInterface;
import com.cytatro.util.GlideUtils;
import com.cytatro.util.Utils;

public class BaseMovieFragment extends BaseFragment implements BlurrInterface {
    public FrameLayout mBackgroundContainer;
    private BaseMovieFragmentActions mListener;
    private View mView;
    private MoviePagerContentAdapter moviePagerContentAdapter;
    private ViewPager mViewPagerContent;
    public ImageView mOverlay;
    private final Handler mHideHandler = new Handler();


    public BaseMovieFragment() {
    }

    public static BaseMovieFragment newInstance() {
        Bundle args = new Bundle();
        BaseMovieFragment fragment = new BaseMovieFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.movie_pager_fragment, container, false);
        // Throws ClassCastException here if the activity does not implement
        // BaseMovieFragmentActions. Everything later that reads the session depends on this cast.
        mListener = (BaseMovieFragmentActions) getActivity();
        mBackgroundContainer = (FrameLayout) mView.findViewById(R.id.overlays_container);
        mOverlay = (ImageView) mView.findViewById(R.id.overlay);

        mViewPagerContent = (ViewPager) mView.findViewById(R.id.view_pager);


        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Needs mListener from onCreateView, because the adapter is built from the session's
        // movie.
        setAdapterViewPager();
        // When the session came from a widget, the pager opens on page 1 (favourites); otherwise
        // it stays on ViewPager's default page 0.
        if (mListener.getSession().isFromWidget()) mViewPagerContent.setCurrentItem(1);
        mView.findViewById(R.id.button_favs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsManager.getIntance(mContext).openFavoritesForMovieTracker();
                mViewPagerContent.setCurrentItem(1);
            }
        });
        mView.findViewById(R.id.button_sinonpis).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsManager.getIntance(mContext).openSynopsisTracker();
                mViewPagerContent.setCurrentItem(2);
            }
        });

        mView.findViewById(R.id.button_cinemas).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsManager.getIntance(mContext).openSessionsMovieTracker();
                mViewPagerContent.setCurrentItem(0);
            }
        });

        mViewPagerContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                changeStatusBar(position);
                // When a page sits fully in place (offset exactly 0), a MovieSessionsFragment is
                // re-adapted only if the session's refresh flag is set. The flag is cleared at
                // once, so each time it is raised gives one refresh: with the flag set, the first
                // settle on the sessions page refreshes it and later settles do nothing.
                if (positionOffset == 0) {
                    Fragment fragment = moviePagerContentAdapter.getFragment(position);
                    if (fragment != null && fragment instanceof MovieSessionsFragment
                            && mListener.getSession().isRefreshPager()) {
                        ((MovieSessionsFragment) fragment).setAdapter();
                        mListener.getSession().setRefreshPager(false);
                    }
                }
            }
            @Override
            public void onPageSelected(int position) {
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Checks the button for pages 0–2; other positions change nothing.
     */
    private void changeStatusBar(int position) {
        switch (position) {
            case 0:
                ((RadioButton) mView.findViewById(R.id.button_cinemas)).setChecked(true);
                break;
            case 1:
                ((RadioButton) mView.findViewById(R.id.button_favs)).setChecked(true);
                break;
            case 2:
                ((RadioButton) mView.findViewById(R.id.button_sinonpis)).setChecked(true);
                break;
        }
    }

    private void setAdapterViewPager() {
        moviePagerContentAdapter = new MoviePagerContentAdapter(getFragmentManager(),mListener.getSession().getMovie());
        mViewPagerContent.setAdapter(moviePagerContentAdapter);
    }

    /**
     * May be called before onCreateView set mListener, so it tries the activity first. Without a
     * matching activity the header is left as it is.
     */
    public void setUpViewMovieHeader(View view) {
        if (mListener == null && getActivity() instanceof BaseMovieFragmentActions) {
            mListener =(BaseMovieFragmentActions) getActivity();
        }
        setupMoviesHeader(view);
    }

    private void setupMoviesHeader(View view) {
        if (mListener == null) return;
        Movie mMovie = mListener.getSession().getMovie();
        Utils.setupRating(view, mMovie.getScore());
        // Loads the movie's cover into movie_background inside the passed header view, after the
        // rating is set from the score.
        new GlideUtils(mContext).loadImage(mMovie.getCover(), (ImageView) view.findViewById(R.id.movie_background));
    }

    /**
     * ########################################################
     * implements BlurrInterface
     * ########################################################
     */

    @Override
    public void showBlurryBackground() {
        // Cancels a pending hide so that the container stays visible when a show quickly follows a
        // hide.
        mHideHandler.removeCallbacksAndMessages(null);
        mOverlay.setBackgroundResource(R.color.black_transparent_dark);
        AlphaAnimation alphaAnim = new AlphaAnimation(0.0f, 1.0f);
        alphaAnim.setDuration(200);
        alphaAnim.setFillAfter(true);
        // The fade-in starts after 200 ms and lasts 200 ms, so the overlay is fully shown at about
        // 400 ms. fillAfter keeps it at alpha 1.
        alphaAnim.setStartOffset(200);
        mBackgroundContainer.startAnimation(alphaAnim);
        mBackgroundContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBlurryBackground() {
        AlphaAnimation alphaAnim = new AlphaAnimation(1.0f, 0.0f);
        alphaAnim.setDuration(300);
        alphaAnim.setFillAfter(true);
        mBackgroundContainer.startAnimation(alphaAnim);
        // Hides the container 300 ms after the call, the moment the 300 ms fade-out ends.
        mHideHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mBackgroundContainer.setVisibility(View.INVISIBLE);
            }
        }, 300);
    }

    /**
     * ########################################################
     * Interface: Acciones con la actividad
     * ########################################################
     */
    public interface BaseMovieFragmentActions {
        /**
         * Gives the session that holds the movie, the widget origin and the pager refresh flag.
         */
        MovieDetailActivitySessions getSession();
    }

}
