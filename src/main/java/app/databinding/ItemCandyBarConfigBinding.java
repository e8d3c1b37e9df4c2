/*
 * Inflates and binds one candy bar configuration row. inflate always inflates without attaching,
 * and adds the root to the parent itself only when asked. It then looks up the toggle button and
 * the name text in turn, and the first missing one throws a NullPointerException naming its ID.
 * The constructor is public, so a caller may also build the binding from views it found itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatro.R;

/** A candy bar configuration row: its name with the required tag, and the expand arrow. */
public final class ItemCandyBarConfigBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageButton buttonCandyConfigToggleExpansion;

  public final AppCompatTextView textCandyConfigName;

  public ItemCandyBarConfigBinding(ConstraintLayout rootView,
      AppCompatImageButton buttonCandyConfigToggleExpansion, AppCompatTextView textCandyConfigName) {
    this.rootView = rootView;
    this.buttonCandyConfigToggleExpansion = buttonCandyConfigToggleExpansion;
    this.textCandyConfigName = textCandyConfigName;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemCandyBarConfigBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing attachToRoot as false still applies the parent's layout params, and it returns the
    // row's own root rather than the parent, which the cast below relies on.
    View root = inflater.inflate(R.layout.item_candy_bar_config, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or addView throws here.
      parent.addView(root);
    }
    // id tracks the view being looked up, so a failed lookup names the view that is missing. For
    // example, if the toggle is found but the name text is not, the message names
    // text_candy_config_name.
    int id = R.id.button_candy_config_toggle_expansion;
    AppCompatImageButton toggle = ViewBindings.findChildViewById(root, id);
    if (toggle != null) {
      id = R.id.text_candy_config_name;
      AppCompatTextView name = ViewBindings.findChildViewById(root, id);
      if (name != null) {
        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        return new ItemCandyBarConfigBinding((ConstraintLayout) root, toggle, name);
      }
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
