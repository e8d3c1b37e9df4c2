/*
 * Runs one suspend body against an untyped target, choosing the body by an integer case index and
 * casting the target to the type that case expects. The cases collect flows into dispatcher or
 * adapter objects, start view models, navigate fragments once their lifecycle is resumed, or run
 * an action after a fixed delay. Callers construct it with a target and caseId and call
 * invokeSuspend inside a coroutine. A target of the wrong type for its case throws
 * ClassCastException at the cast.
 */
package app.paymentsheet

import alignment.FormatUpdateAction
import alignment.FormatViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withResumed
import app.attestation.AttestationViewModel
import app.bankaccount.CollectBankAccountViewModel
import app.billing.BillingAction
import app.challenge.IntentConfirmationChallengeViewModel
import app.checkout4.CandyBarSplashFragment
import app.checkout4.EndTimeoutFragment
import app.jalrinia.ConfirmationCallback
import app.jalrinia.entries
import app.coroutine3.CollectorAdapter
import app.coroutine3.MeasurementManagerFutures
import app.coroutine.SuspendAction
import app.dispatch2.ActionDispatcher
import app.filters.FilterOptionCoroutine
import app.models.InputField
import app.motion.Animations
import app.billing.showFragment
import app.payment4.FragmentActivityHost
import app.processing.DelayedCallback
import processing.PaymentScope
import app.region.RegionNamedItem
import app.screens.CheckoutFragment
import app.screens.IeCardFragment
import app.screens.InputFragment
import x1.ObservableValue
import app.ui.ViewRef
import app.ui.util.TransitionType
import app.ui.views.BaseActivity
import app.user.ViewBindings
import com.stripe.android.attestation.AttestationActivity
import com.stripe.android.challenge.confirmation.IntentConfirmationChallengeActivity
import com.stripe.android.payments.bankaccount.ui.CollectBankAccountActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * caseId values 0 through 19 each have their own branch, and every other value falls to the else
 * branch, which expects an ObservableValue target.
 */
class ActionCoroutine(
    val target: Any,
    val caseId: Int,
) {
    /**
     * Most branches return Unit. Case 4 returns the result of read(), case 11 returns a list, and
     * the collecting cases return whatever collect returns.
     */
    suspend fun invokeSuspend(): Any? = when (caseId) {
        0 -> { (target as CvcViewModel)._effects.emit(Effect.ValidationFailed); Unit }
        1 -> {
            val source = target as SessionStateHolder
            // Collecting never completes.
            source.events.collect(ActionDispatcher(source, 21))
        }
        2 -> {
            val activity = target as AttestationActivity
            (activity.J0.value as AttestationViewModel).resultFlow.collect(ActionDispatcher(activity, 23))
        }
        3 -> { (target as AttestationViewModel).start(); Unit }
        4 -> { (target as MeasurementManagerFutures).database.read() }
        5 -> { (target as FragmentActivityHost).execute(); Unit }
        6 -> {
            val fragment = target as CheckoutFragment
            // withResumed runs the block once the fragment is at least RESUMED. popBackStack with
            // a null name and flags 0 pops only the top entry before the splash is shown.
            fragment.withResumed {
                fragment.parentFragmentManager.popBackStack(null, 0)
                showFragment(
                    fragment.parentFragmentManager,
                    CandyBarSplashFragment(),
                    transitionType = TransitionType.BOTTON_TO_TOP,
                )
            }
            Unit
        }
        7 -> {
            val fragment = target as IeCardFragment
            // repeatOnLifecycle starts the block each time the view lifecycle reaches RESUMED and
            // cancels it when the lifecycle drops below that state. It suspends until the view
            // lifecycle is destroyed.
            fragment.viewLifecycleOwner.repeatOnLifecycle(
                Lifecycle.State.RESUMED,
                SuspendAction(fragment, null, 14) as suspend CoroutineScope.() -> Unit,
            )
            Unit
        }
        8 -> {
            val fragment = target as InputFragment
            fragment.withResumed {
                // A detached fragment has no usable parentFragmentManager, so the block does
                // nothing in that case.
                if (fragment.isAdded) {
                    // Once the fragment's state is saved, nothing else in this block runs.
                    if (fragment.isStateSaved) return@withResumed
                    fragment.parentFragmentManager.popBackStack()
                    // A CVV state triggers a back press. A NIP state reports a null result, but
                    // only when the activity is a BaseActivity. Any other state, or a null
                    // presenter, does nothing beyond the pop.
                    when (fragment.presenter?.state) {
                        InputField.CVV -> fragment.activity?.onBackPressedDispatcher?.onBackPressed()
                        InputField.NIP -> (fragment.activity as? BaseActivity)?.onResult(null)
                        else -> { }
                    }
                }
            }
            Unit
        }
        9 -> { ((target as PaymentScope).regionSource as RegionNamedItem).fetch(); Unit }
        10 -> {
            // After the 2000 ms wait, Main.immediate runs the body without re-dispatching if the
            // coroutine is already on the main thread.
            delay(2000L)
            withContext(
                Dispatchers.Main.immediate,
                SuspendAction(target as EndTimeoutFragment, null, 15) as suspend CoroutineScope.() -> Any?,
            )
            Unit
        }
        11 -> {
            // first() suspends until the store emits once. A null emission yields an empty list.
            val result = (target as ConfirmationCallback).store.data.first()
            result?.entries() ?: emptyList<Any?>()
        }
        12 -> {
            val activity = target as IntentConfirmationChallengeActivity
            (activity.J0.value as IntentConfirmationChallengeViewModel).resultFlow.collect(CollectorAdapter(activity, 3))
        }
        13 -> {
            val viewModel = target as IntentConfirmationChallengeViewModel
            // collectLatest cancels the handler still running for an older status as soon as a
            // newer one arrives.
            viewModel.controller.status.collectLatest(BillingAction(viewModel, null, 9))
            Unit
        }
        14 -> {
            val activity = target as CollectBankAccountActivity
            (activity.K0.value as CollectBankAccountViewModel).effects.collect(ActionDispatcher(activity, 26))
        }
        15 -> { (target as CollectBankAccountViewModel).start(); Unit }
        16 -> {
            val model = target as FormatViewModel
            // combine emits only after both states have emitted at least once, then again on every
            // change to either. collectLatest drops any update still running for a stale pair.
            combine(model.primaryState, model.secondaryState, FilterOptionCoroutine(model, null, 1))
                .collectLatest(FormatUpdateAction(model, null, 0))
            Unit
        }
        17 -> { delay(1500L); (target as DelayedCallback).callback.invoke(); Unit }
        18 -> {
            val bindings = target as ViewBindings
            // The current position is negated before it is passed, so a position of 120 becomes
            // -120.
            Animations.animateBy(bindings, 0 - bindings.position.current())
            Unit
        }
        // After 250 ms the view is updated with 0.0f.
        19 -> { delay(250L); (target as ViewRef).update(0.0f); Unit }
        else -> { delay(400L); (target as ObservableValue).value = true; Unit }
    }
}
