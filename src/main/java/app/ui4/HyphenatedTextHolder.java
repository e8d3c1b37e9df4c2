package app.ui4;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemCategoryFilterBinding;

public final class HyphenatedTextHolder extends RecyclerView.ViewHolder {
   public final ItemCategoryFilterBinding binding;
   public final CategoryAdapter owner;

   public HyphenatedTextHolder(CategoryAdapter owner, ItemCategoryFilterBinding binding) {
      super(binding.getRoot());
      this.owner = owner;
      this.binding = binding;
      // A value of 2 is Layout.HYPHENATION_FREQUENCY_FULL, which lets long names break across
      // lines.
      binding.nameText.setHyphenationFrequency(2);
   }
}
