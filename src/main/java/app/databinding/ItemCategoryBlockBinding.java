/*
 * Binds one item_category_block view: a LinearLayout root with a name text, an empty-message text
 * and a nested RecyclerView. inflate checks the three children in order and throws at the first
 * one missing. The variant field is set to 1 by inflate and read only by getRoot, where every
 * value yields the same root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatro.R;

public final class ItemCategoryBlockBinding implements ViewBinding {
  /**
   * Stored from the constructor, which accepts any int; inflate always passes 1.
   */
  public final int variant;

  public final LinearLayout rootView;

  public final AppCompatTextView emptyMessageText;

  public final RecyclerView itemsRecycler;

  public final AppCompatTextView nameText;

  public ItemCategoryBlockBinding(LinearLayout rootView, RecyclerView itemsRecycler,
      AppCompatTextView emptyMessageText, AppCompatTextView nameText, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.emptyMessageText = emptyMessageText;
    this.itemsRecycler = itemsRecycler;
    this.nameText = nameText;
  }

  @Override
  public final View getRoot() {
    // Both branches return the same LinearLayout, so the result does not depend on variant.
    switch (variant) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }

  public static ItemCategoryBlockBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // Passing parent with attachToRoot false generates the root's XML layout parameters for that
    // parent but leaves attaching to the caller. With true, inflate would return the parent
    // instead of this root.
    View root = inflater.inflate(R.layout.item_category_block, parent, false);
    int id;
    // id is set before every lookup, so a break leaves it on the first child not found.
    missingId: {
      id = R.id.recycler_items;
      RecyclerView itemsRecycler = ViewBindings.findChildViewById(root, id);
      if (itemsRecycler == null) {
        break missingId;
      }

      id = R.id.text_block_empty_msg;
      AppCompatTextView emptyMessageText = ViewBindings.findChildViewById(root, id);
      if (emptyMessageText == null) {
        break missingId;
      }

      id = R.id.text_block_name;
      AppCompatTextView nameText = ViewBindings.findChildViewById(root, id);
      if (nameText == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root.
      return new ItemCategoryBlockBinding((LinearLayout) root, itemsRecycler, emptyMessageText,
          nameText, 1);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
