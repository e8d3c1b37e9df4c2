/*
 * Binds one item_category_filter view: a LinearLayout root holding an image and a name text.
 * inflate checks both children in order and throws naming the first missing ID. getRoot returns
 * that root whatever the variant.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatro.R;

public final class ItemCategoryFilterBinding implements ViewBinding {
  /**
   * Stored from the constructor; inflate always passes 1.
   */
  public final int variant;

  public final LinearLayout rootView;

  public final AppCompatImageView imageView;

  public final AppCompatTextView nameText;

  public ItemCategoryFilterBinding(LinearLayout rootView, AppCompatImageView imageView,
      AppCompatTextView nameText, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.imageView = imageView;
    this.nameText = nameText;
  }

  @Override
  public final View getRoot() {
    switch (variant) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }

  public static ItemCategoryFilterBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // The parent only supplies layout parameters; attachToRoot false leaves the returned root
    // unattached.
    View root = inflater.inflate(R.layout.item_category_filter, parent, false);
    int id;
    missingId: {
      id = R.id.image_category;
      AppCompatImageView imageView = ViewBindings.findChildViewById(root, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text_category_name;
      AppCompatTextView nameText = ViewBindings.findChildViewById(root, id);
      if (nameText == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and runs after both lookups succeed.
      return new ItemCategoryFilterBinding((LinearLayout) root, imageView, nameText, 1);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
