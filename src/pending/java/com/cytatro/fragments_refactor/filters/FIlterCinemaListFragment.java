/*
 * Shows a cinema-list filter panel with four radio options (favorites, all, platino, premium), and
 * checks the option that matches mSelectedFilter when the view is built. A click on each option is
 * handled by a FilterMovieListener, which receives the filter interface, a string key, the
 * matching enum value and this fragment. The close image and a press on the background container
 * both clear the filter status on mFilterInterface and remove the fragment. The blurred background
 * is shown while the fragment is resumed and hidden on pause, and pausing also removes the
 * fragment, so the panel never outlives a trip to the background.
 */
package com.cytatro.fragments_refactor.filters;

import android.os.Bundle;
import android.support.v4.view.MotionEventCompat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.cytatro.R;
import com.cytatro.bases_refactor.BaseFragment;
import com.cytatro.interfaces.BlurrInterface;
import com.cytatro.interfaces.FilterInterface;
import com.cytatro.listeners.FilterMovieListener;

public class FIlterCinemaListFragment extends BaseFragment {


    /**
     * BUSCAR has no radio button here; when it is selected, refreshViewFilters clears the "all"
     * option and checks nothing else.
     */
    public enum FilterSelect {FAVORITO, PLATINO, PREMIUM, TODOS, BUSCAR}

    /**
     * Read only by refreshViewFilters, which runs inside onCreateView, so the caller has to set
     * this before the view is created or call refreshViewFilters again afterwards.
     */
    public FilterSelect mSelectedFilter = FilterSelect.TODOS;
    private View mView;
    /**
     * Passed into each FilterMovieListener in onViewCreated, so it must be assigned before that
     * point or the listeners receive null.
     */
    public FilterInterface mFilterInterface;
    public BlurrInterface mBlurInterface;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        mView = inflater.inflate(R.layout.filter_cinema_fragment, container, false);
        // Must run after mView is inflated, because refreshViewFilters looks up the radio buttons
        // through mView.
        refreshViewFilters();
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mView.findViewById(R.id.img_close_filters).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFilterInterface.setFilterStatus(false);
                removeFragment(FIlterCinemaListFragment.this);
            }
        });

        mView.findViewById(R.id.filter_fav_cinema).setOnClickListener(
                new FilterMovieListener(
                        mFilterInterface,
                        "FAV_CINEMAS",
                        FilterSelect.FAVORITO,
                        FIlterCinemaListFragment.this,
                        true
                )
        );
        mView.findViewById(R.id.filter_all_cinemas).setOnClickListener(
                new FilterMovieListener(
                        mFilterInterface,
                        "ALL_CINEMAS",
                        FilterSelect.TODOS,
                        FIlterCinemaListFragment.this,
                        true
                )
        );
        mView.findViewById(R.id.filter_platino_cinema).setOnClickListener(
                new FilterMovieListener(
                        mFilterInterface,
                        "PLATINO",
                        FilterSelect.PLATINO,
                        FIlterCinemaListFragment.this,
                        true
                )
        );
        mView.findViewById(R.id.filter_premium_cinema).setOnClickListener(
                new FilterMovieListener(
                        mFilterInterface,
                        "PREMIUM",
                        FilterSelect.PREMIUM,
                        FIlterCinemaListFragment.this,
                        true
                )
        );
        // Any press that reaches the container itself closes the panel; returning true on
        // ACTION_DOWN consumes the gesture, and every other action returns false so it is not
        // handled here.
        mView.findViewById(R.id.linear_container_filters).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                final int action = MotionEventCompat.getActionMasked(event);

                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        mFilterInterface.setFilterStatus(false);
                        removeFragment(FIlterCinemaListFragment.this);
                        return true;
                }

                return false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mBlurInterface != null) {
            mBlurInterface.showBlurryBackground();
        }
    }

    public void refreshViewFilters() {
        ((RadioButton) mView.findViewById(R.id.filter_all_cinemas)).setChecked(false);
        switch (mSelectedFilter) {
            case PLATINO:
                ((RadioButton) mView.findViewById(R.id.filter_platino_cinema)).setChecked(true);
                break;
            case PREMIUM:
                ((RadioButton) mView.findViewById(R.id.filter_premium_cinema)).setChecked(true);
                break;
            case TODOS:
                ((RadioButton) mView.findViewById(R.id.filter_all_cinemas)).setChecked(true);
                break;
            case FAVORITO:
                ((RadioButton) mView.findViewById(R.id.filter_fav_cinema)).setChecked(true);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mBlurInterface != null) {
            mBlurInterface.hideBlurryBackground();
        }
        // Removing on every pause means the panel is rebuilt from scratch each time it is shown
        // again.
        removeFragment(this);
    }
}
