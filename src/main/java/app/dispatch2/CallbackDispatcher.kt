/*
 * Dispatches one bound action per instance: the constructor fixes a case number, a receiver and an
 * argument, and invoke casts both to the types that case expects and runs it. The cases open links
 * from fragments, look up payment next-action handlers by reflection, forward events to lambdas,
 * drive the payment sheet's buy step, locate a value in a composition slot table for stack traces,
 * and route network responses to manager listeners. Every response case calls finishService before
 * any outcome callback, then reports either an error or the payload. Only some cases return a
 * value; the rest return Unit.
 */
package app.dispatch2

import android.content.Context
import app.analytics.TrackingEvent
import app.billboard2.AuthConfig
import app.buttons.FormScreen
import app.checkout.ActionHandler
import app.checkout.ClosedEvent
import app.checkout.ErrorEvent
import app.checkout.EventHandler
import app.dispatch4.TextSearchHandler
import app.errors.FailureEvent
import app.errors.FailureReporters
import app.events.EventArg
import app.exceptions.ExceptionConverter
import kotlinx.coroutines.flow.StateFlow as ValueFlow
import app.launch.LauncherState
import app.loop.LoopInscriptionOptionsFragment
import app.loop.LoopInscriptionOptionsFragment as LoopProcedureFragment
import app.payment3.Themed
import app.payment4.ActivityCallback
import app.payment4.PaymentViewModel
import app.payment4.SheetAction
import app.payment4.SheetMode
import app.payment4.SheetStep
import app.payments2.SupportedPaymentMethod
import app.register.LoopRegisterOptionsFragment
import app.selection.PaymentRequest
import app.selection.PaymentSelection
import app.slots.Slot
import app.slots.SlotTableUtil
import kotlinx.coroutines.flow.MutableStateFlow as ValueState
import app.stacktrace.StackTraces
import app.tooling.ComposerHolder
import app.tooling.SlotPosition
import app.tracking.ErrorReporter
import app.utils.LiveDataUtils
import com.teldarex.trinum.trinumdal.managers.CandyBarManager
import com.teldarex.trinum.trinumdal.managers.CheckoutManager
import com.teldarex.trinum.trinumdal.managers.CinemaManager
import com.teldarex.trinum.trinumdal.models.CandyBarBlockModel
import com.teldarex.trinum.trinumdal.models.CandyBarCategoryModel
import com.teldarex.trinum.trinumdal.models.HyperlinkParamModel
import com.teldarex.trinum.trinumdal.responses.GetBillboardByZoneResponse
import com.teldarex.trinum.trinumdal.responses.GetCandyBarPurchaseHistoryResponse
import com.teldarex.trinum.trinumdal.responses.GetCatalogResponse
import com.teldarex.trinum.trinumdal.responses.GetShowtimeInfoResponse
import com.teldarex.trinum.trinumdal.responses.PostCouponInfoResponse
import com.teldarex.trinum.trinumdal.responses.PostInvalidateTransactionResponse
import com.teldarex.trinum.trinumdal.responses.PostNIPValidationResponse
import com.teldarex.trinum.trinumdal.responses.PostPaymentSuggestionsResponse
import com.teldarex.trinum.trinumdal.responses.PostPaymentUrlResponse
import com.teldarex.trinum.trinumdal.responses.PostSelectSeatResponse
import com.teldarex.trinum.trinumdal.responses.PostSelectTicketResponse
import com.teldarex.trinum.trinumdal.responses.PostSmartUrlResponse
import com.teldarex.trinum.trinumdal.responses.postBuyCompleteResponse
import com.teldarex.trinum.trinumdal.responses.postCreateBillingAgreementResponse
import com.teldarex.trinum.trinumdal.responses.postCreatePaypalResponse
import com.teldarex.trinum.trinumdal.service.TrinumError
import com.stripe.android.paymentsheet.PaymentSheetNextActionHandlers

/**
 * Nothing here is mutable, so invoking the same instance twice repeats the same action with the
 * same receiver and argument. Case 3 is the exception, because it flips a flag held in a shared
 * state object.
 */
internal class CallbackDispatcher(val caseId :  Int,
                                  val callBackInstance : Any?, val extraArg : Any? )
    : () -> Any? {

    /**
     * Nothing is cast at construction, so a receiver or argument of the wrong type for caseId
     * fails only here, at the cast. Cases 1, 4 and 12 return their computed values, case 10 may
     * return Unit early, and every other case falls through to the final Unit.
     */
    override fun invoke(): Any? {
        // This is the fallback link for cases 5, 6 and 8 when the hyperlink parameter or its url
        // is null. It is built on every call, even for cases that ignore it.
        val defaultUrl = "https://movies.example/invitado-especial/programa"
        when(caseId) {
            0 -> {
                // Case 0 needs a non-null String argument, and requireContext throws if the
                // fragment is not attached.
                val fragment = callBackInstance as CouponDetailFragment
                val deepLink = extraArg as String
                LiveDataUtils.openUrl(fragment.requireContext(), deepLink)
            }
            1 -> {
                val config = callBackInstance as AuthConfig
                val context = extraArg as Context
                var handlers: Map<*, *> = emptyMap<Any?, Any?>()
                // When the lookup is turned off, the empty map is returned without touching
                // reflection.
                if (config.lookupNextActionHandlers) {
                    try {
                        PaymentSheetNextActionHandlers
                        // Reads the static INSTANCE field by reflection (get(null) works because
                        // the field is static), then calls its no-argument get method and expects
                        // a Map. Any failure along the way lands in the catch, whether a missing
                        // field or method or a result that is not a Map.
                        val instance = PaymentSheetNextActionHandlers::class.java
                            .getDeclaredField("INSTANCE").get(null)
                        val result = instance.javaClass.getDeclaredMethod("get").invoke(instance)
                        // Only the Map cast is checked; the key and value types inside it are not.
                        handlers = result as Map<*, *>
                    } catch (e: Exception) {
                        // Failures are reported, not rethrown, so the caller still gets a map,
                        // which is empty in that case.
                        FailureReporters.forContext(context).report(
                            FailureEvent.PAYMENT_SHEET_AUTHENTICATORS_NOT_FOUND,
                            ExceptionConverter.convert(e)
                        )
                    }
                }
                return handlers
            }
            // Case 2 fails the action with an ErrorEvent built from the payment method's code.
            2 -> (callBackInstance as ActionHandler).fail(
                reason = ErrorEvent((extraArg as SupportedPaymentMethod).code)
            )
            3 -> {
                val onEvent = callBackInstance as EventHandler
                // The flag lives outside this object, so all dispatchers sharing it send
                // ClosedEvent at most once. The first call sends the event and sets the flag;
                // later calls see true and do nothing. Because the event is sent before the flag
                // is set, a throw in onEvent leaves the flag false.
                val disposed = extraArg as ValueState<Boolean>
                if(!disposed.value){
                    onEvent.onEvent(event = ClosedEvent )
                    disposed.value=true
                }
            }
            4 -> {
                // Case 4 returns whatever match yields for the text. Cases 1, 4 and 12 are the
                // only ones that return a computed value.
                return (callBackInstance as TextSearchHandler).match(
                    value = (extraArg as CharSequence)
                )
            }
            5 -> {
                val fragment = callBackInstance as LoopInscriptionOptionsFragment
                // Cases 5, 6 and 8 open the hyperlink's url, or the fallback when the parameter or
                // its url is null. LoopProcedureFragment is an import alias of the same class, so
                // cases 5 and 6 accept the same receiver type.
                val param = extraArg as HyperlinkParamModel?
                val context = fragment.requireContext()
                LiveDataUtils.openUrl(context, param?.url ?: defaultUrl)
            }
            6 -> {
                val fragment = callBackInstance as LoopProcedureFragment
                val deepLink = extraArg as HyperlinkParamModel?
                val context = fragment.requireContext()
                LiveDataUtils.openUrl(context, deepLink?.url ?: defaultUrl)
            }
            7 -> {
                // The bare cast acts as a smart cast, so the next line can call the receiver as a
                // function of Themed. The parameter type is erased at runtime, so any one-argument
                // function passes this cast.
                callBackInstance as (Themed)->Unit
                callBackInstance.invoke(extraArg as Themed)
            }
            8 -> {
                val fragment = callBackInstance as LoopRegisterOptionsFragment
                val param = extraArg as HyperlinkParamModel?
                val context = fragment.requireContext()
                LiveDataUtils.openUrl(context, param?.url ?: defaultUrl)
            }
            9 -> {
                val viewModel = callBackInstance as PaymentViewModel
                val configuration = extraArg as ErrorReporter
                // Case 9 reads the selection's source as a StateFlow snapshot. A null selection is
                // not recorded, but submit runs either way.
                val current = (viewModel.selection.source as ValueFlow<*>).value as PaymentSelection?
                if(current!=null){
                    configuration.recordSelection(current)
                }
                viewModel.submit()
            }
            10 -> {
                // Case 10 records the current selection as case 9 does, then either launches the
                // request details directly or moves the sheet to its buy step.
                val type = callBackInstance as ActivityCallback
                val configuration = type.launcher
                val option = extraArg as ErrorReporter
                val selection = type.selection
                val current = (selection.source as ValueFlow<*>).value as PaymentSelection?
                if(current!=null)
                    option.recordSelection(current)
                // The selection is read again rather than reusing current, and only a
                // PaymentRequest can take the direct-launch path.
                val activeSelection = (selection.source as ValueFlow<*>).value as PaymentSelection?
                if(activeSelection is PaymentRequest){
                    val pspHandler = activeSelection.details

                    // A direct launch needs all four checks to pass: a non-null launcher state,
                    // canLaunch accepting its config with the request details, a mode other than
                    // Horizontal, and a current back-stack screen that is not a FormScreen. For
                    // example, a PaymentRequest in a non-Horizontal mode with a FormScreen on top
                    // falls through to proceed.
                    val intentDriver = type.launcherState.value as LauncherState?
                       if(intentDriver !=null){
                            if(configuration.canLaunch(
                                    intentDriver.config,
                                    pspHandler)){
                                if( type.args.mode != SheetMode.Horizontal ){
                                    if(
                                        type.navigator.backStack.current.invoke()
                                        !is FormScreen) {
                                        // SheetAction wraps this callback with the number 2.
                                        // Returning here skips proceed, so only one of launch and
                                        // proceed runs per call.
                                        configuration.launch(
                                            pspHandler,
                                            SheetAction(type , 2))
                                        return Unit
                                    }
                                }
                            }
                        }
                }
                // This runs for any other selection, null included, and whenever one of the launch
                // checks fails.
                type.proceed(
                    activeSelection,
                    SheetStep.SheetBottomBuy
                )
            }
            // Cases 11, 13 and 14 forward the argument to a lambda receiver. The function-type
            // casts check only that the receiver is a function, not its parameter type, so a
            // mismatched lambda fails on invoke instead.
            11 -> {
                (callBackInstance as (EventArg) -> Unit)
                    .invoke(extraArg as EventArg)
            }

            // Case 12 finds the group, and the slot within it, that holds the argument, either
            // directly or wrapped in a Slot. It returns the composer's current stack trace
            // followed by the trace for that position. The result is an empty list when traces are
            // not being collected or the argument is not found.
            12 -> {
                val holder = callBackInstance as ComposerHolder
                val anchor = extraArg
                val impl = holder.composer
                val table = impl.table
                var result: List<Any?> = emptyList()
                var slotPosition: SlotPosition? = null
                if (impl.collectingTraces) {
                    val reader = table.openReader()
                    var groupName = 0
                    try {
                        // Groups are scanned in index order from 0 to groupsSize minus 1. The
                        // label lets a match inside the inner slot loop end both loops at once.
                        search@ while (groupName < table.groupsSize) {
                            if (reader.hasGroupValue(groupName)) {
                                val resolvedSlot = reader.groupValue(groupName)
                                // Identity is compared, not equality, so an equal but distinct
                                // object is not a match. A match on the group value leaves the
                                // slot index null.
                                if (resolvedSlot === anchor || (resolvedSlot as? Slot)?.wrapped === anchor) {
                                    slotPosition = SlotPosition(
                                        ordinalPosition = groupName,
                                        first = null)
                                    break
                                }
                            }
                            val groups = reader.groups
                            // Slot indices are relative to the group's data start, and groups
                            // holds five ints per group. For example, a data start of 10 for group
                            // 3 and a next-group slot start of 14 give arrayLength 4, so slots 0
                            // to 3 of group 3 are checked.
                            val firstProp = SlotTableUtil.dataStart(groups, groupName)
                            val lastProp = groupName + 1
                            // a group's slots end where the next group's slots begin, or at the end of all slots
                            val lastValue: Int = if (lastProp < reader.groupsSize) groups[lastProp * 5 + 4] else reader.slotsSize
                            val arrayLength = lastValue - firstProp
                            // An empty range, where arrayLength is 0, skips the loop entirely.
                            for (deeperName in 0 until arrayLength) {
                                val resolvedSlot = reader.slotValue(groupName, deeperName)
                                if (resolvedSlot === anchor || (resolvedSlot as? Slot)?.wrapped === anchor) {
                                    slotPosition = SlotPosition(
                                        ordinalPosition = groupName,
                                        first = deeperName)
                                    break@search
                                }
                            }
                            // Advances by exactly one group entry, so every index up to groupsSize
                            // is visited.
                            groupName = lastProp
                        }
                    } finally {
                        // The reader is closed even when a slot read throws, and before a second
                        // reader is opened for the trace.
                        reader.close()
                    }
                    val position = slotPosition
                    if (position != null) {
                        val group = position.ordinalPosition
                        val dataIndex = position.first
                        if (impl.collectingTraces) {
                            val traceReader = table.openReader()
                            // A separate reader serves the trace lookup and is closed in its own
                            // finally, so neither reader stays open on the table.
                            val list = try {
                                StackTraces.traceForGroup(traceReader, group, dataIndex)
                            } finally {
                                traceReader.close()
                            }
                            result = list
                        }
                        // The composer's current trace comes first, then the located group's
                        // trace.
                        result = impl.currentStackTrace() + result
                    }
                }
                return result
            }

                    13 -> {
                val trackerAdapter = callBackInstance as (TrackingEvent) -> Unit
                trackerAdapter.invoke(extraArg as TrackingEvent)
            }
            14 -> {
                callBackInstance as ((String) -> Unit)
                callBackInstance.invoke(extraArg as String)
            }
            15 -> {
                val callback = callBackInstance as CandyBarManager.CandyBarManagerInterface

                // Case 15 calls finishService before either outcome callback, and an error wins
                // over data. Both catalog and blocks must be present; otherwise a
                // default-constructed TrinumError is reported.
                val response = extraArg as GetCatalogResponse
                callback.finishService()

                val response_Err: TrinumError? = response.error

                if(response_Err!=null)
                    callback.onError(
                        error = response_Err)
                else  {


                    val catalogs : List<CandyBarCategoryModel>? =  response.catalog
                    val response_What: List<CandyBarBlockModel>? = response.blocks

                    if (catalogs!=null && response_What!=null )
                        // Blocks are passed as a mutable copy, not the response's own list.
                        callback.onGetCatalog(
                            catalog = catalogs,
                            blocks = response_What.toMutableList())
                    else callback.onError(TrinumError())
                }
            }
            16 -> {
                val callback = callBackInstance as CandyBarManager.CandyBarManagerInterface
                val response = extraArg as GetCandyBarPurchaseHistoryResponse
                callback.finishService()
                val defaultErr = response.error

                if(defaultErr != null)
                    callback.onError(
                        error = defaultErr)
                else {

                    // Case 16 differs from the others here: a missing purchase history is not an
                    // error but becomes an empty list.
                    callback.onGetCandyBarPurchaseHistory(
                        purchaseHistory =  response.purchaseHistory ?: emptyList() )
                }
            }
            17 -> {
                // Cases 17 to 28 share one shape: a nullable listener, finishService first, an
                // error ahead of data, and onError with a new TrinumError when the required field is null. A
                // null listener makes the response silently ignored.
                val callBackInstance = (callBackInstance
                        as CheckoutManager.CheckoutManagerInterface?)
                (extraArg as postBuyCompleteResponse).run {
                    val manager = CheckoutManager
                    callBackInstance?.finishService()
                    val error = this.error

                    if (error != null) {
                        callBackInstance?.onError(error = error)

                    } else {
                        // Case 17 keys on transaction, as do cases 19, 22, 24, 25 and 26; case 18
                        // keys on showtime instead.
                        val transactionReturned = transaction

                        if (transactionReturned != null)
                            callBackInstance?.onCheckoutBuyComplete(transaction = transactionReturned)
                        else callBackInstance?.onError(TrinumError())
                    }
                }
            }
            18 -> {
                val callBackInstance = (callBackInstance
                        as CheckoutManager.CheckoutManagerInterface?)
                (extraArg as GetShowtimeInfoResponse).run {
                    val manager = CheckoutManager

                    callBackInstance?.finishService()
                    val temp = error
                    if (temp != null) {
                        callBackInstance?.onError(error = temp)
                    } else {
                        val temp2 = showtime

                        if (temp2 != null)
                            callBackInstance?.onGetShowtimeInfo(showtime = temp2)
                        else callBackInstance?.onError(TrinumError())
                    }
                }
            }
            19 -> {
                val callBackInstance = (callBackInstance
                        as CheckoutManager.CheckoutManagerInterface?)
                (extraArg as PostPaymentSuggestionsResponse).run {
                    val manager = CheckoutManager
                    callBackInstance?.finishService()
                    val constantError = error

                    if (constantError != null) {
                        callBackInstance?.onError(error = constantError)
                    } else {
                        val visionResult = transaction

                        if (visionResult != null)
                            // Case 19 requires only transaction. Messages are passed as a mutable
                            // copy with no null check of their own.
                            callBackInstance?.onCheckoutPaymentSuggestions(
                                transaction= visionResult,
                                messages = messages.toMutableList())
                        else callBackInstance?.onError(TrinumError())
                    }
                }
            }
            20 -> {
                val callBackInstance = (callBackInstance
                        as CheckoutManager.CheckoutManagerInterface?)
                (extraArg as PostInvalidateTransactionResponse).run {
                    val manager = CheckoutManager
                    callBackInstance?.finishService()
                    val conditionError = this.error
                    if (conditionError != null) {
                        callBackInstance?.onError(error = conditionError)
                    } else {
                        val variableResult = status
                        if (variableResult != null)
                            // Case 20 forwards status as isSuccess. A null status is reported
                            // through onError rather than as an unsuccessful result.
                            callBackInstance?.onCheckoutInvalidateTransaction(isSuccess = variableResult)
                        else callBackInstance?.onError(TrinumError())
                    }
                }
            }
            21 -> {
                val callBackInstance = (callBackInstance
                        as CheckoutManager.CheckoutManagerInterface?)
                (extraArg as PostPaymentUrlResponse).run {
                    val manager = CheckoutManager
                    callBackInstance?.finishService()

                    val postResponseError: TrinumError? = error

                    if (postResponseError != null) {
                        callBackInstance?.onError(error = postResponseError)
                    } else {
                        // Case 21 keys on paymentUrl, and case 23 likewise keys on smartUrl.
                        val url = paymentUrl

                        if (url != null)
                            callBackInstance?.onGetPaymentUrl(paymentUrl = url)
                        else callBackInstance?.onError(TrinumError())
                    }
                }
            }
            22 -> {
                val callBackInstance = (callBackInstance
                        as CheckoutManager.CheckoutManagerInterface?)
                (extraArg as postCreateBillingAgreementResponse).run {
                    val manager = CheckoutManager
                    callBackInstance?.finishService()

                    val postCallError = error
                    if (postCallError != null) {
                        callBackInstance?.onError(error = postCallError)
                    } else {
                        val paymentTransactionError = transaction
                        if (paymentTransactionError != null)
                            callBackInstance?.onCheckoutCreateBillingAgreement(transaction = paymentTransactionError)
                        else callBackInstance?.onError(TrinumError())
                    }
                }
            }
            23 -> {
                val callBackInstance = (callBackInstance
                        as CheckoutManager.CheckoutManagerInterface?)
                (extraArg as PostSmartUrlResponse).run {
                    val manager = CheckoutManager
                    callBackInstance?.finishService()

                    val postError = error
                    if (postError != null) {
                        callBackInstance?.onError(error = postError)
                    } else {
                        val url = smartUrl
                        if (url != null)
                            callBackInstance?.onGetSmartUrl(smartUrl = url)
                        else callBackInstance?.onError(TrinumError())
                    }
                }
            }
            24 -> {
                val callBackInstance = (callBackInstance
                        as CheckoutManager.CheckoutManagerInterface?)
                (extraArg as PostSelectTicketResponse).run {
                    val manager = CheckoutManager
                    callBackInstance?.finishService()

                    val sourceResponse = error

                    if (sourceResponse != null) {
                        callBackInstance?.onError(error = sourceResponse)

                    } else {
                        val postCheckoutResponse = transaction

                        if (postCheckoutResponse != null)
                            callBackInstance?.onCheckoutSelectTickets(transaction = postCheckoutResponse)
                        else callBackInstance?.onError(TrinumError())
                    }
                }
            }
            25 -> {
                val callBackInstance = (callBackInstance
                        as CheckoutManager.CheckoutManagerInterface?)
                (extraArg as PostSelectSeatResponse).run {

                    val manager = CheckoutManager

                    callBackInstance?.finishService()

                    val baseError: TrinumError? = error

                    if (baseError != null) {
                        callBackInstance?.onError(error = baseError)
                    } else {
                        val transactionMovie = transaction
                        if (transactionMovie != null)
                            callBackInstance?.onCheckoutSelectSeats(transaction = transactionMovie)
                        else callBackInstance?.onError(TrinumError())
                    }
                }
            }
            26 -> {
                val callBackInstance = (callBackInstance
                        as CheckoutManager.CheckoutManagerInterface?)
                (extraArg as postCreatePaypalResponse).run {
                    val manager = CheckoutManager

                    callBackInstance?.finishService()

                    val reportError: TrinumError? = error

                    if (reportError != null) {
                        callBackInstance?.onError(error = reportError)

                    } else {
                        val transactionMode = transaction

                        if (transactionMode != null)
                            callBackInstance?.onCheckoutCreatePaypal(transaction = transactionMode)
                        else callBackInstance?.onError(TrinumError())
                    }
                }
            }
            27 -> {
                val callBackInstance = (callBackInstance
                        as CheckoutManager.CheckoutManagerInterface?)
                (extraArg as PostCouponInfoResponse).run {
                    val manager = CheckoutManager
                    callBackInstance?.finishService()

                    val errorOne: TrinumError? = error

                    if (errorOne != null) {
                        callBackInstance?.onError(error = errorOne)
                    } else {
                        val tickets_one = tickets

                        if (tickets_one != null)
                            // Case 27 keys on tickets rather than transaction.
                            callBackInstance?.onPostCouponInfo(tickets = tickets_one)
                        else callBackInstance?.onError(TrinumError())
                    }
                }
            }
            28 -> {
                val callBackInstance = (callBackInstance
                        as CheckoutManager.CheckoutManagerInterface?)
                (extraArg as PostNIPValidationResponse).run {
                    val manager = CheckoutManager
                    callBackInstance?.finishService()

                    val responseError: TrinumError? = error

                    if (responseError != null) {
                        callBackInstance?.onError(error = responseError)

                    } else {
                        val nipVal = isNIPValid

                        if (nipVal != null)
                            // Case 28 forwards isNIPValid as isNipCompleted, under the same null
                            // rule.
                            callBackInstance?.onCheckoutNIPValidation(isNipCompleted = nipVal)
                        else callBackInstance?.onError(TrinumError())
                    }
                }
            }
            else -> {
                // Any caseId outside 0 to 28, negative ones included, lands here and is treated as
                // a billboard-by-zone response.
                val callback = callBackInstance
                        as CinemaManager.CinemaManagerInterface?
                val responsePost =
                    extraArg as GetBillboardByZoneResponse
                val cinemaManager = CinemaManager

                 callback?.finishService()
                    val responseError = responsePost
                        .error

                    if (responseError != null)
                        callback?.onError(error = responseError)
                     else {
                        val responseCinemas =
                            responsePost.cinemas

                        if (responseCinemas != null) {
                            // The cinemas are stored in CinemaManager's shared billboardCinemas
                            // before the listener is told, and the store happens even when the
                            // listener is null. On an error or missing cinemas, the stored value
                            // is left unchanged.
                            CinemaManager.billboardCinemas =
                                responseCinemas

                            callback?.onGetBillboardByZone(cinemas = responseCinemas)

                        } else callback?.onError(TrinumError())
                    }
            }
        }
        // This is the shared exit for every case that neither returned early nor produces a value.
        return Unit
    }
}
