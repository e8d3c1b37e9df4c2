/*
 * Acts as a stored composable body: the constructor keeps sixteen render values plus three flag
 * ints, and each invoke forwards them to AltCinemaViewModel.render with the Composer it is given.
 * The second invoke argument is never read, so the flags sent come only from the stored ints.
 */
package app.compose2;

import app.flow2.InputStage;
import app.payment3.FieldState;
import app.payment3.ScreenStyle;
import ct.Unit;
import kotlin.jvm.functions.Function2;
import x1.Composer;

/**
 * Captures every argument for AltCinemaViewModel.render so the same call can be repeated with
 * identical values.
 */
public final class ContentRenderer implements Function2 {

   /**
    * Fields follow render's argument order one to one, so reordering constructor parameters
    * silently shifts values into the wrong slots.
    */
   public final Integer tabIndex;
   public final FieldState primaryModifier;
   public final ScreenStyle textStyle;
   public final FieldState secondaryModifier;
   public final InputStage inputState;
   public final boolean enabled;
   public final boolean readOnly;
   public final boolean focused;
   public final boolean hovered;
   public final String placeholder;
   public final boolean singleLine;
   public final kotlin.jvm.functions.Function0<Object> shape;
   public final j2.p_2 colors;
   public final o2.t_2 leading;
   public final o2.t_2 trailing;
   public final o2.t_2 supporting;
   /**
    * changed and changedFlags are transformed by x1.w_2.D on each invoke, while defaultFlags
    * reaches render exactly as stored.
    */
   public final int changed;
   public final int changedFlags;
   public final int defaultFlags;


   /**
    * Values are stored without checks, so a null argument reaches render as is.
    */
   public ContentRenderer(Integer tabIndex, FieldState primaryModifier, ScreenStyle textStyle, FieldState secondaryModifier, InputStage inputState, boolean enabled, boolean readOnly, boolean focused, boolean hovered, String placeholder, boolean singleLine, kotlin.jvm.functions.Function0<Object> shape, j2.p_2 colors, o2.t_2 leading, o2.t_2 trailing, o2.t_2 supporting, int changed, int changedFlags, int defaultFlags) {
      this.tabIndex = tabIndex;
      this.primaryModifier = primaryModifier;
      this.textStyle = textStyle;
      this.secondaryModifier = secondaryModifier;
      this.inputState = inputState;
      this.enabled = enabled;
      this.readOnly = readOnly;
      this.focused = focused;
      this.hovered = hovered;
      this.placeholder = placeholder;
      this.singleLine = singleLine;
      this.shape = shape;
      this.colors = colors;
      this.leading = leading;
      this.trailing = trailing;
      this.supporting = supporting;
      this.changed = changed;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // A first argument that is not a Composer makes this cast throw ClassCastException.
      Composer composition = (Composer)composer;
      // Only changed gets its lowest bit forced on, so changed 4 becomes 5. changedFlags goes
      // through D unchanged, and defaultFlags is passed raw.
      int updatedChanged = x1.w_2.D(this.changed | 1);
      int updatedFlags = x1.w_2.D(this.changedFlags);
      // The Composer goes after the sixteen stored values, followed by the two D results and then
      // defaultFlags.
      AltCinemaViewModel.render(this.tabIndex, this.primaryModifier, this.textStyle, this.secondaryModifier, this.inputState, this.enabled, this.readOnly, this.focused, this.hovered, this.placeholder, this.singleLine, this.shape, this.colors, this.leading, this.trailing, this.supporting, composition, updatedChanged, updatedFlags, this.defaultFlags);
      // Unit.a is returned only after render completes; an exception from render propagates to the
      // caller.
      return Unit.a;
   }
}
