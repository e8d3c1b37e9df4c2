/*
 * Click listener for a loop package row whose action is set by the constructor that built it. The
 * (item, owner) order sets kind 0, which sends the package's terms URL to the benefits listener.
 * The (owner, item) order sets kind 1, which sends the package id to the buy listener.
 */
package app.ui4;

import android.view.View;

import com.teldarex.trinum.trinumdal.models.LoopPackageModel;

public final class LoopPackageClickListener implements View.OnClickListener {
   // 0 opens the package terms, any other value selects the package
   public final int kind;
   public final LoopPackageModel item;
   public final LoopPackageAdapter owner;

   public LoopPackageClickListener(LoopPackageModel item, LoopPackageAdapter owner) {
      this.kind = 0;
      this.item = item;
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0:
            {
               LoopPackageModel item = this.item;
               // An empty terms URL makes the click do nothing.
               if (item.getTermsUrl().length() > 0) {
                  this.owner.getBenefitsListener().invoke(item.getTermsUrl());
               }
               return;
            }
         default:
            {
               this.owner.getBuyListener().invoke(this.item.getId());
               return;
            }
      }
   }

   /**
    * It takes the same arguments in swapped order, and this order sets kind 1.
    */
   public LoopPackageClickListener(LoopPackageAdapter owner, LoopPackageModel item) {
      this.kind = 1;
      this.owner = owner;
      this.item = item;
   }
}
