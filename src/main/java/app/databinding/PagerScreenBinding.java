package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerScreenBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView indicatorRecycler;

  public final FeaturedMovieBinding toolbarBinding;

  public final ViewPager2 viewPager;

  /**
   * viewPager is taken second but declared last; callers must follow this parameter order, not the
   * field order.
   */
  public PagerScreenBinding(ConstraintLayout rootView, ViewPager2 viewPager,
      RecyclerView indicatorRecycler, FeaturedMovieBinding toolbarBinding) {
    this.rootView = rootView;
    this.indicatorRecycler = indicatorRecycler;
    this.toolbarBinding = toolbarBinding;
    this.viewPager = viewPager;
  }

  /**
   * Returns the root given at construction.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }
}
