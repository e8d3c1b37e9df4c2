/*
 * Binds the activity_checkout layout. inflate builds the tree without a parent and confirms three
 * children exist by ID. It wraps the toolbar child through FeaturedMovieBinding.bindToolbar and
 * returns a binding whose getRoot is the ConstraintLayout root. The two FrameLayout containers are
 * looked up only to prove they exist; neither is kept in a field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatro.R;

public final class ActivityCheckoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FeaturedMovieBinding toolbarBinding;

  public ActivityCheckoutBinding(ConstraintLayout rootView,
      FeaturedMovieBinding toolbarBinding) {
    this.rootView = rootView;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ActivityCheckoutBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_checkout, null, false);
    int id;
    // Each failed lookup breaks out of this block to the shared throw below. id is assigned before
    // every lookup, so after a break it holds the ID of the first view not found.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(root, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.container_checkout_activity_fullscreen;
      FrameLayout containerCheckoutActivityFullscreen = ViewBindings.findChildViewById(root, id);
      if (containerCheckoutActivityFullscreen == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }
      FeaturedMovieBinding toolbarBinding = FeaturedMovieBinding.bindToolbar(toolbar);

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCheckoutBinding((ConstraintLayout) root, toolbarBinding);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
