/*
 * Dispatches a one-argument call to one of many bound targets, chosen by the caseIndex fixed at
 * construction. Each case casts the bound receiver and the argument to the types it expects, so a
 * mismatched index, receiver or argument fails with a ClassCastException when invoked. Most cases
 * forward to a single method on the receiver. Others launch coroutines, navigate between
 * fragments, buffer entered code, or update state flows. Branches that fall through return Unit;
 * only cases 9 and 11 return early.
 */
package app.dispatch2

import action.ActionOwner
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.SuspendActionLambda
import app.AnalyticsEvent as ReportAction
import card.CardBrand
import app.billing.ElementType
import app.billing.params.CardRequestFactory
import app.cardform.PaymentMethodHolder
import app.cinema.ui.CinemaSuspendLambda
import app.cinema.ui.LoginFragment
import app.coroutine.SuspendTask
import app.dispatch.LoaderException
import app.edit.EditStatus
import app.events.ReceiverEvent
import app.flow.FlowHolder
import app.flow.events.FlowEvent
import app.gesture.NodeEvent
import app.layout.AttachableNode
import app.layout.NodeUpdates
import app.link.AccountNone
import app.link.AccountValue
import app.payment2.Canceled
import app.link.DetailsCollected
import app.link.Failed
import app.link.LinkEvent
import app.link.PaymentMethodObtained
import app.loop.LoopInscriptionOptionsFragment as LoopProcedureFragment
import app.loop.LoopRegistrationFragment
import app.model.PaymentMethodKind
import app.model.ReportCause
import app.payment.PaymentViewModel
import app.payment.PaymentViewState
import app.payment2.AwaitingConfirmationPayment
import app.payment2.CompletedPayment
import app.payment2.ConfirmationHandler
import app.payment2.ExternalConfirmation
import app.payment2.FailedPayment
import app.payment2.NullConfirmation
import app.payment2.PaymentResult
import app.payment2.RedirectConfirmation
import app.payment2.RedirectPayment
import app.payment3.FieldState
import app.payment3.ListModelAdapter
import app.payment3.ListModelEvent
import app.payment3.SynchronizedQueue
import app.payment3.ToggleHost
import app.payment4.AmznPayButtonManager
import app.payment4.CardChoice
import app.parcel2.EventHandler
import app.payment4.LinkConfirmationRequest
import app.receivers.ReceiverHolder
import app.report.CauseReport
import reporting.SheetReporter as ErrorReporter
import app.report.MessageReport
import app.report.TextInputHandler
import app.selection.StateHolder
import app.text.textOf
import app.billing.replaceFragment
import app.ui.util.TransitionType
import app.wallet.LinkPaymentSelection
import app.wallet.PaymentMethodState
import com.cytatro.R
import eu.i1_2
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Bound function reference whose target is chosen by [caseIndex].
 */
class FunctionReferenceAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseIndex: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    /**
     * Reads boundReceiver once and then branches on caseIndex. Any index outside 0 through 28
     * takes the else branch, which treats the receiver as a StateHolder.
     */
    override fun invoke(p1: Any?): Any? {
        val receiver = boundReceiver
        when (caseIndex) {
            0 -> {
                // The coupon row hands in its coupon; the detail looks it up by id.
                (receiver as CouponsFragment).openCouponDetail((p1 as app.cinema.model.CouponViewModel).id)
            }
            1 -> {
                val message = p1 as String
                val reporter = receiver as ErrorReporter
                // The MessageReport carries the message together with the reporter's own origin,
                // category, metadata and extras. Case 2 builds a CauseReport the same way.
                reporter.report(MessageReport(message, reporter.origin, reporter.category, reporter.metadata, reporter.extras))
            }
            2 -> {
                val cause = p1 as ReportCause
                val reporter = receiver as ErrorReporter
                reporter.report(CauseReport(cause, reporter.origin, reporter.category, reporter.metadata, reporter.extras))
            }
            3 -> {
                val action = p1 as ReportAction
                val reporter = receiver as ErrorReporter
                // The suspend lambda runs on a new CoroutineScope built from the reporter's
                // workContext, so invoke returns before reporting finishes. The launched Job is
                // not kept.
                CoroutineScope(reporter.workContext).launch(block = SuspendActionLambda(reporter, action, null, 28) as suspend CoroutineScope.() -> Unit)
            }
            // A null PaymentMethodState is passed through unchanged. Case 20 makes the same call.
            4 -> (receiver as ActionOwner).updateState(p1 as PaymentMethodState?)
            5 -> (receiver as ErrorReporter).reportMessage(p1 as String)
            6 -> (receiver as ErrorReporter).reportDetail(p1 as String)
            7 -> (receiver as TextInputHandler).onTextEntered(p1 as String)
            8 -> (receiver as PaymentViewModel).onViewStateChanged(p1 as PaymentViewState)
            9 -> {
                val message = p1 as String?
                val viewModel = receiver as PaymentViewModel
                if (message != null) {
                    viewModel.formatter
                }
                return textOf("")
            }
            10 -> {
                val result = p1 as PaymentResult
                val actions = receiver as ConfirmationHandler
                // An awaiting result is handled asynchronously. Its saved
                // "AwaitingConfirmationResult" entry is removed first, and then a SuspendTask is
                // launched on the handler's coroutineScope.
                if (result is AwaitingConfirmationPayment) {
                    actions.savedStateHandle.remove<Any?>("AwaitingConfirmationResult")
                    actions.coroutineScope.launch(block = SuspendTask(actions, result, 12) as suspend CoroutineScope.() -> Unit)
                } else {
                    // The other results map one to one. A redirect keeps its intent, option and
                    // both flags; a failure keeps its error, message and type; a completion keeps
                    // only the intent. Any other PaymentResult subtype throws LoaderException.
                    actions.onConfirmation(when (result) {
                        is RedirectPayment -> RedirectConfirmation(result.intent, result.confirmationOption, result.isDeferred, result.isCompleted)
                        is FailedPayment -> ExternalConfirmation(result.error, result.errorMessage, result.errorType)
                        is CompletedPayment -> NullConfirmation(result.intent)
                        else -> throw LoaderException(13)
                    })
                }
            }
            11 -> {
                val id = p1 as String
                val fragment = receiver as LoopProcedureFragment
                // Finds the tapped option by id in the view model's itemList. A null list or no
                // match leaves option null, which is handled like an option without sub-benefits.
                val option = fragment.getViewModel()
                    .itemList
                    ?.firstOrNull { it.id == id }
                val list = option?.subBenefits
                if (list.isNullOrEmpty()) {
                    // selectedId is set only on the leaf path and parentId only on the child path.
                    fragment.getViewModel().selectedId = id

                    val activity = fragment.activity
                    // If the fragment has no activity, no navigation happens, but selectedId has
                    // already been stored. Both navigation paths use the full-screen container and
                    // add to the back stack.
                    activity?.supportFragmentManager?.replaceFragment(LoopRegistrationFragment(), containerId = R.id.base_container_fullscreen, animation = TransitionType.RIGHT_TO_LEFT, addToBackStack = true)

                    return Unit
                }
                fragment.getViewModel().parentId = id

                val activity = fragment.activity
                activity?.supportFragmentManager?.replaceFragment(
                    LoopProcedureFragment().apply {
                        val bundle = Bundle()
                        // The new procedure fragment receives areChildBenefits = true in its
                        // arguments, and parentId has already been stored on the view model before
                        // it is created.
                        bundle.putBoolean("areChildBenefits", true)
                        arguments = bundle
                    },
                    containerId = R.id.base_container_fullscreen,
                    animation = TransitionType.RIGHT_TO_LEFT,
                    addToBackStack = true
                )

                return Unit
            }
            12 -> {
                val value = p1 as Boolean
                val holder = receiver as FieldState
                // The first change marks the field as touched; later calls leave the flag set and
                // only update checkedState. For example, on an untouched field, invoke(true) sets
                // isTouched and checkedState to true.
                if (!holder.isTouched) {
                    holder.isTouched = true
                }
                holder.checkedState.value = value
            }
            13 -> {
                val data = p1 as String
                val queue = receiver as SynchronizedQueue
                queue.enteredCode = io.sentry.F(queue.enteredCode, data)
                // A complete six-character code is handed on and the buffer cleared.
                if (queue.enteredCode.length == 6) {
                    // The check is for a length of exactly 6, so onCodeEntered receives 0 and the
                    // full code only when the buffer length lands on 6. Only then is the buffer
                    // reset to empty.
                    queue.onCodeEntered(0, queue.enteredCode)
                    queue.enteredCode = ""
                }
            }
            14 -> {
                val type = p1 as String
                val host = receiver as ToggleHost
                // Cases 14 and 15 make the same selectType call with the string argument.
                host.selectType(type)
            }
            15 -> {
                val type = p1 as String
                val host = receiver as ToggleHost
                host.selectType(type)
            }
            16 -> {
                val event = p1 as ListModelEvent
                (receiver as ListModelAdapter).onEvent(event)
            }
            17 -> {
                val error = p1 as Throwable?
                (receiver as i1_2).k(error)
            }
            18 -> {
                val host = receiver as EventHandler
                val editStatus = p1 as EditStatus?
                host.listener.onEditStatus(editStatus)
            }
            19 -> {
                val action = p1 as LinkEvent
                val host = receiver as AmznPayButtonManager
                val holder = host.linkAccountHolder
                // Any account update carried by the event is applied before the event itself is
                // handled. An AccountValue is stored in the holder, AccountNone changes nothing, a
                // null update skips this step, and any other value throws LoaderException.
                val account = action.accountUpdate()
                if (account != null) {
                    when (account) {
                        is AccountValue -> holder.set(account)
                        AccountNone -> Unit
                        else -> throw LoaderException(13)
                    }
                }
                // A Canceled event does nothing beyond the account update. Failed completes with
                // the event's error, while DetailsCollected emits a confirmation request instead
                // of completing.
                if (action !is Canceled) {
                    when (action) {
                        is Failed -> {
                            host.complete(Result.failure(action.error))
                        }
                        is DetailsCollected -> {
                            val confirmations = host.pendingConfirmations
                            // The request pairs the collected details and extras with the account
                            // currently in the store, which may have been set just above. It also
                            // carries the payment method types from the launch args.
                            val currentAccount = holder.accountStore.account.value
                            val selection = LinkPaymentSelection(details = action.details, extras = action.extras)
                            val paymentMethodTypes = host.launchArgs.paymentConfig.paymentMethodTypes()
                            confirmations.tryEmit(LinkConfirmationRequest(selection, currentAccount, paymentMethodTypes))
                        }
                        is PaymentMethodObtained -> host.complete(Result.failure(IllegalStateException("PaymentMethodObtained is not expected from authentication only Link flows")))
                        else -> throw LoaderException(13)
                    }
                }
            }
            20 -> (receiver as ActionOwner).updateState(p1 as PaymentMethodState?)
            // Cases 21, 22 and 23 all forward to onInputChanged, including a null input.
            21 -> (receiver as LoginFragment).onInputChanged(p1 as String?)
            22 -> (receiver as LoginFragment).onInputChanged(p1 as String?)
            23 -> (receiver as LoginFragment).onInputChanged(p1 as String?)
            24 -> {
                val event = p1 as ReceiverEvent
                val host = receiver as ReceiverHolder
                // Cases 24 and 25 launch the same lambda in viewModelScope. The event is therefore
                // handled after invoke returns and is cancelled when that scope is cancelled.
                host.viewModelScope.launch(block = CinemaSuspendLambda(host, event, null, 5))
            }
            25 -> {
                val event = p1 as ReceiverEvent
                val host = receiver as ReceiverHolder
                host.viewModelScope.launch(block = CinemaSuspendLambda(host, event, null, 5))
            }
            26 -> {
                val brand = p1 as CardBrand?
                val host = receiver as PaymentMethodHolder
                val helper = host.brandHelper
                val kinds = PaymentMethodKind.entries
                // A null brand yields no request, which disables the button. A non-null brand
                // builds a "card" request from the helper's configuration, which enables it. The
                // brand change is reported in both cases.
                val request = if (brand != null) {
                    CardRequestFactory.create(brand, "card", helper.configuration)
                } else {
                    null
                }
                helper.reportBrandChange(brand, "card")
                // update applies the copy as a compare-and-set against the current value, so only
                // buttonState and paymentMethodRequest change and the other fields keep their
                // latest values.
                host.uiState.update { current ->
                    current.copy(
                        buttonState = if (request != null) ElementType.Enabled else ElementType.Disabled,
                        paymentMethodRequest = request
                    )
                }
            }
            27 -> {
                val value = p1 as String
                val host = receiver as FlowHolder
                // INPUT_SUBMITTED is reported before the value is submitted to inputState, with
                // null as the second argument.
                host.eventReporter.report(FlowEvent.INPUT_SUBMITTED, null)
                host.inputState.submit(value)
            }
            28 -> {
                val message = p1 as NodeEvent
                val node = message.node
                // Only an AttachableNode is invalidated; any other node is ignored.
                val attachableNode = node as? AttachableNode
                if (attachableNode != null) {
                    NodeUpdates.invalidate(attachableNode)
                }
            }
            else -> {
                // The fallback expects a nullable CardChoice. Passing null clears
                // selectedCardChoice, and the update only replaces that field.
                val card = p1 as CardChoice?
                val host = receiver as StateHolder
                host.state.update { current ->
                    current.copy(selectedCardChoice = card)
                }
            }
        }
        return Unit
    }
}
