/*
 * One page of a movie carousel: it shows the title, the cover, a blurred copy of the cover, a star
 * rating and optional ribbons, and it opens the movie detail activity when the cover is tapped.
 * newInstance stores the movie, a filter string and the ribbon flag as arguments, onCreate reads
 * them, and onCreateView builds the whole page from them. The ribbon container's width is set
 * after the first layout pass, from the poster's measured height. The title field is only stored
 * and returned for callers.
 */
package com.cytatro.fragments_refactor;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.request.target.BaseTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.cytatro.R;
import com.cytatro.activities_refactor.MovieDetailActivity;
import com.cytatro.bases_refactor.BaseActivity;
import com.cytatro.bases_refactor.BaseFragment;
import com.cytatro.beans.Movie;
import com.cytatro.beans.Ribbon;
import com.cytatro.util.GlideUtils;
import com.cytatro.util.Utils;
import com.cytatro.views.MovieVersionView;

import java.util.List;

public class MoviePagerFragment extends BaseFragment {
    private ViewGroup mView;
    /**
     * Argument key for the ribbon flag; the movie and filter use literal keys.
     */
    private static final String RIBBON = "ribbons";
    private String mTitle, stringToFilter;
    private Movie mMovie;
    private boolean showRibbons = false;

    public static MoviePagerFragment newInstance(Movie movie, String filter, boolean ribbon) {
        MoviePagerFragment moviePagerFragment = new MoviePagerFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("movie", movie);
        bundle.putString("filter", filter);
        bundle.putBoolean(RIBBON, ribbon);
        moviePagerFragment.setArguments(bundle);
        return moviePagerFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMovie = (Movie) getArguments().getSerializable("movie");
        stringToFilter = getArguments().getString("filter");
        showRibbons = getArguments().getBoolean(RIBBON);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = (ViewGroup) inflater.inflate(R.layout.movie_pager_detail_fragment,
                container, false);

        ((TextView) mView.findViewById(R.id.txt_movie_title)).setText(mMovie.getName());
        // The same cover URL is loaded twice: once straight into the cover view, and once as a
        // bitmap for blurring.
        new GlideUtils(mContext).loadImage(mMovie.getCover(),
                (ImageView) mView.findViewById(R.id.img_movie_cover));

        // A custom target receives the decoded bitmap so it can be blurred before it is set on the
        // background view.
        new GlideUtils(mContext).loadImageSimpleTarget(mMovie.getCover(), new BaseTarget<BitmapDrawable>() {
            @Override
            public void onResourceReady(BitmapDrawable bitmap, Transition<? super BitmapDrawable> transition) {
                ((ImageView) mView.findViewById(R.id.img_movie_cover_blur)).setImageBitmap(Utils.blurImage(bitmap.getBitmap(), mContext, false));

            }

            @Override
            public void getSize(SizeReadyCallback cb) {
                // Answers at once with SIZE_ORIGINAL, so Glide decodes the full-size image and no
                // size callback is left pending for removeCallback.
                cb.onSizeReady(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            }

            @Override
            public void removeCallback(SizeReadyCallback cb) {
            }
        });

        setupRating();
        // Only registers a layout listener; the width is applied once the poster has been
        // measured.
        calculateRibbonsPosition();

        mView.findViewById(R.id.img_movie_cover).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(mContext, MovieDetailActivity.class);
                i.putExtra("movie", mMovie);
                // The filter extra is added only when non-empty, so an empty filter opens the
                // detail activity without it.
                if (!stringToFilter.equals("")) {
                    i.putExtra("filter", stringToFilter);
                }
                ((BaseActivity) mContext).openActivity(i, BaseActivity.AnimType.LEFT_RIGH);
            }
        });

        // Ribbons show only when requested and the movie has at least one. The container is
        // cleared first so views are not duplicated, and each Ribbon becomes one view in list
        // order.
        if (showRibbons && mMovie.getRibbons() != null && !mMovie.getRibbons().isEmpty()) {
            LinearLayout ribbonsContainer = (LinearLayout) mView.findViewById(R.id.content_ribbons_list);
            ribbonsContainer.setVisibility(View.VISIBLE);
            ribbonsContainer.removeAllViews();
            List<Ribbon> ribbonsList = mMovie.getRibbons();
            for (Ribbon r : ribbonsList) {
                View ribbon = MovieVersionView.getRibbonsView(mContext, r.getTextcolor(), r.getBgcolor(), r.getLabel());
                ribbonsContainer.addView(ribbon);
            }

        } else {
            mView.findViewById(R.id.content_ribbons_list).setVisibility(View.GONE);
        }

        return mView;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * Turns the score into star images: its integer part picks the case, and the doubled score
     * detects a trailing half. Scores below 0, or of 6 and above, match no case and leave the
     * stars as laid out.
     */
    private void setupRating() {
        int intRating = (int) mMovie.getScore();
        int doubleRating = (int) (mMovie.getScore() * 2);
        // The cases have no break, so case n lights stars n down to 1. Example: score 3.5 gives
        // intRating 3 and doubleRating 7; case 3 lights star 3 and marks star 4 half, then cases 2
        // and 1 light stars 2 and 1.
        switch (intRating) {
            case 5:
                ((ImageView) mView.findViewById(R.id.img_billboard_star_5))
                        .setImageResource(R.drawable.img_star_fav_on);
            case 4:
                ((ImageView) mView.findViewById(R.id.img_billboard_star_4))
                        .setImageResource(R.drawable.img_star_fav_on);
                if (doubleRating == 9) {
                    ((ImageView) mView.findViewById(R.id.img_billboard_star_5)).
                            setImageResource(R.drawable.img_star_fav_middle);
                }
            case 3:
                ((ImageView) mView.findViewById(R.id.img_billboard_star_3))
                        .setImageResource(R.drawable.img_star_fav_on);
                if (doubleRating == 7) {
                    ((ImageView) mView.findViewById(R.id.img_billboard_star_4)).
                            setImageResource(R.drawable.img_star_fav_middle);
                }
            case 2:
                ((ImageView) mView.findViewById(R.id.img_billboard_star_2))
                        .setImageResource(R.drawable.img_star_fav_on);
                if (doubleRating == 5) {
                    ((ImageView) mView.findViewById(R.id.img_billboard_star_3)).
                            setImageResource(R.drawable.img_star_fav_middle);
                }
            case 1:
                ((ImageView) mView.findViewById(R.id.img_billboard_star_1))
                        .setImageResource(R.drawable.img_star_fav_on);
                if (doubleRating == 3) {
                    ((ImageView) mView.findViewById(R.id.img_billboard_star_2)).
                            setImageResource(R.drawable.img_star_fav_middle);
                }
            // Scores from 0.5 to just under 1 double to 1, so only star 1 shows a half; it uses
            // star_half, not the img_star_fav_middle drawable the other halves use.
            case 0:
                if (doubleRating == 1) {
                    ((ImageView) mView.findViewById(R.id.img_billboard_star_1))
                            .setImageResource(R.drawable.star_half);
                }
        }

    }

    /**
     * Sizes the ribbon container to the poster's height divided by 1.5, which can only be read
     * after layout.
     */
    private void calculateRibbonsPosition() {
        final ImageView poster = (ImageView) mView.findViewById(R.id.img_movie_cover);

        ViewTreeObserver observer = poster.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first callback so the width is set once, not on every later
                // layout pass.
                poster.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                LinearLayout containerRibbons = (LinearLayout) mView.findViewById(R.id.container_ribbons);
                ViewGroup.LayoutParams params = containerRibbons.getLayoutParams();

                // Example: a poster 450 px tall gives a ribbon container 300 px wide.
                double widthImage = poster.getHeight() / 1.5;
                params.width = (int) widthImage;
                containerRibbons.setLayoutParams(params);
            }
        });
    }
}
