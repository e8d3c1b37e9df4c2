/*
 * Records the arguments of one c_2.f call and replays it as a Function2 of a Composer and an
 * Integer. invoke forwards the stored values in construction order, followed by the composer and
 * the two stored masks. Each mask passes through ComposerKt.updateChangedFlags, and only
 * changedFlags gets bit 0 set first.
 */
package material.textfield;

import alignment.PaddingValues;
import continuation.MovieDetails;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import graphics.CardLevel;
import input.CoroutineFinalizer;
import interaction.InteractionSource;
import lambdas.Painter;
import runtime.Composer;
import runtime.ComposerKt;

public final class TextFieldContent implements Function2<Object, Object, Object> {

  public final String text;

  /**
   * label is a Painter, the type that ComposableLambdas.composableLambda returns in
   * TextFieldDecorator.
   */
  public final Painter label;

  public final CoroutineFinalizer textStyle;

  public final Function2<Object, Object, Object> leadingIcon;

  public final Function2<Object, Object, Object> trailingIcon;

  public final Function2<Object, Object, Object> prefix;

  public final Function2<Object, Object, Object> suffix;
  public final boolean singleLine;
  public final boolean enabled;
  public final boolean readOnly;

  public final InteractionSource interactionSource;

  public final PaddingValues colors;

  public final CardLevel keyboardOptions;

  public final MovieDetails shape;
  public final int changedFlags;
  public final int defaultFlags;

  public TextFieldContent(String text, Painter label, CoroutineFinalizer textStyle, Function2<Object, Object, Object> leadingIcon, Function2<Object, Object, Object> trailingIcon, Function2<Object, Object, Object> prefix, Function2<Object, Object, Object> suffix, boolean singleLine, boolean enabled, boolean readOnly, InteractionSource interactionSource, PaddingValues colors, CardLevel keyboardOptions, MovieDetails shape, int changedFlags, int defaultFlags) {
    this.text = text;
    this.label = label;
    this.textStyle = textStyle;
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
    this.prefix = prefix;
    this.suffix = suffix;
    this.singleLine = singleLine;
    this.enabled = enabled;
    this.readOnly = readOnly;
    this.interactionSource = interactionSource;
    this.colors = colors;
    this.keyboardOptions = keyboardOptions;
    this.shape = shape;
    this.changedFlags = changedFlags;
    this.defaultFlags = defaultFlags;
  }

  @Override
  public final Object invoke(Object object, Object object2) {
    // The Composer cast throws ClassCastException on a wrong type; the Integer cast below adds
    // NullPointerException on null and otherwise discards the value.
    Composer composer = (Composer)object;
    ((Integer)object2).getClass();
    // For example, changedFlags 6 goes in as 7, while defaultFlags is updated without bit 0.
    int changed = ComposerKt.updateChangedFlags(this.changedFlags | 1);
    int defaultFlags = ComposerKt.updateChangedFlags(this.defaultFlags);
    // The call is positional, so the stored fields must stay in c_2.f's order; the four Function2
    // slots share a type, so a swap among them would compile and pass content to the wrong slot.
    com.bumptech.glide.c_2.f(this.text, this.label, this.textStyle, this.leadingIcon, this.trailingIcon, this.prefix, this.suffix, this.singleLine, this.enabled, this.readOnly, this.interactionSource, this.colors, this.keyboardOptions, this.shape, composer, changed, defaultFlags);
    return Unit.INSTANCE;
  }
}
