/*
 * Movie detail screen that fills text fields from the Movie passed through newInstance. It hands
 * the header view and the trailer button to the host activity through MovieDetailFragmentActions.
 * The listener is taken in onCreate, so the host must implement the interface before onCreateView
 * calls it.
 */
package com.cytatro.fragments_refactor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytatro.R;
import com.cytatro.bases_refactor.BaseFragment;
import com.cytatro.beans.Movie;

public class MovieDetailFragment extends BaseFragment {

    /**
     * Cast from the activity in onCreate; a host without the interface fails there with
     * ClassCastException.
     */
    MovieDetailFragmentActions mActivityListener;
    private View mView;
    private Movie currentMovie;

    public static MovieDetailFragment newInstance(Movie movie) {
        MovieDetailFragment movieDetailFragment = new MovieDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("movie", movie);
        movieDetailFragment.setArguments(bundle);
        return movieDetailFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The key "movie" must match newInstance; a missing argument leaves currentMovie null and
        // the fields unfilled.
        currentMovie = (Movie) getArguments().getSerializable("movie");
        mActivityListener = (MovieDetailFragmentActions) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.movie_detail_fragment, container, false);
        View header = mView.findViewById(R.id.header_movie);
        // The activity fills the header view that sits inside this fragment's layout.
        mActivityListener.setUpViewMovieHeader(header);
        // Must come after inflation because setUpView reads mView.
        setUpView();
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Trailer playback is left to the host.
        mView.findViewById(R.id.play_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivityListener.openYouTubeActivity();
            }
        });
    }


    /**
     * Fields are filled only when both the movie and its info exist; otherwise the layout defaults
     * stay. Duration gets a " min" suffix, so 120 shows as "120 min".
     */
    private void setUpView() {
        // Fill data
        if (currentMovie != null && currentMovie.info != null) {
            ((TextView) mView.findViewById(R.id.txt_original_title)).setText(currentMovie.info.original_title);
            ((TextView) mView.findViewById(R.id.txt_director)).setText(currentMovie.info.director);
            ((TextView) mView.findViewById(R.id.txt_actors)).setText(currentMovie.info.cast);
            ((TextView) mView.findViewById(R.id.txt_country_premiere)).setText(currentMovie.info.country);
            ((TextView) mView.findViewById(R.id.txt_year)).setText(currentMovie.info.year);
            ((TextView) mView.findViewById(R.id.txt_clasification)).setText(currentMovie.getRating());
            ((TextView) mView.findViewById(R.id.txt_genre_movie_coming)).setText(currentMovie.info.genre_list);
            ((TextView) mView.findViewById(R.id.txt_duration_movie_coming)).setText(currentMovie.info.duration + " min");
            ((TextView) mView.findViewById(R.id.txt_sinopsis)).setText(currentMovie.info.sinopsis);
        }
    }

    public interface MovieDetailFragmentActions {
        void setUpViewMovieHeader(View view);

        void openWebView(String url);

        void openYouTubeActivity();
    }
}
