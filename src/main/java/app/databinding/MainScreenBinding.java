/*
 * Binds either a CoordinatorLayout screen (variant 0) or a ConstraintLayout row (variant 1)
 * through one set of ten child-view fields plus the root. Only variant 1 has a factory: bindView
 * looks up ten IDs in a fixed order and fails on the first missing one. It then hands the views,
 * by array index, to the variant-1 constructor. getRoot uses the variant to choose the cast for
 * the shared root.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatro.R;

public final class MainScreenBinding implements ViewBinding {

    // Tells which of the merged layouts this binding holds.
    public final int variant;

    /**
     * Typed ViewGroup so both root classes fit; getRoot narrows it.
     */
    public final ViewGroup rootView;

    public final View backdropView;
    /**
     * Typed ImageView so that variant 0 can store an AppCompatImageButton, which is an ImageView
     * subclass, and variant 1 a plain ImageView.
     */
    public final ImageView posterImage;
    public final View headerView;
    public final AppCompatButton actionButton;
    public final View contentView;
    public final View listView;
    public final View footerView;
    public final AppCompatTextView titleText;
    public final AppCompatTextView ratingText;
    public final AppCompatTextView infoText;

    /**
     * Fixed variant 0; the two RecyclerViews go to listView and footerView.
     */
    public MainScreenBinding(
            CoordinatorLayout rootView,
            FrameLayout backdropView,
            AppCompatImageButton posterImage,
            RelativeLayout headerView,
            AppCompatButton actionButton,
            LinearLayout contentView,
            RecyclerView listView,
            RecyclerView footerView,
            AppCompatTextView titleText,
            AppCompatTextView ratingText,
            AppCompatTextView infoText
    ) {
        this.variant = 0;
        this.rootView = rootView;
        this.backdropView = backdropView;
        this.posterImage = posterImage;
        this.headerView = headerView;
        this.actionButton = actionButton;
        this.contentView = contentView;
        this.listView = listView;
        this.footerView = footerView;
        this.titleText = titleText;
        this.ratingText = ratingText;
        this.infoText = infoText;
    }

    /**
     * Variant 0 casts to CoordinatorLayout; the only other value the constructors set is 1, which
     * is cast to ConstraintLayout.
     */
    @Override
    public View getRoot() {
        switch (variant) {
            case 0: return (CoordinatorLayout) rootView;
            default: return (ConstraintLayout) rootView;
        }
    }

    public MainScreenBinding(
            ConstraintLayout rootView,
            AppCompatButton actionButton,
            ImageView backdropView,
            ImageView posterImage,
            AppCompatTextView titleText,
            AppCompatTextView ratingText,
            AppCompatTextView infoText,
            TextView headerView,
            TextView contentView,
            AppCompatTextView listView,
            AppCompatTextView footerView
    ) {
        this.variant = 1;
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.backdropView = backdropView;
        this.posterImage = posterImage;
        this.titleText = titleText;
        this.ratingText = ratingText;
        this.infoText = infoText;
        this.headerView = headerView;
        this.contentView = contentView;
        this.listView = listView;
        this.footerView = footerView;
    }

    /** Binds the now-showing row, item_now_movie, as variant 1. */
    public static MainScreenBinding bindView(View rootView) {
        // Array position is the contract with the constructor call below. Index 0 becomes
        // actionButton, 1 backdropView and 2 posterImage; 3 to 5 are the title, rating and info
        // texts; 6 to 9 are headerView, contentView, listView and footerView. Reordering IDs
        // without the casts shifts views into the wrong fields.
        int[] ids = {
                R.id.button_now_movie_buy, R.id.image_now_movie_backdrop, R.id.image_now_movie_poster,
                R.id.text_now_movie_title, R.id.text_now_movie_rating, R.id.text_now_movie_info,
                R.id.text_now_movie_starts_header, R.id.text_now_movie_starts, R.id.text_now_movie_cinema,
                R.id.text_now_movie_version
        };
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Views are found in array order, so with two IDs missing the exception names the one
            // with the lower index.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                String resourceName = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        // The casts run only after all ten lookups succeed, so a view of the wrong class fails
        // here with ClassCastException instead of the missing-view error.
        return new MainScreenBinding((ConstraintLayout) rootView, (AppCompatButton) views[0],
                (ImageView) views[1], (ImageView) views[2], (AppCompatTextView) views[3],
                (AppCompatTextView) views[4], (AppCompatTextView) views[5], (TextView) views[6],
                (TextView) views[7], (AppCompatTextView) views[8], (AppCompatTextView) views[9]);
    }
}
