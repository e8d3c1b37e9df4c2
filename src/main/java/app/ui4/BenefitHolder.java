/*
 * Row holder for one benefit image, found once by id when the holder is built and kept with its
 * owning BenefitAdapter.
 */
package app.ui4;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.cytatro.R;

public final class BenefitHolder extends RecyclerView.ViewHolder {
   public final BenefitAdapter owner;
   public final AppCompatImageView benefitImage;

   public BenefitHolder(BenefitAdapter owner, View view) {
      super(view);
      this.owner = owner;
      this.benefitImage = (AppCompatImageView)view.findViewById(R.id.image_item_ie_benefit);
   }
}
