/*
 * Stores the arguments of one c_2.g call and replays it as a Function2 of a Composer and an
 * Integer. Unlike BasicTextFieldContent, it takes the text as a String and the label as a
 * Function2. It also carries four trailing masks: invoke updates the first three through
 * ComposerKt.updateChangedFlags and forwards changed3 as stored.
 */
package material.textfield;

import alignment.PaddingValues;
import compose.CardActionListener;
import compose.MainActivityScreen;
import continuation.MovieDetails;
import kotlin.Unit;
import dispatch.TextStyle;
import kotlin.jvm.functions.Function2;
import graphics.CardLevel;
import input.CoroutineFinalizer;
import interaction.InteractionSource;
import kotlin.jvm.functions.Function1;
import runtime.Composer;
import runtime.ComposerKt;
import ui.ModifierChain;

public final class OutlinedTextFieldContent implements Function2<Object, Object, Object> {

  public final String text;

  public final Function1 onValueChange;

  public final ModifierChain modifier;
  public final boolean enabled;

  public final TextStyle visualTransformation;

  public final Function2<Object, Object, Object> leadingIcon;

  public final Function2<Object, Object, Object> trailingIcon;

  public final Function2<Object, Object, Object> placeholder;

  /**
   * label is a Function2 here, not a String as in BasicTextFieldContent.
   */
  public final Function2<Object, Object, Object> label;
  public final boolean singleLine;
  public final CoroutineFinalizer textStyle;

  public final CardActionListener keyboardOptions;

  public final MainActivityScreen keyboardActions;
  public final boolean readOnly;
  public final int changedFlags;
  public final int defaultFlags;

  public final InteractionSource interactionSource;

  public final CardLevel colors;

  public final MovieDetails shape;

  public final PaddingValues contentPadding;
  public final int changed;
  public final int changed1;
  public final int changed2;
  public final int changed3;

  /**
   * The constructor only stores values and checks nothing, so a null stored here reaches c_2.g
   * unchanged at replay time.
   */
  public OutlinedTextFieldContent(String text, Function1 onValueChange, ModifierChain modifier, boolean enabled, TextStyle visualTransformation, Function2<Object, Object, Object> leadingIcon, Function2<Object, Object, Object> trailingIcon, Function2<Object, Object, Object> placeholder, Function2<Object, Object, Object> label, boolean singleLine, CoroutineFinalizer textStyle, CardActionListener keyboardOptions, MainActivityScreen keyboardActions, boolean readOnly, int changedFlags, int defaultFlags, InteractionSource interactionSource, CardLevel colors, MovieDetails shape, PaddingValues contentPadding, int changed, int changed1, int changed2, int changed3) {
    this.text = text;
    this.onValueChange = onValueChange;
    this.modifier = modifier;
    this.enabled = enabled;
    this.visualTransformation = visualTransformation;
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
    this.placeholder = placeholder;
    this.label = label;
    this.singleLine = singleLine;
    this.textStyle = textStyle;
    this.keyboardOptions = keyboardOptions;
    this.keyboardActions = keyboardActions;
    this.readOnly = readOnly;
    this.changedFlags = changedFlags;
    this.defaultFlags = defaultFlags;
    this.interactionSource = interactionSource;
    this.colors = colors;
    this.shape = shape;
    this.contentPadding = contentPadding;
    this.changed = changed;
    this.changed1 = changed1;
    this.changed2 = changed2;
    this.changed3 = changed3;
  }

  @Override
  public final Object invoke(Object object, Object object2) {
    // The Composer cast throws ClassCastException for any other type, and the Integer cast below
    // also throws NullPointerException on null; the Integer's value itself is ignored.
    Composer composer = (Composer)object;
    ((Integer)object2).getClass();
    // Only the first mask gets bit 0 forced before updating: changed = 0x10 goes in as 0x11, while
    // changed1 and changed2 are updated as stored.
    int composerChanged = ComposerKt.updateChangedFlags(this.changed | 1);
    int composerChanged1 = ComposerKt.updateChangedFlags(this.changed1);
    int composerChanged2 = ComposerKt.updateChangedFlags(this.changed2);
    // The call is positional: the twenty stored arguments, then the composer, the three updated
    // masks and changed3; the Function2 slots share a type, so a swapped order would still
    // compile.
    com.bumptech.glide.c_2.g(this.text, this.onValueChange, this.modifier, this.enabled, this.visualTransformation, this.leadingIcon, this.trailingIcon, this.placeholder, this.label, this.singleLine, this.textStyle, this.keyboardOptions, this.keyboardActions, this.readOnly, this.changedFlags, this.defaultFlags, this.interactionSource, this.colors, this.shape, this.contentPadding, composer, composerChanged, composerChanged1, composerChanged2, this.changed3);
    return Unit.INSTANCE;
  }
}
