/*
 * Inflates the area selection screen and binds its state and zone spinners, the zones layout, the
 * confirm button and the toolbar. inflate looks up each view in a fixed order, state spinner first
 * and toolbar last, and the first miss breaks to a single throw. That order decides which ID the
 * error names when several views are missing. The constructor is public, so callers can also build
 * a binding from views they found themselves.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatro.R;

/** The views of activity_select_area_by_map that SelectAreaByMapActivity and its presenter use. */
public final class SelectAreaByMapBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final Spinner stateSpinner;

  public final LinearLayout zonesLayout;

  public final Spinner zoneSpinner;

  public final AppCompatButton confirmButton;

  public final FeaturedMovieBinding toolbarActivitySelectAreaByMap;

  public SelectAreaByMapBinding(LinearLayout rootView, Spinner stateSpinner, LinearLayout zonesLayout,
      Spinner zoneSpinner, AppCompatButton confirmButton, FeaturedMovieBinding toolbarActivitySelectAreaByMap) {
    this.rootView = rootView;
    this.stateSpinner = stateSpinner;
    this.zonesLayout = zonesLayout;
    this.zoneSpinner = zoneSpinner;
    this.confirmButton = confirmButton;
    this.toolbarActivitySelectAreaByMap = toolbarActivitySelectAreaByMap;
  }

  /**
   * The root comes back as plain View, so callers that need LinearLayout methods use rootView.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }

  /** Inflates activity_select_area_by_map; the first missing view throws NullPointerException naming its ID. */
  public static SelectAreaByMapBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_select_area_by_map, null, false);
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the root's children and their descendants but not
      // the root itself. None of these IDs may therefore sit on the root view.
      id = R.id.state_spinner;
      Spinner stateSpinner = ViewBindings.findChildViewById(root, id);
      if (stateSpinner == null) {
        break missingId;
      }
      id = R.id.zones_layout;
      LinearLayout zonesLayout = ViewBindings.findChildViewById(root, id);
      if (zonesLayout == null) {
        break missingId;
      }
      // zoneSpinner is searched from the root, not from zonesLayout, so it is found wherever it
      // sits in the layout.
      id = R.id.zone_spinner;
      Spinner zoneSpinner = ViewBindings.findChildViewById(root, id);
      if (zoneSpinner == null) {
        break missingId;
      }
      id = R.id.confirm_button;
      AppCompatButton confirmButton = ViewBindings.findChildViewById(root, id);
      if (confirmButton == null) {
        break missingId;
      }
      // The toolbar is looked up last, so a missing toolbar is reported only when all the other
      // views exist.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }
      // The cast needs a LinearLayout root. bindToolbar wraps the toolbar view into the
      // FeaturedMovieBinding field.
      return new SelectAreaByMapBinding((LinearLayout) root, stateSpinner, zonesLayout, zoneSpinner,
          confirmButton, FeaturedMovieBinding.bindToolbar(toolbar));
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
