package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class SearchScreenBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageButton clearButton;

  public final AppCompatEditText searchInput;

  public final RecyclerView resultsRecycler;

  public final FeaturedMovieBinding toolbarBinding;

  /**
   * clearButton, searchInput and resultsRecycler are distinct types, so the compiler catches a
   * misordered call to this constructor.
   */
  public SearchScreenBinding(ConstraintLayout rootView,
      AppCompatImageButton clearButton, AppCompatEditText searchInput,
      RecyclerView resultsRecycler, FeaturedMovieBinding toolbarBinding) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.searchInput = searchInput;
    this.resultsRecycler = resultsRecycler;
    this.toolbarBinding = toolbarBinding;
  }

  /**
   * The root is the ConstraintLayout handed to the constructor.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }
}
