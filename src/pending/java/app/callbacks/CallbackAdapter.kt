/*
 * Turns one object into a no-argument callback that runs one of 29 fixed actions against its
 * receiver, chosen by `kind`. Most branches cast the receiver to a view model, controller or
 * callback and either call one method on it or pass a task built from it to
 * `CoroutineLauncher.launch`. Several branches update a state holder with a compare-and-set retry
 * loop so that concurrent writers are not overwritten. Branch 25 pushes pending focus changes to
 * the queued focus event nodes and then empties both queues. Branch 16 is the only one whose
 * result is not `Unit`.
 */
package app.callbacks

import android.os.Build
import android.view.View
import android.view.contentcapture.ContentCaptureSession
import androidx.lifecycle.b_2
import androidx.lifecycle.f1_2
import app.analytics.AnalyticsEvent
import app.capture.ContentCaptureSessions
import app.collections.HashSlotSet
import app.compat.Api30Impl
import app.concurrent.CoroutineLauncher
import app.confirmation.ConfirmationViewModel
import app.consent.ConsentTask
import app.consent.ConsentViewModel
import kotlin.Unit
import app.details.DetailsState
import app.details.DetailsViewModel
import app.errors.Failures
import app.flow.StateFlowHolder
import app.focus.FocusEventNode
import app.focus.FocusInvalidator
import app.focus.FocusStateValue
import app.focus.FocusTarget
import app.forms.FormController
import app.layout.LayoutNode
import app.layout.NodeLookup
import app.layout.TailNode
import app.linkinput.InlineSignupState
import app.linkinput.InlineSignupViewModel
import app.linkstate.LinkAvailability
import app.linkstate.SignUpJob
import app.linkstate.SignUpViewModel
import app.modifier.ModifierNode
import app.navigation.BackDispatcher
import app.params.PaymentMethodParams
import app.wallet.PaymentMethodState
import app.paymentmethod.PaymentMethodViewModel
import app.paymentmethod.PaymentTask
import app.reporting.ErrorReporter
import app.reporting.ReportEvent
import app.results.DismissedResult
import app.results.ResultListener
import app.selection.GooglePaySelection
import app.selection.LinkSelection
import app.selector.SelectionTask
import app.selector.SelectionViewModel
import app.semantics.ContentCaptureBridge
import app.payment4.ActivityCallback
import app.payment4.PaymentViewModel
import app.sheet.SheetController
import app.payment4.SheetStep
import app.sheet.SheetTask
import app.signup.SignUpTask
import app.verification.VerificationTask
import app.verification.VerificationViewModel
import kotlin.jvm.internal.j_2

/**
 * The constructor passes every argument except `kind` unchanged to `j_2`, and `receiver` is read
 * back from it in `invoke`. `kind` selects the branch and never changes, so one instance always
 * performs the same action.
 */
class CallbackAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : j_2(arity, flags, owner, receiver, name, signature),
    () -> Any? {
    /**
     * Every branch returns `Unit` except 16, which returns a `ContentCaptureBridge` or null. If
     * the receiver is not the type a branch casts to, the cast throws `ClassCastException` before
     * any work is done.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val reporter = receiver as ErrorReporter
                // Builds a new `ReportEvent` from the reporter's current config, selection, status
                // and options, so the event reflects whatever values those fields hold at the
                // moment of the call.
                reporter.dispatch(
                    ReportEvent(reporter.config, reporter.selection, reporter.status, reporter.options, 0),
                )
            }
            1 -> {
                (receiver as SheetController).dismiss()
            }
            2 -> {
                (receiver as BackDispatcher).handleBack()
            }
            3 -> {
                (receiver as BackDispatcher).handleBack()
            }
            4 -> {
                (receiver as PaymentViewModel).onDismiss()
            }
            5 -> {
                val viewModel = receiver as PaymentViewModel
                // Every launch call in this file passes a null second argument and a trailing 3;
                // only the task object differs from branch to branch.
                CoroutineLauncher.launch(f1_2.i(viewModel), null, b_2(viewModel, null, 12), 3)
            }
            6 -> {
                (receiver as ActivityCallback).onDismiss()
            }
            7 -> {
                val callback = receiver as ActivityCallback
                CoroutineLauncher.launch(f1_2.i(callback), null, SheetTask(callback, null, 3), 3)
            }
            8 -> {
                (receiver as ActivityCallback).checkout(GooglePaySelection, SheetStep.SheetTopWallet)
            }
            9 -> {
                (receiver as ActivityCallback).checkout(
                    LinkSelection(LinkAvailability.DISABLED),
                    SheetStep.SheetTopWallet,
                )
            }
            10 -> {
                (receiver as FormController).submit()
            }

            11 -> {
                (receiver as SelectionViewModel).onDismiss()
            }
            12 -> {
                (receiver as SelectionViewModel).onDismiss()
            }
            13 -> {
                val viewModel = receiver as SelectionViewModel
                CoroutineLauncher.launch(f1_2.i(viewModel), null, SelectionTask(viewModel, null, 2), 3)
            }
            14 -> {
                (receiver as SelectionViewModel).onDismiss()
            }
            15 -> {
                val viewModel = receiver as SelectionViewModel
                CoroutineLauncher.launch(f1_2.i(viewModel), null, SelectionTask(viewModel, null, 2), 3)
            }
            16 -> {
                val view = receiver as View
                // The SDK level is read once and used for both checks. At level 30 or higher both
                // steps run; at 29 only the capture lookup runs; below 29 the branch returns null
                // straight away.
                val sdkInt = Build.VERSION.SDK_INT
                if (sdkInt >= 30) {
                    Api30Impl.updateInputConnectionHandwritingDelegate(view)
                }
                if (sdkInt >= 29) {
                    val contentCaptureSession: ContentCaptureSession? = ContentCaptureSessions.sessionOf(view)
                    if (contentCaptureSession != null) {
                        // A bridge is returned only when a capture session exists for this view;
                        // otherwise control falls through to the null return.
                        return ContentCaptureBridge(contentCaptureSession, view)
                    }
                }
                return null
            }
            17 -> {
                val viewModel = receiver as DetailsViewModel
                val state = viewModel.state
                // Retries until `compareAndSet` succeeds, so a write made by another thread
                // between the read and the swap is not lost. The copy flips only `detailsVisible`
                // and keeps every other field.
                while (true) {
                    val current = state.value
                    val currentState = current as DetailsState
                    if (state.compareAndSet(current, currentState.copy(detailsVisible = !currentState.detailsVisible))) {
                        break
                    }
                }
                // Reports the expansion only the first time it happens.
                if ((state.value as DetailsState).detailsVisible && !viewModel.expandLogged) {
                    // The flag is set before the report is sent. For example, the first expansion
                    // (false to true with the flag false) reports once; collapsing and then
                    // expanding again reports nothing.
                    viewModel.expandLogged = true
                    viewModel.eventReporter.report(AnalyticsEvent.DETAILS_EXPANDED, null)
                }
            }
            18 -> {
                val state = (receiver as DetailsViewModel).state
                while (true) {
                    val current = state.value
                    // Uses the same retry loop, but here it forces `dialogVisible` to false
                    // whatever its previous value was.
                    if (state.compareAndSet(current, (current as DetailsState).copy(dialogVisible = false))) {
                        break
                    }
                }
            }
            19 -> {
                val viewModel = receiver as ConsentViewModel
                // Kinds 19 and 20 launch the same `ConsentTask` and differ only in the boolean
                // they pass: true here and false in kind 20.
                CoroutineLauncher.launch(f1_2.i(viewModel), null, ConsentTask(viewModel, true, null, 0), 3)
            }
            20 -> {
                val viewModel = receiver as ConsentViewModel
                CoroutineLauncher.launch(f1_2.i(viewModel), null, ConsentTask(viewModel, false, null, 0), 3)
            }
            21 -> {
                val viewModel = receiver as PaymentMethodViewModel
                val paymentMethodCreateParams: PaymentMethodParams? =
                    (viewModel.state.value as PaymentMethodState).createParams
                // With no create params, the branch only logs the error and returns `Unit`; no
                // task is launched.
                if (paymentMethodCreateParams == null) {
                    viewModel.logger.error("PaymentMethodViewModel: onPayClicked without paymentMethodCreateParams", null)
                } else {
                    CoroutineLauncher.launch(
                        f1_2.i(viewModel),
                        null,
                        PaymentTask(viewModel, paymentMethodCreateParams, null),
                        3,
                    )
                }
            }
            22 -> {
                val state = (receiver as PaymentMethodViewModel).state
                while (true) {
                    val current = state.value
                    // Sets `isProcessing` to true and changes nothing else; this branch starts no
                    // task.
                    if (state.compareAndSet(current, (current as PaymentMethodState).copy(isProcessing = true))) {
                        break
                    }
                }
            }
            23 -> {
                val viewModel = receiver as InlineSignupViewModel
                val state = viewModel.state
                while (true) {
                    val current = state.value
                    val currentState = current as InlineSignupState
                    // The order is: clear the error message, launch the sign-up task, then clear
                    // `isSubmitting`. The last step runs in this same call, right after the launch
                    // call returns.
                    if (state.compareAndSet(current, currentState.copy(errorMessage = null))) {
                        break
                    }
                }
                CoroutineLauncher.launch(f1_2.i(viewModel), null, SignUpTask(viewModel, null), 3)
                while (true) {
                    val current = state.value
                    val currentState = current as InlineSignupState
                    if (state.compareAndSet(current, currentState.copy(isSubmitting = false))) {
                        break
                    }
                }
            }
            24 -> {
                val viewModel = receiver as SignUpViewModel
                CoroutineLauncher.launch(f1_2.i(viewModel), null, SignUpJob(viewModel, null, 2), 3)
            }
            25 -> {
                val invalidator = receiver as FocusInvalidator
                // Both sets are read from the invalidator before any work is done, and both are
                // cleared at the end of this branch whichever path runs.
                val targets: HashSlotSet = invalidator.focusTargets
                val eventNodes: HashSlotSet = invalidator.eventNodes
                val owner = invalidator.owner
                val activeTarget: FocusTarget? = owner.activeTarget
                if (activeTarget == null) {
                    // Without a focused target every pending event node becomes inactive.
                    val elements = eventNodes.elements
                    val metadata = eventNodes.metadata
                    // Each metadata word describes a group of 8 slots. For example, a metadata
                    // array of size 3 gives a lastIndex of 1, so groups 0 and 1 are scanned.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var index = 0
                        while (true) {
                            var slots = metadata[index]
                            // The byte-by-byte scan runs only for groups that fail this mask test;
                            // all other groups are skipped as a whole.
                            if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // For every group before the last one, `index - lastIndex` is
                                // negative, so its inverse is non-negative and the count is 8. At
                                // `index == lastIndex` the inverse is -1, and the count becomes 7.
                                val count = 8 - ((index - lastIndex).inv() ushr 31)
                                for (slot in 0 until count) {
                                    // A slot whose low metadata byte is below 128 holds an
                                    // element. The word is then shifted 8 bits so that the next
                                    // slot's byte becomes the low byte.
                                    if ((slots and 0xffL) < 128L) {
                                        (elements[(index shl 3) + slot] as FocusEventNode).onFocusEvent(FocusStateValue.Inactive)
                                    }
                                    slots = slots shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (index == lastIndex) {
                                break
                            }
                            index++
                        }
                    }
                } else if (activeTarget.isAttached) {
                    // The target itself is invalidated only if it was queued in `targets`. Its
                    // state is read on the next line, after that invalidation.
                    if (targets.contains(activeTarget)) {
                        activeTarget.invalidateFocus()
                    }
                    val focusState = activeTarget.focusState()
                    if (!activeTarget.node.isAttached) {
                        // Reached only when the target's node is detached, even though the target
                        // reported itself as attached.
                        Failures.illegalState("visitAncestors called on an unattached node")
                    }
                    // Walk up the ancestors and hand the new state to pending event nodes.
                    var node: ModifierNode? = activeTarget.node
                    // The walk starts at the target's own node and at its layout node, then moves
                    // up through parent layout nodes until `parent()` returns null.
                    var layoutNode: LayoutNode? = NodeLookup.requireLayoutNode(activeTarget)
                    var focusedCount = 0
                    while (layoutNode != null) {
                        // A layout node whose head has none of the 0x1400 bits in `aggregateKinds`
                        // is skipped entirely. `node` is left non-null and is then replaced by the
                        // parent's tail.
                        if (((layoutNode.nodeChain.head as ModifierNode).aggregateKinds and 0x1400) != 0) {
                            while (node != null) {
                                val kinds = node.kinds
                                if ((kinds and 0x1400) != 0) {
                                    if ((kinds and 0x400) != 0) {
                                        // The count rises for each node carrying bit 0x400 met on
                                        // the way up, the target's own node included.
                                        focusedCount++
                                    }
                                    if (node is FocusEventNode && eventNodes.contains(node)) {
                                        // Event nodes met while the count is still at most 1
                                        // receive the target's own state. Those above a second
                                        // 0x400 node receive `ActiveParent`. For example, an event
                                        // node on the target gets `focusState`, while one on an
                                        // ancestor past another such node gets `ActiveParent`.
                                        if (focusedCount <= 1) {
                                            node.onFocusEvent(focusState)
                                        } else {
                                            node.onFocusEvent(FocusStateValue.ActiveParent)
                                        }
                                        // The node is removed once it has been notified, so the
                                        // sweep below does not also mark it `Inactive`.
                                        eventNodes.remove(node)
                                    }
                                }
                                node = node.parentNode
                            }
                        }
                        layoutNode = layoutNode.parent()
                        val chain = layoutNode?.nodeChain
                        // Each parent layout node is walked from its chain tail upward through
                        // `parentNode`. When there is no parent, `node` becomes null and the outer
                        // loop ends.
                        node = if (chain != null) chain.tail as TailNode else null
                    }
                    // Event nodes not reached above become inactive.
                    val elements = eventNodes.elements
                    val metadata = eventNodes.metadata
                    // Uses the same group scan as the no-target case, but only event nodes not
                    // removed during the walk remain.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var index = 0
                        while (true) {
                            var slots = metadata[index]
                            if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val count = 8 - ((index - lastIndex).inv() ushr 31)
                                for (slot in 0 until count) {
                                    if ((slots and 0xffL) < 128L) {
                                        (elements[(index shl 3) + slot] as FocusEventNode).onFocusEvent(FocusStateValue.Inactive)
                                    }
                                    slots = slots shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (index == lastIndex) {
                                break
                            }
                            index++
                        }
                    }
                }
                // Focus is reset when there is still no active target or the root target reports
                // `Inactive`. This check runs on every path through the branch.
                if (owner.activeTarget == null || owner.rootTarget.focusState() == FocusStateValue.Inactive) {
                    owner.resetFocus()
                }
                // Both queues are emptied and `scheduled` is cleared after the notifications, so
                // every queued node is handled at most once per invalidation.
                targets.clear()
                eventNodes.clear()
                invalidator.scheduled = false
            }
            26 -> {
                val viewModel = receiver as ConfirmationViewModel
                CoroutineLauncher.launch(f1_2.i(viewModel), null, PaymentTask(viewModel, null), 3)
            }
            27 -> {
                // The listener is read from the view model's result flow holder. A null value
                // means the dismissal is delivered to no one.
                val listener = ((receiver as ConfirmationViewModel).resultHolder.flow as StateFlowHolder)
                    .value as ResultListener?
                listener?.onResult(DismissedResult)
            }
            28 -> {
                val viewModel = receiver as VerificationViewModel
                // Focus is cleared before the back callback runs, and the analytics event is
                // reported last.
                viewModel.clearFocus()
                viewModel.onBack.invoke()
                viewModel.eventReporter.report(AnalyticsEvent.VERIFICATION_BACK, null)
            }
            else -> {
                // Every kind not matched above, including any value over 28, takes this continue
                // path: clear focus, invoke `onContinue`, then launch the verification task.
                val viewModel = receiver as VerificationViewModel
                viewModel.clearFocus()
                viewModel.onContinue.invoke()
                CoroutineLauncher.launch(f1_2.i(viewModel), null, VerificationTask(viewModel, null, 0), 3)
            }
        }
        return Unit
    }
}
