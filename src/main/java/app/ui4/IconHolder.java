/*
 * Row holder whose item view is the image itself, kept typed for direct access.
 */
package app.ui4;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

public final class IconHolder extends RecyclerView.ViewHolder {
   public final AppCompatImageView image;

   public IconHolder(AppCompatImageView image) {
      super(image);
      this.image = image;
   }
}
