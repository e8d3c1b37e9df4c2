/*
 * Row holder for a category filter entry owned by a CategoryAdapter; it keeps the binding so that
 * rows set their name text through it.
 */
package app.ui4;

import android.text.Layout;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemCategoryFilterBinding;

public final class HyphenatedTextHolder extends RecyclerView.ViewHolder {
   public final ItemCategoryFilterBinding binding;
   public final CategoryAdapter owner;

   public HyphenatedTextHolder(CategoryAdapter owner, ItemCategoryFilterBinding binding) {
      super(binding.getRoot());
      this.owner = owner;
      this.binding = binding;
      // Full hyphenation lets long names break across lines.
      binding.nameText.setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_FULL);
   }
}
