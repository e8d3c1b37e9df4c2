/*
 * Callback that renders a stored text with a stored style through one of three composables chosen
 * by variant. Variant 0 goes to TextContent, variant 1 to StringDecoder.Content, and anything else
 * to Logger2.Label. It returns Unit.a after drawing.
 */
package app.compose2;

import app.tracking.codeless.StringDecoder;
import ct.Unit;
import nb.Logger2;
import kotlin.jvm.functions.Function2;
import x1.Composer;

public final class ActionLambda implements Function2 {

   public final int variant;
   public final String text;
   public final j2.p_2 style;


   public ActionLambda(String text, j2.p_2 style, int changed, int variant) {
      this.variant = variant;
      this.text = text;
      this.style = style;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      int variant = this.variant;
      Composer composition = (Composer)composer;
      int flags;
      // Variant 0 and the default branch compute flags with D(49), and variant 1 with D(1). For
      // example, variant 7 takes the default branch and calls Label with D(49).
      switch(variant) {
      case 0:
         flags = x1.w_2.D(49);
         AltCinemaViewModel.TextContent(this.text, this.style, composition, flags);
         break;
      case 1:
         flags = x1.w_2.D(1);
         StringDecoder.Content(this.text, this.style, composition, flags);
         break;
      default:
         flags = x1.w_2.D(49);
         Logger2.Label(this.text, this.style, composition, flags);
         break;
      }

      return Unit.a;
   }
}
