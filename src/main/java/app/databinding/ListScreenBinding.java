/*
 * Binds the list_screen layout to a RecyclerView, an empty-state view, a title text and a toolbar
 * wrapped by FeaturedMovieBinding.bindToolbar. inflate checks the four children in order, jumping
 * to one shared throw at the first null. getRoot returns the ConstraintLayout root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cytatro.R;

public final class ListScreenBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Typed only as View, so any widget type in the layout fits, but callers need a cast for widget
   * methods.
   */
  public final View emptyView;

  public final RecyclerView recyclerView;

  public final FeaturedMovieBinding toolbarBinding;

  public final AppCompatTextView titleText;

  /**
   * Takes recyclerView before emptyView, the reverse of the field order, so positional callers
   * must follow this list.
   */
  public ListScreenBinding(ConstraintLayout rootView, RecyclerView recyclerView,
      View emptyView, AppCompatTextView titleText, FeaturedMovieBinding toolbarBinding) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.toolbarBinding = toolbarBinding;
    this.titleText = titleText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /** Inflates list_screen; the first missing view throws NullPointerException naming its ID. */
  public static ListScreenBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.list_screen, null, false);
    int id;
    // Each step assigns id before its lookup, so a break leaves id on the first view not found.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(root, id);
      if (emptyView == null) {
        break missingId;
      }
      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.toolbar_list_screen;
      View toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }
      // The root cast and the toolbar binding both happen only after all four lookups succeed.
      return new ListScreenBinding((ConstraintLayout) root, recyclerView, emptyView, titleText,
          FeaturedMovieBinding.bindToolbar(toolbar));
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
