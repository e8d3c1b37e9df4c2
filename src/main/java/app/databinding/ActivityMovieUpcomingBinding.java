/*
 * Inflates activity_movie_upcoming and keeps its root LinearLayout, the bound movie header and two
 * child views in final fields that the screen's code reads after inflate().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cytatro.R;

/**
 * Binds res/layout/activity_movie_upcoming.xml, MovieUpcomingActivity's screen: the movie header,
 * the ribbon list and the container of the detail list.
 */
public final class ActivityMovieUpcomingBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MovieDetailBinding2 movieInfo;
    public final RecyclerView recyclerRibbon;
    public final FrameLayout containerMovieUpcoming;

    private ActivityMovieUpcomingBinding(LinearLayout rootView, MovieDetailBinding2 movieInfo,
                                         RecyclerView recyclerRibbon, FrameLayout containerMovieUpcoming) {
        this.rootView = rootView;
        this.movieInfo = movieInfo;
        this.recyclerRibbon = recyclerRibbon;
        this.containerMovieUpcoming = containerMovieUpcoming;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and attachToRoot false, so the root stays detached until the caller
     * sets it as content. The root must be a LinearLayout, or the cast throws ClassCastException.
     */
    public static ActivityMovieUpcomingBinding inflate(LayoutInflater inflater) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.activity_movie_upcoming, null, false);
        // findViewById gives null for an id that is not in the layout, and such a null is stored
        // as it is.
        return new ActivityMovieUpcomingBinding(root,
                MovieDetailBinding2.bindMovieDetail(root.findViewById(R.id.movie_info)),
                root.findViewById(R.id.recycler_ribbon), root.findViewById(R.id.container_movie_upcoming));
    }
}
