/*
 * Row holder whose item view is a single image, kept typed together with the PromotionAdapter that
 * owns the row.
 */
package app.ui4;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

public final class ImageHolder extends RecyclerView.ViewHolder {
   public final AppCompatImageView image;
   public final PromotionAdapter owner;

   public ImageHolder(PromotionAdapter owner, AppCompatImageView image) {
      super(image);
      this.owner = owner;
      this.image = image;
   }
}
