/*
 * Binds the activity_billboard_by_zone layout to a ViewPager2, an indicator RecyclerView and a
 * toolbar wrapped by FeaturedMovieBinding.bindToolbar. inflate checks the three children in order,
 * jumping to one shared throw at the first null. getRoot returns the ConstraintLayout root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.cytatro.R;

public final class PagerScreenBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView indicatorRecycler;

  public final FeaturedMovieBinding toolbarBinding;

  /**
   * A ViewPager2 shows no pages until a caller sets its adapter; this binding does not.
   */
  public final ViewPager2 viewPager;

  /**
   * Takes viewPager before indicatorRecycler, the reverse of the field order, so positional
   * callers must follow this list.
   */
  public PagerScreenBinding(ConstraintLayout rootView, ViewPager2 viewPager,
      RecyclerView indicatorRecycler, FeaturedMovieBinding toolbarBinding) {
    this.rootView = rootView;
    this.indicatorRecycler = indicatorRecycler;
    this.toolbarBinding = toolbarBinding;
    this.viewPager = viewPager;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /** Inflates activity_billboard_by_zone; the first missing view throws NullPointerException naming its ID. */
  public static PagerScreenBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_billboard_by_zone, null, false);
    int id;
    // Each step assigns id before its lookup, so a break leaves id on the first view not found.
    missingId: {
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(root, id);
      if (viewPager == null) {
        break missingId;
      }
      id = R.id.indicator_recycler;
      RecyclerView indicatorRecycler = ViewBindings.findChildViewById(root, id);
      if (indicatorRecycler == null) {
        break missingId;
      }
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }
      // The root cast and bindToolbar run only after all three lookups succeed.
      return new PagerScreenBinding((ConstraintLayout) root, viewPager, indicatorRecycler,
          FeaturedMovieBinding.bindToolbar(toolbar));
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
