/*
 * Shows one movie's poster over a blurred screenshot in an untitled dialog, and tells a caller
 * which on-screen action a finger position falls on. The Movie travels serialized in the
 * arguments. onResume refreshes the favourite state and loads the cover through Glide into
 * mPoster. It takes the background bitmap from the host activity, which must implement
 * MovieDialogActions. A caller tracking a drag passes raw screen coordinates to
 * validateCoordinates, which highlights the fav or synopsis button and returns the matching
 * Actions value.
 */
package com.cytatro.fragments_refactor.dialogs;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BaseTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;
import com.cytatro.R;
import com.cytatro.beans.Movie;
import com.cytatro.beans.MovieFav;
import com.cytatro.util.GlideUtils;

/**
 * Fragment to show all item of a movie inside a dialog
 */
public class MovieDialog extends DialogFragment {

    private ImageView mSynopsisButton, mFavButton, mPoster, mBackground;

    /**
     * Refreshed in onResume; validateCoordinates reads it to choose which star drawable to show.
     */
    private boolean isFav = false;

    public static final String TAG_MOVIE = "MOVIE";
    public static final String TAG_LISTENER = "LISTENER";

    private View mView;
    private Movie mMovie;

    /**
     * Applied to the root view in onViewCreated, so setToucableDelegate must be called before the
     * view is created to have any effect.
     */
    private TouchDelegate mTouchDelegate;

    public enum Actions {
        FAV, OPEN_DETAIL, NOTHING
    }

    public static MovieDialog newInstance(Movie movie) {

        MovieDialog movieDialog = new MovieDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable(TAG_MOVIE, movie);
        movieDialog.setArguments(bundle);

        return movieDialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        if (getDialog() == null)
            return;

        android.app.Dialog dialog = getDialog();
        dialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.PeekPop);
        if (getArguments() != null) {
            // onResume dereferences mMovie, so the dialog must be built through newInstance for it
            // to be set.
            mMovie = (Movie) getArguments().getSerializable(TAG_MOVIE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.movie_dialog_fragment, container, false);
        mPoster = (ImageView) mView.findViewById(R.id.poster_movie);
        mFavButton = (ImageView) mView.findViewById(R.id.fav_movie_button);
        mSynopsisButton = (ImageView) mView.findViewById(R.id.synopsis_movie_button);
        getDialog().getWindow().setBackgroundDrawableResource(R.color.black_transparent);
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-read on every resume so the star matches the stored favourite state.
        isFav = MovieFav.isFavorite(mMovie.getMovieId());

        // Only the favourite case changes the drawable; otherwise fav_movie_button keeps the
        // drawable from the layout.
        if (isFav)
            mFavButton.setImageResource(R.drawable.star_drawer_full);

        GlideUtils glideUtils = new GlideUtils(getActivity().getBaseContext());

        BaseTarget target = new BaseTarget<BitmapDrawable>() {
            @Override
            public void onResourceReady(BitmapDrawable bitmap, Transition<? super BitmapDrawable> transition) {
                mPoster.setImageDrawable(bitmap);
                // The loading view is hidden only once the cover has arrived.
                mView.findViewById(R.id.loading_view).setVisibility(View.GONE);
            }

            @Override
            public void getSize(SizeReadyCallback cb) {
                cb.onSizeReady(SIZE_ORIGINAL, SIZE_ORIGINAL);
            }

            @Override
            public void removeCallback(SizeReadyCallback cb) {

            }
        };

        // Starts the cover load, then sets background_movie_dialog from the host's getBlurScreen.
        // That cast throws ClassCastException unless the activity implements MovieDialogActions.
        glideUtils.loadImageSimpleTarget(mMovie.getCover(), target);

        ((ImageView) mView.findViewById(R.id.background_movie_dialog))
                .setImageBitmap(
                        ((MovieDialogActions) getActivity()).getBlurScreen()
                );
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setTouchDelegate(mTouchDelegate);
    }

    public void setToucableDelegate(TouchDelegate td) {
        this.mTouchDelegate = td;
    }

    /**
     * Method to validate if the user is in the range of an action
     *
     * @param rawX x position of finger
     * @param rawY y position of the finger
     */
    public Actions validateCoordinates(float rawX, float rawY) {

        // Before onCreateView has run the buttons are null, so no action can match.
        if (mFavButton == null || mSynopsisButton == null)
            return Actions.NOTHING;

        int[] coordFav = new int[2];
        int[] coordSynopsis = new int[2];

        mFavButton.getLocationOnScreen(coordFav);
        mSynopsisButton.getLocationOnScreen(coordSynopsis);

        // Each hit box is a 100 px square from the button's top-left screen corner, edges
        // inclusive. Example: with fav at (300, 800), a finger at (350, 850) gives FAV, while x
        // 401 misses. Fav is tested first, so it wins where the boxes overlap.
        if ((int) rawX <= coordFav[0] + 100 && (int) rawX >= coordFav[0]) {
            if ((int) rawY <= coordFav[1] + 100 && (int) rawY >= coordFav[1]) {
                mView.findViewById(R.id.label_movie_fav).setVisibility(View.VISIBLE);
                // While the finger hovers, the star shows the opposite of the current state,
                // previewing the toggle.
                if (isFav)
                    mFavButton.setImageResource(R.drawable.star_drawer);
                else
                    mFavButton.setImageResource(R.drawable.star_drawer_full);
                return Actions.FAV;
            }
        }
        if ((int) rawX <= coordSynopsis[0] + 100 && (int) rawX >= coordSynopsis[0]) {
            if ((int) rawY <= coordSynopsis[1] + 100 && (int) rawY >= coordSynopsis[1]) {
                mSynopsisButton.setImageResource(R.drawable.sinopsis_full);
                mView.findViewById(R.id.label_movie_detail).setVisibility(View.VISIBLE);
                return Actions.OPEN_DETAIL;
            }
        }

        // No box matched, so both labels are hidden and both buttons return to their resting
        // drawables, with the star following isFav.
        mView.findViewById(R.id.label_movie_detail).setVisibility(View.GONE);
        mView.findViewById(R.id.label_movie_fav).setVisibility(View.GONE);
        mSynopsisButton.setImageResource(R.drawable.sinopsis);
        if (isFav)
            mFavButton.setImageResource(R.drawable.star_drawer_full);
        else
            mFavButton.setImageResource(R.drawable.star_drawer);

        return Actions.NOTHING;
    }

    /**
     * Must be implemented by the activity hosting the dialog; supplies the bitmap drawn behind the
     * poster.
     */
    public interface MovieDialogActions {
        Bitmap getBlurScreen();
    }
}
