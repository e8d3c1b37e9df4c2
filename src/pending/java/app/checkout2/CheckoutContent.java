/*
 * Deferred render call for the checkout sheet. The constructor captures the sheet's state, field,
 * selection, button, validation, analytics and configuration values plus two change-flag words.
 * Each invocation forwards them unchanged to CheckoutSheet.render together with the composer.
 * Unlike the button and icon lambdas, it has no skip check, so every call renders.
 */
package app.checkout2;

import kotlin.Unit;

import paymentforms.ButtonState;
import app.payment3.FieldState;
import paymentforms.SeatViewModel;
import paymentforms.SelectionState;
import paymentforms.ValidationState;

import reporting.Analytics;
import reporting.Config;

import ui.ModifierChain;

import kotlin.jvm.functions.Function0;

import details.PaymentDetails;

import kotlin.jvm.functions.Function2;

import composition.ChangedFlags;
import composition.UiComposer;

import checkoutui.CheckoutSheet;

public final class CheckoutContent implements Function2 {
    public final CheckoutState $state;
    public final PaymentDetails $paymentDetails;
    public final boolean $enabled;
    public final boolean $processing;
    public final boolean $expanded;
    public final FieldState $primaryField;
    public final FieldState $secondaryField;
    public final SelectionState $selection;
    public final ButtonState $button;
    public final ValidationState $validation;
    public final SeatViewModel $viewModel;
    public final Analytics $analytics;
    public final Config $config;
    public final ModifierChain $modifier;
    public final boolean $interactive;
    public final Function0 $onDismiss;
    /**
     * Change-flag words passed in by the caller. Only this first word gets bit 0 set before
     * forwarding.
     */
    public final int $$changed;
    public final int $$changed1;

    public CheckoutContent(CheckoutState checkoutState, PaymentDetails paymentDetails, boolean enabled, boolean processing,
            boolean expanded, FieldState primaryField, FieldState secondaryField, SelectionState selectionState,
            ButtonState buttonState, ValidationState validationState, SeatViewModel seatViewModel, Analytics analytics,
            Config config, ModifierChain modifierChain, boolean interactive, Function0 onDismiss, int i, int i2) {
        this.$state = checkoutState;
        this.$paymentDetails = paymentDetails;
        this.$enabled = enabled;
        this.$processing = processing;
        this.$expanded = expanded;
        this.$primaryField = primaryField;
        this.$secondaryField = secondaryField;
        this.$selection = selectionState;
        this.$button = buttonState;
        this.$validation = validationState;
        this.$viewModel = seatViewModel;
        this.$analytics = analytics;
        this.$config = config;
        this.$modifier = modifierChain;
        this.$interactive = interactive;
        this.$onDismiss = onDismiss;
        this.$$changed = i;
        this.$$changed1 = i2;
    }

    /**
     * The second argument must be an Integer; any other Number subtype throws ClassCastException
     * here, unlike the Number cast used by the button and icon lambdas.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        invoke((UiComposer) p1, ((Integer) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(UiComposer composer, int i) {
        // The first flag word is ORed with 1 before ChangedFlags.update, so $$changed = 6 becomes
        // 7. $$changed1 goes through update as is. The incoming i is not used.
        CheckoutSheet.render(this.$state, this.$paymentDetails, this.$enabled, this.$processing, this.$expanded,
                this.$primaryField, this.$secondaryField, this.$selection, this.$button, this.$validation,
                this.$viewModel, this.$analytics, this.$config, this.$modifier, this.$interactive, this.$onDismiss,
                composer, ChangedFlags.update(this.$$changed | 1), ChangedFlags.update(this.$$changed1));
    }
}
