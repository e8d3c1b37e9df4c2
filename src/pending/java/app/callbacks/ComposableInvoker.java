/*
 * Turns a stored composable call into a two-argument function: invoke takes a Composer and an
 * Integer, then calls the composable chosen by kind with the two stored arguments, that composer
 * and a flags value derived from changedFlags. The three-argument constructor fixes kind to 2,
 * while the four-argument one takes kind from its caller. Every branch returns Unit, so callers
 * get nothing back from the composable.
 */
package app.callbacks;

import android.webkit.WebView;

import com.google.android.gms.internal.measurement.y3_2;
import com.stripe.android.shoppay.ShopPayActivity;

import kotlin.Unit;

import app.payment3.SavePaymentState;

import app.buttons.BuyButtonState;

import fees.FeeViewModel;

import ui.ModifierChain;

import dialogs.ErrorDialog;

import sheets.ComposableSheet;

import paymentsheet.SheetContent;
import paymentsheet.UpdateHandler;

import imaging.ImageEffect;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ui.ComposableSlot;

import utils.LiveDataUtils;

import composer.Composer;
import composer.ComposerKt;

import lambdas.Painter;

import errors.ErrorReporter;

import methods.CardPaymentMethod;
import methods.PaymentMethod;

/**
 * Restart callback whose kind picks the composable to re-run. The roles of argument1 and argument2
 * change per kind, and a mismatch fails as ClassCastException at invoke time.
 */
public final class ComposableInvoker implements Function2<Object, Object, Object> {
    /**
     * Values 0 to 11 have their own branches; anything else reaches the default branch.
     */
    public final int kind;
    public final Object argument1;
    public final Object argument2;
    /**
     * In every branch except kind 2, this gets its low bit set before it goes through
     * updateChangedFlags.
     */
    public final int changedFlags;

    /**
     * Always kind 2, which calls the Painter directly with argument2.
     */
    public ComposableInvoker(Painter p0, Object p1, int i) {
        this.kind = 2;
        this.argument1 = p0;
        this.argument2 = p1;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Captured once at construction and reused on every invocation.
        int i = this.changedFlags;
        switch (kind) {
            case 0:
                // p0 must be a Composer and p1 a non-null Integer: p1 is unboxed only for its
                // checks, so null throws NullPointerException and a non-Integer throws
                // ClassCastException.
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                // argument2 goes first here, as the ErrorReporter, and argument1 second, as the
                // Painter; with changedFlags 6, updateChangedFlags receives 6 | 1 = 7.
                ErrorDialog.errorContent((ErrorReporter) argument2, (Painter) argument1, composer, ComposerKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) p0;
                ((Integer) p1).intValue();
                LiveDataUtils.savePaymentContent((SavePaymentState) argument2, (ModifierChain) argument1, composer2, ComposerKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            // Unlike the other kinds, the low bit is set after updateChangedFlags: flags 6 passes
            // updateChangedFlags(6) | 1, not updateChangedFlags(7).
            case 2:
                ((Integer) p1).intValue();
                ((Painter) argument1).invokeComposable(argument2, (Composer) p0, ComposerKt.updateChangedFlags(i) | 1);
                return Unit.INSTANCE;
            case 3:
                Composer composer3 = (Composer) p0;
                ((Integer) p1).intValue();
                // Static field read whose value is discarded. It initialises ShopPayActivity first
                // unless G0 is a compile-time constant.
                int ignored = ShopPayActivity.G0;
                ((ShopPayActivity) argument2).s((WebView) argument1, composer3, ComposerKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 4:
                Composer composer4 = (Composer) p0;
                ((Integer) p1).intValue();
                // Kinds 4, 5 and 6 all take argument2 as the ModifierChain and differ in what
                // argument1 must be: a Painter, a PaymentMethod or a CardPaymentMethod.
                com.bumptech.glide.d_2.c((ModifierChain) argument2, (Painter) argument1, composer4, ComposerKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 5:
                Composer composer5 = (Composer) p0;
                ((Integer) p1).intValue();
                ImageEffect.paymentMethodContent((ModifierChain) argument2, (PaymentMethod) argument1, composer5, ComposerKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 6:
                Composer composer6 = (Composer) p0;
                ((Integer) p1).intValue();
                ImageEffect.cardContent((ModifierChain) argument2, (CardPaymentMethod) argument1, composer6, ComposerKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 7:
                Composer composer7 = (Composer) p0;
                ((Integer) p1).intValue();
                // argument2 must be a Function0 and argument1 a ModifierChain.
                y3_2.c((Function0<Object>) argument2, (ModifierChain) argument1, composer7, ComposerKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 8:
                ((Integer) p1).intValue();
                // Kinds 8 and 9 provide one local or an array of locals around the content held in
                // argument1.
                ComposerKt.provideLocal((ComposableSlot) argument2, (Function2<Object, Object, Object>) argument1, (Composer) p0, ComposerKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 9:
                ((Integer) p1).intValue();
                // argument2 must be a ComposableSlot array here, where kind 8 takes a single slot.
                ComposerKt.provideLocals((ComposableSlot[]) argument2, (Function2<Object, Object, Object>) argument1, (Composer) p0, ComposerKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 10:
                Composer composer8 = (Composer) p0;
                ((Integer) p1).intValue();
                // argument2 must be a SheetContent and argument1 a ModifierChain.
                ComposableSheet.sheetContent((SheetContent) argument2, (ModifierChain) argument1, composer8, ComposerKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 11:
                ((Integer) p1).intValue();
                // argument2 is a FeeViewModel and argument1 a BuyButtonState, the only branch
                // pairing these two types.
                ImageEffect.buyButtonContent((FeeViewModel) argument2, (BuyButtonState) argument1, (Composer) p0, ComposerKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            // Covers kind 12 and any value outside 0 to 11.
            default:
                Composer composer9 = (Composer) p0;
                ((Integer) p1).intValue();
                // argument2 must be an UpdateHandler and argument1 a ModifierChain.
                android.support.v4.media.session.a_2.r((UpdateHandler) argument2, (ModifierChain) argument1, composer9, ComposerKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * The parameter order (argument2, flags, kind, argument1) differs from the field order, so
     * callers pass the second argument first.
     */
    public ComposableInvoker(Object argument2, int changedFlags, int kind, Object argument1) {
        // kind is stored without a range check, so a value outside 0 to 11 does not fail here but
        // selects the default branch in invoke.
        this.kind = kind;
        this.argument2 = argument2;
        this.argument1 = argument1;
        this.changedFlags = changedFlags;
    }
}
