/*
 * Callback that redraws one of two input screens with the exact arguments captured at
 * construction. The constructor used decides the variant: the ActionContext and SeatViewModel
 * constructor sets 1 and leads to Logger2.SeatContent. The ScreenContext and InputStage
 * constructor sets 0 and leads to UiHelpers.SignUpSections. invoke casts the shared Object fields
 * back to the types that constructor stored. It also recomputes the flags before forwarding
 * everything with the Composer.
 */
package app.compose2;

import app.payment3.ColorSet;
import app.payment3.FieldState;
import app.payment3.LabelText;
import app.payment3.ScreenStyle;
import app.payment3.SeatViewModel;
import app.flow2.InputStage;
import app.signup.ui.UiHelpers;
import ct.Unit;
import nb.Logger2;
import qq.ActionContext;
import s1.ScreenContext;
import kotlin.jvm.functions.Function2;
import x1.Composer;

public final class ScreenContentLambda implements Function2 {

   public final int variant;
   /**
    * context, state, label and colors are typed Object because each variant stores different types
    * in them. Only the constructors set variant, so the casts in invoke always match what was
    * stored.
    */
   public final Object context;
   public final FieldState modifier;
   public final ScreenStyle style;
   public final FieldState shape;
   public final boolean enabled;
   public final Object state;
   public final boolean focused;
   public final boolean hovered;
   public final Object label;
   public final Object colors;
   public final int flags;


   /**
    * Seat-screen form with variant 1. Its parameter order differs from the other constructor:
    * enabled comes first, and style comes after modifier and shape.
    */
   public ScreenContentLambda(boolean enabled, ActionContext context, boolean focused, boolean hovered, FieldState modifier, FieldState shape, ScreenStyle style, SeatViewModel state, LabelText label, ColorSet colors, int flags) {
      this.variant = 1;
      this.enabled = enabled;
      this.context = context;
      this.focused = focused;
      this.hovered = hovered;
      this.modifier = modifier;
      this.shape = shape;
      this.style = style;
      this.state = state;
      this.label = label;
      this.colors = colors;
      this.flags = flags;
   }

   /**
    * Sign-up-screen form with variant 0. Here label must be a String and colors a j2.p_2, as the
    * casts in invoke require.
    */
   public ScreenContentLambda(ScreenContext context, FieldState modifier, ScreenStyle style, FieldState shape, boolean enabled, InputStage state, boolean focused, boolean hovered, String label, j2.p_2 colors, int flags) {
      this.variant = 0;
      this.context = context;
      this.modifier = modifier;
      this.style = style;
      this.shape = shape;
      this.enabled = enabled;
      this.state = state;
      this.focused = focused;
      this.hovered = hovered;
      this.label = label;
      this.colors = colors;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // Variant 1 is handled by the default branch. Any value other than 0 reads the fields as the
      // seat-screen types.
      switch(this.variant) {
      case 0: {
         ScreenContext screenContext = (ScreenContext)this.context;
         InputStage inputState = (InputStage)this.state;
         String labelText = (String)this.label;
         j2.p_2 colorModifier = (j2.p_2)this.colors;
         Composer composition = (Composer)composer;
         // The lowest bit is forced on before the value goes through D. For example, stored flags
         // of 6 become 7, while 7 stays 7.
         int updatedFlags = x1.w_2.D(this.flags | 1);
         UiHelpers.SignUpSections(screenContext, this.modifier, this.style, this.shape, this.enabled, inputState, this.focused, this.hovered, labelText, colorModifier, composition, updatedFlags);
         break;
      }
      default: {
         ActionContext actionContext = (ActionContext)this.context;
         SeatViewModel seatState = (SeatViewModel)this.state;
         LabelText labelText = (LabelText)this.label;
         ColorSet colorSet = (ColorSet)this.colors;
         Composer composition = (Composer)composer;
         int updatedFlags = x1.w_2.D(this.flags | 1);
         Logger2.SeatContent(this.enabled, actionContext, this.focused, this.hovered, this.modifier, this.shape, this.style, seatState, labelText, colorSet, composition, updatedFlags);
         break;
      }
      }
      return Unit.a;
   }
}
