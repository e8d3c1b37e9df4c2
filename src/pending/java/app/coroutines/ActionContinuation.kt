/*
 * Runs one of four unrelated suspend actions, chosen by the constructor used. Each constructor
 * packs its arguments into the shared receiver, payload and flag fields and fixes kind. invoke
 * casts those fields back according to kind, so each field's runtime type must match the branch
 * that reads it. Kind 0 validates a code through the remote API. Kind 1 applies an action outcome
 * to the payment sheet and may launch a wallet. Kind 2 runs a purchase for the offer view model.
 * Kind 3 selects or confirms a payment selection on checkout.
 */
package app.coroutines

import action.ActionOutcome
import app.dispatch.LoaderException
import app.flow2.LoadFailure
import app.payment4.PaymentSheetViewModel
import app.payment4.PurchaseCallback
import app.payment4.SheetStep
import checkout.CheckoutViewModel
import errors.errorOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import mapping.toPurchaseResult
import model.PaymentSelection
import model.ProductUsage
import offers.OfferViewModel
import remote.RemoteApi
import screen.LoadingScreen
import screen.WalletScreen
import wallet.WalletMode

/**
 * Suspend block shared by several actions; [kind] selects which one runs.
 */
class ActionContinuation : suspend (CoroutineScope) -> Any? {
    /**
     * Set only by the constructors to 0 to 3; any value other than 0, 1 or 2 falls into invoke's
     * checkout branch.
     */
    private val kind: Int
    /**
     * Null for kind 2, whose view model is kept in payload instead.
     */
    private val receiver: Any?
    private val payload: Any
    /**
     * Read only by kind 0, as the second argument to validate, and by kind 3, to choose confirm
     * over select; kinds 1 and 2 set it false.
     */
    private val flag: Boolean

    constructor(service: SuspendingService, code: String, flag: Boolean) {
        kind = 0
        receiver = service
        payload = code
        this.flag = flag
    }

    constructor(viewModel: PaymentSheetViewModel, outcome: ActionOutcome) {
        kind = 1
        receiver = viewModel
        payload = outcome
        flag = false
    }

    constructor(viewModel: OfferViewModel) {
        kind = 2
        receiver = null
        payload = viewModel
        flag = false
    }

    /**
     * Here the flag comes first, unlike in the kind 0 constructor.
     */
    constructor(flag: Boolean, viewModel: CheckoutViewModel, selection: PaymentSelection) {
        kind = 3
        this.flag = flag
        receiver = viewModel
        payload = selection
    }

    /**
     * Returns validate's result for kind 0 and Unit for every other kind.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (kind) {
            0 -> {
                val service = receiver as SuspendingService
                (service.remoteApi as RemoteApi).validate(
                    payload as String,
                    flag,
                    service.config.appId,
                    service.elementState()
                )
            }
            1 -> {
                val outcome = payload as ActionOutcome
                val viewModel = receiver as PaymentSheetViewModel
                val handler = viewModel.walletHandler
                val state = outcome.details.walletState
                // prepare is called with the state even when that state is null, before any
                // readiness check.
                handler.prepare(state)
                // Launch the wallet only when it is ready and the mode allows it
                val launched: Boolean = if (state != null) {
                    val method = state.method
                    if (method != null) {
                        val status = handler.registry.get(method).status()
                        if (status.isReady() && !status.blocked) {
                            // Ordinals 0 and 1 use launch's own Boolean as the outcome, 2 and 3
                            // give false without launching, and any other ordinal throws
                            // LoaderException.
                            when (state.mode.ordinal) {
                                0, 1 -> handler.launch(method)
                                2, 3 -> false
                                else -> throw LoaderException(13)
                            }
                        } else {
                            false
                        }
                    } else {
                        false
                    }
                } else {
                    false
                }
                if (launched) {
                    viewModel.navigate(WalletScreen(WalletMode.ENABLED_NO_WEB_FALLBACK), SheetStep.SheetTopWallet)
                }
                viewModel.selectionTracker.update(outcome.selection)
                val screen = outcome.screen
                // Loading and wallet screens are never passed to show; the wallet screen is
                // reached only through navigate above.
                if (screen !is LoadingScreen && screen !is WalletScreen) {
                    viewModel.show(screen)
                }
                viewModel.detailsStore.set(outcome.details)
                // Suspends until the loader finishes; only a LoadFailure yields an error, and any
                // other result leaves error null.
                val loadResult = viewModel.loader.await()
                val error = (loadResult as? LoadFailure)?.error?.let { errorOf(it) }
                // For example, with a null state or mode ordinal 2, nothing launched, so complete
                // receives the details and any load error.
                if (!launched) {
                    viewModel.complete(outcome.details, error)
                }
                Unit
            }
            2 -> {
                val viewModel = payload as OfferViewModel
                viewModel.uiState.update { it.copy(isLoading = true) }
                val text = viewModel.inputState.field.text.value
                val gate = viewModel.walletGate
                // The gate is disabled for the duration of the purchase and restored afterwards
                val wasEnabled = gate.enabled
                gate.enabled = false
                val result = try {
                    viewModel.repository.purchase(text, ProductUsage.USER_ACTION, true, viewModel.config.clientId())
                } finally {
                    gate.enabled = wasEnabled
                }
                viewModel.handleResult(toPurchaseResult(result), PurchaseCallback(viewModel, null, 1))
                Unit
            }
            else -> {
                val viewModel = receiver as CheckoutViewModel
                val selection = payload as PaymentSelection
                // true confirms through the companion confirm, false only records the selection
                // via select.
                if (flag) {
                    CheckoutViewModel.confirm(viewModel, selection)
                } else {
                    viewModel.select(selection)
                }
                Unit
            }
        }
    }
}
