/*
 * Inflates the main screen and binds the drawer root, the bottom navigation, the content area and
 * the toolbar. The toolbar is wrapped through FeaturedMovieBinding.bindToolbar. inflate looks up
 * each required view in order inside a labelled block. Any missing view breaks out of the block to
 * one shared throw that names the last ID tried.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatro.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/** The main screen: drawer, content with its toolbar, and the bottom navigation. */
public final class MainBinding implements ViewBinding {
  public final DrawerLayout rootView;

  public final BottomNavigationView bottomNav;

  public final ConstraintLayout contentView;

  public final FeaturedMovieBinding toolbarDrawable;

  public MainBinding(DrawerLayout rootView, BottomNavigationView bottomNav,
      ConstraintLayout contentView, FeaturedMovieBinding toolbarDrawable) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.contentView = contentView;
    this.toolbarDrawable = toolbarDrawable;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static MainBinding inflate(LayoutInflater inflater) {
    // With a null parent the root comes back unattached, and its own layout attributes get no
    // parent layout params.
    View root = inflater.inflate(R.layout.activity_main, null, false);
    int id;
    // Each step sets id before its lookup, so after a break the throw below reports exactly the
    // view that failed. Returning from inside the block skips the throw.
    missingId: {
      id = R.id.bottom_nav;
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(root, id);
      if (bottomNav == null) {
        break missingId;
      }
      id = R.id.content_view;
      ConstraintLayout contentView = ViewBindings.findChildViewById(root, id);
      if (contentView == null) {
        break missingId;
      }
      id = R.id.toolbar_drawable;
      View toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }
      // The cast assumes the layout root is a DrawerLayout and throws ClassCastException
      // otherwise. bindToolbar turns the raw toolbar view into the FeaturedMovieBinding that the
      // field holds.
      return new MainBinding((DrawerLayout) root, bottomNav, contentView,
          FeaturedMovieBinding.bindToolbar(toolbar));
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
