/*
 * Callback with two shared instances, normal and alternate, that behave identically. Each draws
 * the link logo with AltCinemaViewModel.defaultModifier unless the change bits and the Composer
 * call z() direct it to Q() instead.
 */
package app.compose2;

import app.signup.ui.UiHelpers;
import ct.Unit;
import kotlin.jvm.functions.Function2;
import x1.Composer;

public final class ContentLambda implements Function2 {

   public static final ContentLambda normal = new ContentLambda(0);
   public static final ContentLambda alternate = new ContentLambda(1);
   public final int variant;

   public ContentLambda(int variant) {
      this.variant = variant;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer composition = (Composer)composer;
      switch(this.variant) {
      case 0:
      default:
         // Only the low two bits of changed are tested. A value of 2 (or 6) gives 2 and may take
         // the Q() path when z() is true, while a value of 3 gives 3 and always draws the logo.
         if ((((Number)changed).intValue() & 3) == 2 && composition.z()) {
            composition.Q();
         } else {
            UiHelpers.LinkLogo(AltCinemaViewModel.defaultModifier, composition, 6);
         }
         return Unit.a;
      }
   }
}
