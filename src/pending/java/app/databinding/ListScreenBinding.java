package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListScreenBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final View emptyView;

  public final RecyclerView recyclerView;

  public final FeaturedMovieBinding toolbarBinding;

  public final AppCompatTextView titleText;

  /**
   * Parameter order differs from field order: recyclerView comes before emptyView here, and
   * toolbarBinding comes last.
   */
  public ListScreenBinding(ConstraintLayout rootView, RecyclerView recyclerView,
      View emptyView, AppCompatTextView titleText, FeaturedMovieBinding toolbarBinding) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.toolbarBinding = toolbarBinding;
    this.titleText = titleText;
  }

  /**
   * Returns the root passed in; there is no other root type.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }
}
