/*
 * Shows one movie within a chosen cinema as a ViewPager built by MoviePagerContentAdapter from the
 * session's movie. The cinemas and synopsis radio buttons move it to pages 0 and 1, and the
 * favourites button is hidden. onCreateView casts the host activity to
 * BaseMovieForCinemaFragmentActions and finds the views; onViewCreated, which runs after it,
 * builds the adapter and adds the listeners, since both need the listener and the pager set first.
 * Each time the pager settles on a MovieSessionsFragment page, that fragment is told to set its
 * adapter. The BlurrInterface methods fade a dark overlay in and out through a shared Handler that
 * holds the delayed hide.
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
import com.cytatro.activities_refactor.MovieForCinemaActivitySession;
import com.cytatro.adapters.MoviePagerContentAdapter;
import com.cytatro.bases_refactor.BaseFragment;
import com.cytatro.beans.Movie;
import com.cytatro.interfaces.BlurrInterface;
import com.cytatro.util.GlideUtils;
import com.cytatro.util.Utils;

public class BaseMovieForCinemaFragment extends BaseFragment implements BlurrInterface {
    public FrameLayout mBackgroundContainer;
    private BaseMovieForCinemaFragmentActions mListener;
    private View mView;
    private MoviePagerContentAdapter moviePagerContentAdapter;
    private ViewPager mViewPagerContent;
    public ImageView mOverlay;
    private final Handler mHideHandler = new Handler();


    public BaseMovieForCinemaFragment() {
    }

    public static BaseMovieForCinemaFragment newInstance() {
        Bundle args = new Bundle();
        BaseMovieForCinemaFragment fragment = new BaseMovieForCinemaFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.movie_pager_fragment, container, false);
        mListener = (BaseMovieForCinemaFragmentActions) getActivity();
        mBackgroundContainer = (FrameLayout) mView.findViewById(R.id.overlays_container);
        mOverlay = (ImageView) mView.findViewById(R.id.overlay);

        mViewPagerContent = (ViewPager) mView.findViewById(R.id.view_pager);
        ((RadioButton) mView.findViewById(R.id.button_cinemas)).setText(mListener.getSession().getCinema().getName());
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Must come after onCreateView, because the adapter reads the movie from mListener's
        // session and is attached to mViewPagerContent.
        setAdapterViewPager();
        // This screen has no favourites page, so that button is removed from the layout with GONE.
        mView.findViewById(R.id.button_favs).setVisibility(View.GONE);
        mView.findViewById(R.id.button_sinonpis).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsManager.getIntance(mContext).openSynopsisTracker();
                mViewPagerContent.setCurrentItem(1);
            }
        });

        mView.findViewById(R.id.button_cinemas).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsManager.getIntance(mContext).openSessionsMovieTracker();
                mViewPagerContent.setCurrentItem(0);
            }
        });

        // changeStatusBar runs on every scroll callback. The fragment refresh runs only on
        // callbacks where positionOffset is exactly 0, which means a page sits fully in place.
        mViewPagerContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                changeStatusBar(position);
                if (positionOffset == 0.f) {
                    // A page the adapter has not created yet comes back as null and is skipped.
                    // Any fragment other than MovieSessionsFragment is also left alone, so only a
                    // settled sessions page is re-adapted, each time it settles.
                    Fragment fragment = moviePagerContentAdapter.getFragment(position);
                    if (fragment != null && fragment instanceof MovieSessionsFragment) {
                        ((MovieSessionsFragment)fragment).setAdapter();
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
     * Checks the radio button for page 0 or 1; any other position leaves the buttons as they are.
     */
    private void changeStatusBar(int position) {
        switch (position) {
            case 0:
                ((RadioButton) mView.findViewById(R.id.button_cinemas)).setChecked(true);
                break;
            case 1:
                ((RadioButton) mView.findViewById(R.id.button_sinonpis)).setChecked(true);
                break;
        }
    }

    private void setAdapterViewPager() {
        moviePagerContentAdapter = new MoviePagerContentAdapter(getFragmentManager(),true, mListener.getSession().getMovie());
        mViewPagerContent.setAdapter(moviePagerContentAdapter);
    }

    /**
     * Fills a movie header view given by the caller. It may be called before onCreateView set
     * mListener, so it first tries the activity. If the activity does not implement the interface,
     * the header is left untouched.
     */
    public void setUpViewMovieHeader(View view) {
        if (mListener == null && getActivity() instanceof BaseMovieForCinemaFragmentActions) {
            mListener = (BaseMovieForCinemaFragmentActions) getActivity();
        }
        setupMoviesHeader(view);
    }

    private void setupMoviesHeader(View view) {
        if (mListener == null) return;
        Movie mMovie = mListener.getSession().getMovie();
        // Shows the rating from the movie's score and loads the cover into movie_background inside
        // the passed view, not into mView.
        Utils.setupRating(view, mMovie.getScore());
        new GlideUtils(mContext).loadImage(mMovie.getCover(), (ImageView) view.findViewById(R.id.movie_background));
    }

    /**
     * ########################################################
     * implements BlurrInterface
     * ########################################################
     */

    @Override
    public void showBlurryBackground() {
        // Drops a pending hide so that a show called during the hide delay keeps the container
        // visible.
        mHideHandler.removeCallbacksAndMessages(null);
        mOverlay.setBackgroundResource(R.color.black_transparent_dark);
        AlphaAnimation alphaAnim = new AlphaAnimation(0.0f, 1.0f);
        alphaAnim.setDuration(200);
        alphaAnim.setFillAfter(true);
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
        // Turns the container INVISIBLE 300 ms after the call, as the 300 ms fade-out ends.
        // fillAfter holds alpha 0 until then.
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
    public interface BaseMovieForCinemaFragmentActions {
        /**
         * Gives the session with the movie and cinema this fragment shows.
         */
        MovieForCinemaActivitySession getSession();
    }
}
