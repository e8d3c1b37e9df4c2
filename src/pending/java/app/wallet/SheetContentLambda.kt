/*
 * Renders one of three column bodies, chosen by kind: the payment form with its two buttons and
 * error area, the verification screen with code input and optional customer and footer sections,
 * or the wallet menu list. Each constructor fixes kind and stores its arguments in the same six
 * generic fields, which invoke casts back to the types that branch expects. A branch skips its
 * body when its change flags and the composer allow. Otherwise it caches click callbacks in the
 * composer, so they are rebuilt only when their inputs change.
 */
package app.wallet

import android.support.v4.media.session.VerificationUi
import androidx.compose.animation.AnimatedVisibilityKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.ui.platform.TestTagKt
import app.actions.ActionHandler
import app.buttons.ButtonStyles
import app.checkout.NowSettingsClickListener
import app.compose2.ListNotifyBlock
import app.lambdas.ComposableLambdas
import app.layout.ColumnContentScope
import app.layout.Spacers
import app.material.Texts
import app.menu.LazyFactory
import app.model.PaymentMethod
import app.modifier.ModifierRoot
import app.payment.PaymentFlowHandler
import app.resources.StringResources
import app.runtime.ComposerSlots
import app.runtime.Effects
import app.runtime.UiComposer
import app.scope.LaunchScope
import app.sheetactions.SheetStateAction
import app.strings.ResolvableStrings
import app.textstyle.TextOptions
import app.theme.AppButton
import app.theme.AppColors
import app.theme.AppLocals
import app.theme.BillboardPresenter
import app.ui.CardActionListener
import app.ui.compose.VerificationState
import app.viewmodels.SheetRouter
import app.dispatch6.SheetState
import app.walletmenu.WalletMenuAction
import com.cytatro.R

/**
 * Column content for the payment form (kind 0), the verification body (kind 1)
 * and the wallet menu sheet (kind 2).
 */
class SheetContentLambda : Function3<ColumnContentScope, UiComposer, Int, Unit> {
    /**
     * Picks the invoke branch: 0 and 1 select their own branches, and any other value runs the
     * menu branch; the constructors set only 0, 1 or 2.
     */
    val kind: Int
    /**
     * Main state for the branch: a PaymentMethodState, a VerificationState or a PaymentMethod,
     * matching kind.
     */
    val data: Any?
    val extra: Any?
    val callbackA: Function<*>
    /**
     * The generic fields hold different things per kind: callbackB is the primary-button callback
     * for kind 0, the footer callback for kind 1 and the remove action's callback for kind 2. So
     * invoke may read each one only in the branch matching kind.
     */
    val callbackB: Function<*>
    /**
     * A nullable String for kind 0, a SheetRouter for kind 1 and a Function1 for kind 2.
     */
    val label: Any?
    val callbackC: Function<*>

    /**
     * Form variant: label is the secondary button text and callbackC its handler, both handed to
     * the first button through ActionHandler; callbackA feeds the cached primary click handler.
     */
    constructor(
        paymentMethodState: PaymentMethodState,
        sheetState: SheetState,
        onFormFieldValuesCompleted: Function0<*>,
        onPrimaryButton: Function0<*>,
        secondaryButtonLabel: String?,
        onSecondaryButton: Function1<*, *>
    ) {
        kind = 0
        data = paymentMethodState
        extra = sheetState
        callbackA = onFormFieldValuesCompleted
        callbackB = onPrimaryButton
        label = secondaryButtonLabel
        callbackC = onSecondaryButton
    }

    /**
     * Verification variant: extra and label go to the bordered button's ActionHandler; callbackA
     * drives the code input, callbackB the footer and callbackC the effect tied to the customer.
     */
    constructor(
        verificationState: VerificationState,
        onVerifyLinkAccountMethods: Function0<*>,
        onPrimaryClick: Function0<*>,
        verificationHandler: PaymentFlowHandler,
        sheetRouter: SheetRouter,
        onScaExtraOptionsSelected: Function0<*>
    ) {
        kind = 1
        data = verificationState
        callbackA = onVerifyLinkAccountMethods
        callbackB = onPrimaryClick
        extra = verificationHandler
        label = sheetRouter
        callbackC = onScaExtraOptionsSelected
    }

    /**
     * Menu variant: invoke passes callbackA, callbackB and label as the third argument of the
     * set-as-default, remove and edit actions, and callbackC goes to all three.
     */
    constructor(
        paymentMethod: PaymentMethod,
        coroutineScope: LaunchScope,
        onCollapsedMethods: Function1<*, *>,
        onUnverifiedPaymentMethods: Function1<*, *>,
        content: Function1<*, *>,
        onDeletePaymentMethod: Function1<*, *>
    ) {
        kind = 2
        data = paymentMethod
        extra = coroutineScope
        callbackC = onCollapsedMethods
        callbackA = onUnverifiedPaymentMethods
        callbackB = content
        label = onDeletePaymentMethod
    }

    /**
     * changed carries caller-supplied change bits. The branches read bits 0x6 for the column scope
     * and compare against the 0x13 or 0x11 mask to decide whether the body may be skipped.
     */
    override fun invoke(columnScope: ColumnContentScope, composer: UiComposer, changed: Int) {
        when (kind) {
            0 -> {
                var hackedChanged = changed
                // These casts match because the constructor that set kind 0 also stored exactly
                // these types.
                val onFormFieldValuesCompleted = callbackA as Function0<*>
                val sheetState = extra as SheetState
                val paymentMethodState = data as PaymentMethodState

                // Record whether the column scope changed when the caller left it undecided
                if ((hackedChanged and 0x6) == 0) {
                    // Example: changed 0x10 has no scope bits, so it becomes 0x12 if the scope is
                    // unchanged or 0x14 if it changed.
                    hackedChanged = hackedChanged or if (composer.changed(columnScope)) 0x4 else 0x2
                }

                // For 0x12 the masked value equals 0x12, and the body is skipped when the composer
                // is skipping. For 0x14 it gives 0x10, so the body renders, and a set 0x1 bit
                // always forces rendering.
                if ((hackedChanged and 0x13) == 0x12 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The secondary button is drawn first; its content lambda is remembered under
                    // a fixed key and wraps the label and callbackC with the form state.
                    AppButton.render(
                        null,
                        ComposableLambdas.rememberLambda(
                            -2047763144,
                            ActionHandler(label as String?, paymentMethodState, callbackC as Function1<*, *>),
                            composer
                        ),
                        composer,
                        48,
                        1
                    )

                    // The error area is visible only while errorMessage is non-null; the 0xe mask
                    // forwards the column-scope bits worked out above.
                    AnimatedVisibilityKt.AnimatedVisibility(
                        columnScope,
                        paymentMethodState.errorMessage != null,
                        SizeKt.fillMaxWidth(ModifierRoot.INSTANCE, 1.0f),
                        null,
                        null,
                        null,
                        ComposableLambdas.rememberLambda(
                            1484717243,
                            NowSettingsClickListener(paymentMethodState, 3),
                            composer
                        ),
                        composer,
                        (hackedChanged and 0xe) or 0x180180,
                        28
                    )

                    // Modifier for the primary button, padded by 16.
                    val paymentMethodsModifier = PaddingKt.padding(ModifierRoot.INSTANCE, 0.0f, 16f, 1)
                    val buttonLabel = ResolvableStrings.resolve(paymentMethodState.primaryButtonLabel, composer)
                    val buttonState = paymentMethodState.primaryButtonState

                    // The click handler is cached in the composer's slot. It is rebuilt only when
                    // sheetState or callbackA has changed, or when nothing is stored yet.
                    composer.startReplaceGroup(703935556)
                    // The non-short-circuit or makes both change checks run on every pass.
                    val invalid = composer.changedInstance(sheetState) or composer.changed(onFormFieldValuesCompleted)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === ComposerSlots.EMPTY) {
                        onClick = SheetStateAction(sheetState, onFormFieldValuesCompleted, 2)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endGroup(false)

                    // The primary button gets the cached onClick and, as a separate callback,
                    // callbackB.
                    CardActionListener.render(
                        paymentMethodsModifier,
                        buttonLabel,
                        buttonState,
                        onClick as Function0<*>,
                        true,
                        callbackB as Function0<*>,
                        composer,
                        24582,
                        192
                    )
                }
            }
            1 -> {
                var hackedChanged = changed
                val verificationState = data as VerificationState

                // Record whether the column scope changed when the caller left it undecided
                if ((hackedChanged and 0x6) == 0) {
                    // Same scope-bit handling as the form branch, for example 0x10 turns into 0x12
                    // or 0x14.
                    hackedChanged = hackedChanged or if (composer.changed(columnScope)) 0x4 else 0x2
                }

                // Same skip rule as kind 0: only a masked value of 0x12 with a skipping composer
                // bypasses the body.
                if ((hackedChanged and 0x13) == 0x12 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val compactHeader = verificationState.compactHeader
                    val isProcessing = verificationState.isProcessing

                    VerificationUi.header(0, composer, compactHeader)

                    Spacers.spacer(SizeKt.height(ModifierRoot.INSTANCE, 8f), composer)

                    // The message is formatted with the redacted phone number as its only
                    // argument.
                    val message = StringResources.stringResource(
                        R.string.stripe_link_verification_message_short,
                        arrayOf<Any?>(verificationState.redactedPhoneNumber),
                        composer
                    )
                    val subtitleModifier = SizeKt.fillMaxWidth(
                        TestTagKt.testTag(ModifierRoot.INSTANCE, "verification_subtitle"),
                        1.0f
                    )

                    // Typography and colours are each read from AppLocals inside their own
                    // start/end group pair, closed before the next pair opens.
                    composer.startReplaceGroup(-1418551394)
                    val typography = composer.consume(AppLocals.typography) as BillboardPresenter
                    composer.endGroup(false)
                    val bodyStyle = typography.body

                    composer.startReplaceGroup(-443512897)
                    val colors = composer.consume(AppLocals.colors) as AppColors
                    composer.endGroup(false)

                    // The subtitle uses the secondary text colour and the body style taken from
                    // typography.
                    Texts.text(
                        message,
                        subtitleModifier,
                        colors.secondaryText,
                        0L,
                        null,
                        null,
                        0L,
                        TextOptions(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        bodyStyle,
                        composer,
                        48,
                        0,
                        65016
                    )

                    // The same 24 gap is placed after the subtitle, before the code input and
                    // before the footer.
                    val spacing = 24f
                    Spacers.spacer(SizeKt.height(ModifierRoot.INSTANCE, spacing), composer)

                    // Bordered button whose content wraps the verification state with the flow
                    // handler and sheet router held in extra and label.
                    AppButton.render(
                        ButtonStyles.Bordered,
                        ComposableLambdas.rememberLambda(
                            2026671242,
                            ActionHandler(verificationState, extra as PaymentFlowHandler, label as SheetRouter, 7),
                            composer
                        ),
                        composer,
                        54,
                        0
                    )

                    // Visible only while errorMessage is non-null; unlike the form branch, this
                    // area gets no width modifier.
                    AnimatedVisibilityKt.AnimatedVisibility(
                        columnScope,
                        verificationState.errorMessage != null,
                        null,
                        null,
                        null,
                        null,
                        ComposableLambdas.rememberLambda(
                            -1034645593,
                            NowSettingsClickListener(verificationState, 4),
                            composer
                        ),
                        composer,
                        (hackedChanged and 0xe) or 0x180000,
                        30
                    )

                    Spacers.spacer(SizeKt.height(ModifierRoot.INSTANCE, spacing), composer)

                    // The code input receives isProcessing, the OTP element and callbackA.
                    VerificationUi.codeInput(
                        isProcessing,
                        verificationState.otpElement,
                        callbackA as Function0<*>,
                        composer,
                        0
                    )

                    val customerState = verificationState.customer

                    // This group opens and closes on both paths, whether or not a customer exists,
                    // so the group calls stay balanced; the inner group caches the effect block.
                    composer.startReplaceGroup(-733322818)
                    if (customerState != null) {
                        val onScaExtraOptionsSelected = callbackC as Function0<*>
                        VerificationUi.customerInfo(customerState, composer, 0)

                        composer.startReplaceGroup(917647365)
                        // True when callbackC differs from the value recorded on the last pass;
                        // the block is rebuilt then, or when nothing is stored yet.
                        val sha1Bytes = composer.changed(onScaExtraOptionsSelected)
                        var symbolicGeneratorAssignment = composer.rememberedValue()

                        if (sha1Bytes || symbolicGeneratorAssignment === ComposerSlots.EMPTY) {
                            symbolicGeneratorAssignment = ListNotifyBlock(onScaExtraOptionsSelected, null, 1)
                            composer.updateRememberedValue(symbolicGeneratorAssignment)
                        }
                        composer.endGroup(false)

                        // The effect is keyed on customerState and runs the cached block built
                        // from callbackC.
                        Effects.launchedEffect(
                            customerState,
                            symbolicGeneratorAssignment as Function2<*, *, *>,
                            composer
                        )
                    }
                    composer.endGroup(false)

                    composer.startReplaceGroup(-733317017)
                    // The footer and its leading 24 gap appear only when showFooter is true; the
                    // footer gets the footer text, isProcessing and callbackB.
                    if (verificationState.showFooter) {
                        Spacers.spacer(SizeKt.height(ModifierRoot.INSTANCE, spacing), composer)

                        VerificationUi.footer(
                            verificationState.footerText,
                            isProcessing,
                            callbackB as Function0<*>,
                            composer,
                            0
                        )
                    }
                    composer.endGroup(false)

                    // A closing 12 gap ends the verification column.
                    Spacers.spacer(SizeKt.height(ModifierRoot.INSTANCE, 12f), composer)
                }
            }
            else -> {
                // The fields are re-read under local names: label, callbackB and callbackA become
                // the third argument of the edit, remove and set-as-default actions, while
                // callbackC and the scope go to all three.
                val onPaymentMethodCreateParams = label as Function1<*, *>
                val onMandateDisplayChanged = callbackB as Function1<*, *>
                val onBillingDetailsCollectionConfigurationChanged = callbackA as Function1<*, *>
                // isPaymentSheet and itemsList below are the same PaymentMethod object, cast
                // twice.
                val isPaymentSheet = data as PaymentMethod
                val onElementsSessionChanged = callbackC as Function1<*, *>
                val coroutineScope = extra as LaunchScope

                // There is no scope check here: changed 0x10 may skip when the composer is
                // skipping, while 0x11 or 0x00 always render.
                if ((changed and 0x11) == 0x10 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val listModifier = TestTagKt.testTag(ModifierRoot.INSTANCE, "wallet_screen_menu_sheet_tag")
                    val itemsList = data as PaymentMethod

                    // Each action is cached in its own group and rebuilt when the scope,
                    // callbackC, its own callback or the payment method changes. The last
                    // WalletMenuAction argument is 0, 1 or 2, and that is the only other
                    // difference.
                    composer.startReplaceGroup(1401468616)
                    val setAsDefaultInvalid = composer.changedInstance(coroutineScope) or
                        composer.changedInstance(onElementsSessionChanged) or
                        composer.changed(onBillingDetailsCollectionConfigurationChanged) or
                        composer.changedInstance(isPaymentSheet)
                    var onSetAsDefault = composer.rememberedValue()
                    if (setAsDefaultInvalid || onSetAsDefault === ComposerSlots.EMPTY) {
                        onSetAsDefault = WalletMenuAction(
                            coroutineScope,
                            onElementsSessionChanged,
                            onBillingDetailsCollectionConfigurationChanged,
                            isPaymentSheet,
                            0
                        )
                        composer.updateRememberedValue(onSetAsDefault)
                    }
                    composer.endGroup(false)

                    composer.startReplaceGroup(1401477828)
                    // Same dependencies as the set-as-default action, except that callbackB
                    // replaces callbackA.
                    val removeInvalid = composer.changedInstance(coroutineScope) or
                        composer.changedInstance(onElementsSessionChanged) or
                        composer.changed(onMandateDisplayChanged) or
                        composer.changedInstance(isPaymentSheet)
                    var onRemove = composer.rememberedValue()
                    if (removeInvalid || onRemove === ComposerSlots.EMPTY) {
                        onRemove = WalletMenuAction(
                            coroutineScope,
                            onElementsSessionChanged,
                            onMandateDisplayChanged,
                            isPaymentSheet,
                            1
                        )
                        composer.updateRememberedValue(onRemove)
                    }
                    composer.endGroup(false)

                    composer.startReplaceGroup(1401486916)
                    // Same dependencies again, with label as this action's own callback.
                    val editInvalid = composer.changedInstance(coroutineScope) or
                        composer.changedInstance(onElementsSessionChanged) or
                        composer.changed(onPaymentMethodCreateParams) or
                        composer.changedInstance(isPaymentSheet)
                    var onEdit = composer.rememberedValue()
                    if (editInvalid || onEdit === ComposerSlots.EMPTY) {
                        onEdit = WalletMenuAction(
                            coroutineScope,
                            onElementsSessionChanged,
                            onPaymentMethodCreateParams,
                            isPaymentSheet,
                            2
                        )
                        composer.updateRememberedValue(onEdit)
                    }
                    composer.endGroup(false)

                    // The list gets the test-tagged modifier, the payment method and the three
                    // cached actions.
                    LazyFactory.render(
                        listModifier,
                        itemsList,
                        onSetAsDefault as Function0<*>,
                        onRemove as Function0<*>,
                        onEdit as Function0<*>,
                        composer,
                        0x6
                    )
                }
            }
        }
    }
}
