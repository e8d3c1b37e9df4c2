/*
 * Binds the activity_billboard_by_cinema_map layout to an image button, an edit text, a results
 * RecyclerView and a toolbar wrapped by FeaturedMovieBinding.bindToolbar. inflate checks the four
 * children in order, jumping to one shared throw at the first null. getRoot returns the
 * ConstraintLayout root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatro.R;

public final class SearchScreenBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageButton clearButton;

  public final AppCompatEditText searchInput;

  /**
   * Shows nothing until a caller sets a LayoutManager and an adapter.
   */
  public final RecyclerView resultsRecycler;

  public final FeaturedMovieBinding toolbarBinding;

  /**
   * Parameters follow the field order, and each argument is stored without a null check.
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

  @Override
  public final View getRoot() {
    return rootView;
  }

  /** Inflates activity_billboard_by_cinema_map; the first missing view throws NullPointerException naming its ID. */
  public static SearchScreenBinding inflate(LayoutInflater inflater) {
    // With a null parent the root's XML layout parameters are not applied, and the returned view
    // is the unattached layout root.
    View root = inflater.inflate(R.layout.activity_billboard_by_cinema_map, null, false);
    int id;
    // Each step assigns id before its lookup, so a break leaves id on the first view not found and
    // the throw below names it.
    missingId: {
      id = R.id.clear_button;
      AppCompatImageButton clearButton = ViewBindings.findChildViewById(root, id);
      if (clearButton == null) {
        break missingId;
      }
      id = R.id.search_input;
      AppCompatEditText searchInput = ViewBindings.findChildViewById(root, id);
      if (searchInput == null) {
        break missingId;
      }
      id = R.id.results_recycler;
      RecyclerView resultsRecycler = ViewBindings.findChildViewById(root, id);
      if (resultsRecycler == null) {
        break missingId;
      }
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }
      // The ConstraintLayout cast and the toolbar binding happen only after all four lookups
      // succeed.
      return new SearchScreenBinding((ConstraintLayout) root, clearButton, searchInput, resultsRecycler,
          FeaturedMovieBinding.bindToolbar(toolbar));
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
