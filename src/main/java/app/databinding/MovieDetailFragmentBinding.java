/*
 * Binds a few small layouts without a rootView field: the root lives in either container or
 * movieList, and getRoot picks which one by variant. inflate is the only factory: it inflates a
 * layout whose root must be a RecyclerView and stores that view in both slots as variant 1.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.cytatro.R;

public final class MovieDetailFragmentBinding implements ViewBinding {

    // Tells which of the merged layouts this binding holds.
    public final int variant;

    public final View movieList;
    public final ViewGroup container;
    /** Only variant 3 (a movie version row) has its sessions list here; null otherwise. */
    public final RecyclerView recyclerView;

    /**
     * General constructor; recyclerView stays null, and the caller's variant must match the class
     * of the container or movieList that getRoot will cast.
     */
    public MovieDetailFragmentBinding(
            int variant,
            View movieList,
            ViewGroup container
    ) {
        this.variant = variant;
        this.container = container;
        this.movieList = movieList;
        this.recyclerView = null;
    }

    /**
     * attachToRoot is false, so parent only supplies layout parameters and the caller must add the
     * returned root to a hierarchy itself.
     */
    public static MovieDetailFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        final var root = inflater.inflate(R.layout.fragment_movie_detail, parent, false);
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other class throws ClassCastException here.
        final var recyclerView = (RecyclerView) root;
        return new MovieDetailFragmentBinding(recyclerView, recyclerView);
    }

    @Override
    public View getRoot() {
        // Variant 1 returns movieList while the others return container; for variant 3, container
        // is the LinearLayout and movieList only a text view.
        switch (variant) {
            case 0: return (LinearLayout) container;
            case 1: return (RecyclerView) movieList;
            case 2: return (ConstraintLayout) container;
            default: return (LinearLayout) container;
        }
    }

    public MovieDetailFragmentBinding(RecyclerView movieList, RecyclerView container) {
        this.variant = 1;
        this.movieList = movieList;
        this.container = container;
        this.recyclerView = null;
    }

    public MovieDetailFragmentBinding(LinearLayout container, RecyclerView recyclerView, AppCompatTextView movieList) {
        this.variant = 3;
        this.container = container;
        this.movieList = movieList;
        this.recyclerView = recyclerView;
    }
}
