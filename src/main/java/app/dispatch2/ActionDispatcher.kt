/*
 * Routes each value emitted by a collected flow to one of many UI or state updates, choosing the
 * branch by the kind fixed at construction and casting the untyped target to the type that branch
 * expects. A branch either pushes the value into a view, rewrites part of a state flow with update
 * and copy, forwards it to a callback, or puts it into a result Intent and finishes an activity.
 * The dispatcher keeps no state of its own: all mutable state lives in the target, so one target
 * can serve several dispatchers with different kinds. Any kind without its own branch treats the
 * target as a one-argument function and calls it with the value.
 */
package app.dispatch2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.v4.media.session.a_2
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.core.os.bundleOf
import com.cytatro.R
import com.stripe.android.attestation.AttestationActivity
import com.stripe.android.challenge.passive.PassiveChallengeActivity
import com.stripe.android.challenge.passive.warmer.activity.PassiveChallengeWarmerActivity
import com.stripe.android.financialconnections.lite.FinancialConnectionsSheetLiteActivity
import com.stripe.android.googlepaylauncher.GooglePayLauncherActivity
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncherActivity
import com.stripe.android.payments.bankaccount.ui.CollectBankAccountActivity
import com.stripe.android.payments.paymentlauncher.PaymentLauncherConfirmationActivity
import com.stripe.android.view.CardMultilineWidget
import com.stripe.android.view.PaymentAuthWebViewActivity
import app.dispatch.LoaderException
import app.checkout.EventHandler
import app.coroutine.SuspendAction
import app.launcher.ConfirmationResult
import app.selection.PaymentMethodState
import app.selection.SavedMethodState
import app.payment4.DispatchThunk
import app.payment4.FormState
import app.payment4.MandateTextUpdater
import app.payment4.ClickAction
import app.model.PaymentMethodKind
import app.events.CardActionListener
import app.multi.ToggleCallbacks
import app.events.ScreenContent
import app.multi.MultiHandler
import app.events.CardLevel
import app.events.AccountLevel
import app.events.ValuesMapper
import app.payment3.OnValues
import app.payment3.OnValuesUpdated
import app.payment3.TrailingIconState
import app.payment3.SessionSource
import app.payment3.TextFormatter
import app.imaging.CinemaLocationPresenter
import app.dialog.AuthFlowAction
import app.dialog.OpenAuthFlowWithUrl
import app.dialog.FinishWithResult
import app.dialog.OpenCustomTab
import app.browser.TabIntentBuilder
import app.compose2.Holder
import app.compose2.ParcelableValue
import app.text.formatWith
import app.text.isBlankValue
import app.input.TextInputHandler
import app.sync.SessionRequest
import app.loading.LoadingState
import app.session.ParcelableBase
import app.session.LauncherOutcome
import app.fields.FieldFocusHandler
import s1.m_2 as TextInputHost
import app.keyboard.InputMethodHelper
import app.paymentsheet.SessionStateHolder
import j1.h_2 as UiEvent
import j1.d_2 as HoverStarted
import j1.e_2 as HoverEnded
import j1.f_2 as FocusGained
import j1.g_2 as FocusLost
import j1.k as PressStarted
import j1.l_2 as PressReleased
import j1.j_2 as PressCancelled
import app.time.TimeSpan
import app.timer.TimerController
import app.account.SessionManager
import app.account.SessionSnapshot
import app.account.RequestCategory
import app.bankaccount.LaunchFlow
import app.bankaccount.FinishFlow
import app.navigation.CollectAccountResult
import app.connections.ConnectionsConfig
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

// Collects values of several flows; [kind] selects the handler applied to [target].
class ActionDispatcher(val target: Any?, val kind: Int) : FlowCollector<Any?> {
    /**
     * Each emission is handled on its own. The casts at the top of a branch throw
     * ClassCastException when a kind is paired with the wrong target or value type, and that
     * exception ends the collection of the flow.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // The cast rejects null, so this flow must emit non-null booleans; false turns
                // pull-to-refresh off.
                val fm = value as Boolean
                val caf = target as CouponsFragment
                // When the binding is null, the whole update is skipped through the safe call.
                val rv = caf.couponsBinding?.swipeRefreshCoupons as SwipeRefreshLayout?
                rv?.isEnabled = fm
            }
            1 -> {
                val pca = target as PassiveChallengeActivity
                // The emitted value, whatever its type, is wrapped under the contract's fixed
                // extra key, and the caller reads it back from the returned Intent.
                val ba = bundleOf(Pair("com.stripe.android.challenge.PassiveChallengeActivityContract.extra_result", value))
                val result = Intent().putExtras(ba)
                // setResult runs before finish so that the result code and extras go back to the
                // launching activity.
                pca.setResult(4638, result)
                pca.finish()
            }
            2 -> {
                val eh = target as EventHandler
                val j = eh.workContext

                // Runs the action on the handler's workContext and suspends this collector until
                // it completes, so the next value is not handled before then; the emitted value
                // itself is not used.
                withContext(j, SuspendAction(eh, null, 4) as suspend CoroutineScope.() -> Any?)
            }
            3 -> {
                val pwca = target as PassiveChallengeWarmerActivity
                val ba = bundleOf(Pair("com.stripe.android.challenge.warmer.activity.PassiveChallengeWarmerContract.extra_result", value))
                val result = Intent().putExtras(ba)
                pwca.setResult(4639, result)
                pwca.finish()
            }
            4 -> {
                // Null emissions are dropped, and only a non-null result is handed to the
                // activity.
                val p = value as ConfirmationResult?
                p?.let {
                    val plca = target as PaymentLauncherConfirmationActivity
                    plca.C(it)
                }
            }
            5 -> {
                val params = value as PaymentMethodState?
                val dt = target as DispatchThunk
                // The raw selection, including null, goes to the listener before any form tracking
                // happens.
                dt.onSelectionChanged.invoke(params)
                // paramsString stays null when nothing is selected, which skips the reporting step
                // below.
                val paramsString = if (params != null) a_2.E(params) else null
                val persistedData = dt.savedStateHandle
                val previouslyCompletedFormKey = "previously_completed_payment_form"
                // Report a completed form only once per payment method code.
                if (paramsString != null && dt.formState(paramsString) == FormState.COMPLETED &&
                    persistedData.a(previouslyCompletedFormKey) as String? != paramsString
                ) {
                    // Example: emitting the same completed form twice reports it once, because the
                    // stored value already equals paramsString. Completing a different form
                    // replaces the stored value, so returning to the first form reports it again.
                    dt.eventReporter.onFormCompleted(paramsString)
                    persistedData.d(
                        paramsString,
                        previouslyCompletedFormKey
                    )
                }
            }
            6 -> {
                val params = value as PaymentMethodState?
                val dt = target as MandateTextUpdater
                // The mandate text is built only for a non-null selection; a null selection passes
                // null to updateMandate.
                val validatedParams = params?.mandateText(
                    dt.merchantName,
                    dt.isSetupFlow.invoke()
                )
                val saved = params as? SavedMethodState
                // The flag is true only for a saved method of type SepaDebit, and a selection that
                // is not a SavedMethodState always gives false.
                val fd = saved != null && saved.paymentMethod.type == PaymentMethodKind.SepaDebit
                dt.updateMandate(validatedParams, fd)
            }
            7 -> { // shows the clear icon only while the field has text
                val field = value as String
                val cal = target as CardActionListener
                val z = cal.textController
                if (field.length == 0) {
                    z.trailingIcon.update { null }
                } else {
                    // Each non-empty emission builds a new TrailingIconState that replaces the
                    // previous one; the click action is a ClickAction of kind 5 bound to the same
                    // listener.
                    z.trailingIcon.update {
                        TrailingIconState(
                            R.drawable.stripe_ic_clear,
                            isTintable = true,
                            onClick = ClickAction(cal, 5)
                        )
                    }
                }
            }
            8 -> {
                val mh = value as MultiHandler?
                val tc = target as ToggleCallbacks
                val x = tc.state
                val xc = x.value
                // The handler's selection wins when it is present; otherwise the current state's
                // selection is kept.
                val valuesToMerge = mh?.toSelection()
                val updatedValues = valuesToMerge ?: xc?.selection
                // Title, subtitle and details always come from the current value, and they become
                // null when that value is itself null.
                val newValues = ScreenContent(xc?.title, updatedValues, xc?.subtitle, xc?.details)
                // The callback receives the map built from the merged content, not the old state.
                val onValues = ValuesMapper.toMap(newValues, null)
                // CardLevel sends OnValues and AccountLevel sends OnValuesUpdated. A null handler
                // sends no event but still emits the merged content, while any other subtype
                // throws before anything is emitted.
                when (mh) {
                    is CardLevel -> {
                        val f = tc.onEvent
                        f?.invoke(OnValues(onValues))
                    }
                    is AccountLevel -> {
                        val f = tc.onEvent
                        f?.invoke(OnValuesUpdated(onValues))
                    }
                    null -> { /* ignore */ }
                    else -> throw LoaderException(13)
                }

                // The emission happens only after the event callback has returned, so a callback
                // that throws leaves the state unchanged.
                x.emit(newValues)
            }
            9 -> {
                // Any Number is accepted and narrowed to Float, so an Int 50 becomes 50.0f.
                val progress = (value as Number).toFloat()

                val clp = target as CinemaLocationPresenter
                clp.indicator.setProgress(progress)
            }
            10 -> {
                val result = value as AuthFlowAction
                val act = target as FinancialConnectionsSheetLiteActivity
                // Each action subtype leads to exactly one outcome, and any subtype not listed
                // throws LoaderException.
                when (result) {
                    is OpenAuthFlowWithUrl -> {
                        val wv = act.C0
                        wv.loadUrl(result.url)
                    }
                    is FinishWithResult -> {
                        val r = result.result
                        val ba = bundleOf(Pair("com.stripe.android.financialconnections.ConnectionsSheetContract.extra_result", r))
                        // This branch returns RESULT_OK, unlike the fixed result codes used by the
                        // challenge and attestation branches.
                        act.setResult(Activity.RESULT_OK, Intent().putExtras(ba))
                        act.finish()
                    }
                    is OpenCustomTab -> {
                        val url = result.url
                        // The title-visibility extra is put on the builder's intent before
                        // configure() and the star-button extra after it, and both are in place
                        // before build() is called.
                        val builder = TabIntentBuilder()
                        val builderIntent = builder.intent as Intent
                        builderIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1)
                        builder.configure()
                        builderIntent.putExtra("org.chromium.chrome.browser.customtabs.EXTRA_DISABLE_STAR_BUTTON", true)
                        val customTabs = builder.build()
                        val ir = customTabs.intent as Intent
                        // The URL becomes the intent data, and the start options, which may be
                        // null, are passed along to startActivity.
                        ir.setData(Uri.parse(url))
                        act.startActivity(ir, customTabs.startOptions as Bundle?)
                    }
                    else -> throw LoaderException(13)
                }
            }
            11 -> {
                val value = value as ParcelableValue
                val holder = target as Holder
                val stateFlow = holder.uiState
                // update applies the copy against the latest state, so only the copied field
                // changes even when other writers update the flow.
                stateFlow.update { it.copy(value) }
            }
            12 -> {
                val newRef = value as String
                val source = target as SessionSource?
                val coupon = source?.controller
                // The controller's current text is formatted with its formatter's pattern, and the
                // code stays null when there is no controller.
                val code = if (coupon != null) {
                    (coupon.text.value as String).formatWith(
                        (coupon.config.formatter.invoke() as TextFormatter).pattern()
                    )
                } else {
                    null
                }
                // The new reference is forwarded only when a source exists and its formatted text
                // is null or blank, so non-blank input is left alone. For example, an empty field
                // receives newRef, while a filled one ignores it.
                if ((code == null || code.isBlankValue()) && source != null) {
                    val ref = source.controller?.valueListener
                    ref?.onValueChanged(newRef)
                }
            }
            13 -> {
                // Null emissions leave the input text untouched.
                val value = value as String?
                if (value != null) {
                    val sc = target as TextInputHandler
                    sc.setText(value)
                }
            }
            14 -> {
                val isEligible = value as Boolean
                val cmw = target as CardMultilineWidget
                val cardBrandView = cmw.`getCardBrandView$payments_core_release`()
                // Every emission sets the flag, so a later false clears an earlier true.
                cardBrandView.setCbcEligible(isEligible)
            }
            15 -> {
                val isLoading = value as Boolean
                // Only a true emission has an effect: it hides the view reached through E().b.
                // False emissions change nothing, so this branch never shows that view again.
                if (isLoading) {
                    val pawa = target as PaymentAuthWebViewActivity
                    val pb = pawa.E().b
                    pb.setVisibility(View.GONE)
                }
            }
            16 -> {
                val sr = target as SessionRequest
                val errorReporter = sr.loadState
                // The emitted value is ignored, and each emission only triggers this check.
                val error = errorReporter.current()
                // A reload with true is requested unless the load state is already a LoadingState,
                // so an emission during a load does not start a second one.
                if (error !is LoadingState) {
                    SessionRequest.reload(sr, true)
                }
            }
            17 -> {
                // Null emissions are dropped, and the non-null value is passed on to the activity.
                val eventArg = value as ParcelableBase?
                eventArg?.let {
                    val gpla = target as GooglePayLauncherActivity
                    gpla.C(eventArg)
                }
            }
            18 -> {
                // Same pattern as the previous branch: a null outcome is ignored.
                val eventArg = value as LauncherOutcome?
                eventArg?.let {
                    val gppmla = target as GooglePayPaymentMethodLauncherActivity
                    gppmla.C(eventArg)
                }
            }
            19 -> {
                // Null values are skipped, and any other value goes straight to the controller's
                // value listener.
                val field = value as String?
                field?.let {
                    val cal = target as FieldFocusHandler
                    val z = cal.fieldController
                    val j = z.valueListener
                    j.onValueChanged(it)
                }
            }
            20 -> {
                val tc = target as TextInputHost
                val a = Build.VERSION.SDK_INT
                // On API level 34 and above, the input method is updated for the host's view on
                // every emission, whatever the value; lower levels do nothing.
                if (a >= 34) {
                    val manager = tc.inputMethodManager()
                    InputMethodHelper.update(manager, tc.view as View)
                }
            }
            21 -> {
                val isEnabled = value as Boolean
                val pss = target as SessionStateHolder
                val sf = pss.state
                // The emitted flag is inverted, so true gives isDisabled = false.
                sf.update { it.copy(isDisabled = !isEnabled) }
            }
            22 -> {
                // Started interactions are kept until their matching end event arrives.
                val event = value as UiEvent?
                val mutableSet = target as MutableCollection<Any?>
                // A press ends on either release or cancel. An end event whose start is not in the
                // collection removes nothing, and a null event falls into the else branch.
                when (event) {
                    is HoverStarted -> mutableSet.add(event)
                    is HoverEnded -> mutableSet.remove(event.a)
                    is FocusGained -> mutableSet.add(event)
                    is FocusLost -> mutableSet.remove(event.a)
                    is PressStarted -> mutableSet.add(event)
                    is PressReleased -> mutableSet.remove(event.a)
                    is PressCancelled -> mutableSet.remove(event.a)
                    else -> {
                        // Ignore all other events.
                    }
                }
            }
            23 -> {
                val aa = target as AttestationActivity
                // This follows the same result-and-finish pattern as the challenge branches, with
                // its own extra key and result code.
                val ba = bundleOf(Pair("com.stripe.android.attestation.AttestationActivityContract.extra_result", value))
                val result = Intent().putExtras(ba)
                aa.setResult(4851, result)
                aa.finish()
            }
            24 -> {
                val span = value as TimeSpan
                val ss = target as TimerController

                // Only the time span is replaced, and update reapplies the copy if the state
                // changed in the meantime.
                ss.state.update { it.copy(span) }
            }
            25 -> {
                val eventArg = value as SessionSnapshot
                val sm = target as SessionManager
                // The snapshot is stored before the load starts; the load uses the emitted
                // session's id and always the GENERAL category.
                sm.snapshot = eventArg
                val ai = RequestCategory.GENERAL
                SessionManager.load(sm, eventArg.session.id, ai)
            }
            26 -> {
                val act = target as CollectBankAccountActivity
                // LaunchFlow presents the flow with a config built from its secret, apiKey and
                // accountId plus its extras. FinishFlow wraps its result in CollectAccountResult
                // and returns RESULT_OK, and any other value throws.
                when (value) {
                    is LaunchFlow -> {
                        val launcher = act.J0
                        launcher.present(ConnectionsConfig(value.secret, value.apiKey, value.accountId), value.extras)
                    }
                    is FinishFlow -> {
                        val intent = Intent()
                        val result = CollectAccountResult(value.result)
                        act.setResult(
                            Activity.RESULT_OK,
                            intent.putExtras(bundleOf(Pair("com.stripe.android.payments.bankaccount.navigation.CollectBankAccountContract.extra_result", result)))
                        )
                        act.finish()
                    }
                    else -> throw LoaderException(13)
                }
            }
            else -> {
                // The cast checks only for a Function1, not its parameter types, so a function
                // expecting a narrower type fails only inside invoke.
                val action = target as Function1<Any?, Any?>
                action.invoke(value)
            }
        }
    }
}
