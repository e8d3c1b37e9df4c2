/*
 * Callback for a two-argument function slot that renders one of seven UI pieces, picked by the
 * variant fixed at construction. Every branch passes the same stored style and the Composer from
 * the first argument. The flags value comes from x1.w_2.D called with 7 or 1. Each branch returns
 * Unit.a.
 */
package app.compose2;

import app.signup.ui.UiHelpers;
import ch.ChipRenderer;
import ct.Unit;
import dt.CollectionUtils;
import lo.ButtonHelpers;
import paymentsheet.UpdateFlags;
import kotlin.jvm.functions.Function2;
import x1.Composer;

public final class ActionInvoker implements Function2 {

   public final int variant;
   public final j2.p_2 style;


   public ActionInvoker(j2.p_2 style, int changed, int variant) {
      this.variant = variant;
      this.style = style;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      int variant = this.variant;
      Composer composition = (Composer)composer;
      int flags;
      // Variants 0 and 5 use D(7) and all others use D(1). Any variant outside 0 to 5 falls to the
      // default branch, so variant 9 renders a chip through ChipRenderer.renderChip.
      switch(variant) {
      case 0:
         flags = x1.w_2.D(7);
         UiHelpers.LinkLogo(this.style, composition, flags);
         break;
      case 1:
         flags = x1.w_2.D(1);
         ButtonHelpers.ButtonPrimary(this.style, composition, flags);
         break;
      case 2:
         flags = x1.w_2.D(1);
         ButtonHelpers.ButtonSecondary(this.style, composition, flags);
         break;
      case 3:
         flags = x1.w_2.D(1);
         CollectionUtils.count(this.style, composition, flags);
         break;
      case 4:
         flags = x1.w_2.D(1);
         UpdateFlags.update(this.style, composition, flags);
         break;
      case 5:
         flags = x1.w_2.D(7);
         UiHelpers.Checkmark(this.style, composition, flags);
         break;
      default:
         flags = x1.w_2.D(1);
         ChipRenderer.renderChip(this.style, composition, flags);
         break;
      }

      return Unit.a;
   }
}
