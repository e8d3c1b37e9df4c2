/*
 * Binds the activity_only_recycler layout to a RecyclerView, a text view found under
 * text_now_no_data, and a toolbar wrapped by FeaturedMovieBinding.bindToolbar. inflate checks the
 * three children in order and jumps to one shared throw at the first null. getRoot returns the
 * ConstraintLayout root.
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

public final class ActivityOnlyRecyclerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView recyclerView;

  public final AppCompatTextView emptyTextView;

  public final FeaturedMovieBinding toolbarBinding;

  public ActivityOnlyRecyclerBinding(ConstraintLayout rootView,
      RecyclerView recyclerView, AppCompatTextView emptyTextView,
      FeaturedMovieBinding toolbarBinding) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.emptyTextView = emptyTextView;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ActivityOnlyRecyclerBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_only_recycler, null, false);
    // The cast happens before any lookup, so a root of another type throws ClassCastException even
    // when every child exists.
    ConstraintLayout rootLayout = (ConstraintLayout) root;
    int id;
    // Every step sets id before its lookup, so breaking out leaves id on the view that was not
    // found, and the message below names that view.
    missingId: {
      id = R.id.only_recycler_activity;
      RecyclerView recyclerActivity = ViewBindings.findChildViewById(root, id);
      if (recyclerActivity == null) {
        break missingId;
      }

      id = R.id.text_now_no_data;
      AppCompatTextView emptyTextView = ViewBindings.findChildViewById(root, id);
      if (emptyTextView == null) {
        break missingId;
      }

      id = R.id.toolbar_activity_only_recycler;
      View toolbarActivityOnlyRecycler = ViewBindings.findChildViewById(root, id);
      if (toolbarActivityOnlyRecycler == null) {
        break missingId;
      }
      FeaturedMovieBinding toolbarBinding = FeaturedMovieBinding.bindToolbar(toolbarActivityOnlyRecycler);

      // Arguments follow the constructor's order: the recycler, then the empty-state text, then
      // the toolbar binding.
      return new ActivityOnlyRecyclerBinding(rootLayout, recyclerActivity,
          emptyTextView, toolbarBinding);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
