/*
 * Gives UserManagerInterface a pair of extension functions for each user event: an on* function
 * with an empty body, and a notify* function that calls it with the same arguments unchanged.
 * Inside notify*, Kotlin binds the implicit-this call to a member of UserManagerInterface when one
 * with the same name and parameters exists. So an implementation reaches its own handler through
 * notify*, and otherwise the event ends in the empty default. Start, finish and error are the
 * three exceptions: their notify* functions hand the receiver to dispatchStart, dispatchFinish and
 * dispatchError instead. No state is kept here, so calls may come in any order.
 */
package app.callbacks3

import com.teldarex.trinum.trinumdal.managers.UserManager.UserManagerInterface
import com.teldarex.trinum.trinumdal.models.IECardModel
import com.teldarex.trinum.trinumdal.models.UserModel
import com.teldarex.trinum.trinumdal.responses.CheckoutStripePaymentStatusResponse
import com.teldarex.trinum.trinumdal.responses.DeleteWalletCardResponse
import com.teldarex.trinum.trinumdal.responses.GetLoopPackagesResponse
import com.teldarex.trinum.trinumdal.responses.GetMeCouponsResponse
import com.teldarex.trinum.trinumdal.responses.GetWalletCardBalanceResponse
import com.teldarex.trinum.trinumdal.responses.GetWalletCardsBuyOptionsResponse
import com.teldarex.trinum.trinumdal.responses.GetWalletCardsResponse
import com.teldarex.trinum.trinumdal.responses.LoopPackagesStripePaymentStatusResponse
import com.teldarex.trinum.trinumdal.responses.LoopProcedureOptionsResponse
import com.teldarex.trinum.trinumdal.responses.LoopRegisterOptionsResponse
import com.teldarex.trinum.trinumdal.responses.LoopStripeCreatePaymentIntentResponse
import com.teldarex.trinum.trinumdal.responses.PostMeIECodeValidateResponse
import com.teldarex.trinum.trinumdal.responses.PostMePreCheckoutResponse
import com.teldarex.trinum.trinumdal.responses.PostVerifyEmailResponse
import com.teldarex.trinum.trinumdal.responses.PostVerifyPhoneResponse
import com.teldarex.trinum.trinumdal.responses.PostWalletAddPhysicalCardConfirmationResponse
import com.teldarex.trinum.trinumdal.responses.PostWalletAddPhysicalCardValidationResponse
import com.teldarex.trinum.trinumdal.responses.PostWalletCardStripePaymentStatusResponse
import com.teldarex.trinum.trinumdal.responses.RegisterStripePaymentStatusResponse
import com.teldarex.trinum.trinumdal.responses.StripeCreatePaymentIntentResponse
import com.teldarex.trinum.trinumdal.service.TrinumError

// Default (no-op) callback bodies; each notify* function forwards to its on* counterpart.
fun UserManagerInterface.onUserFlagChanged(model: UserModel?, isProfileSet: Boolean?) {}
/**
 * The defaults take no action and return Unit, so callers get no sign that an event went
 * unhandled. Extensions are resolved statically, so a default here cannot be overridden by an
 * implementing class, only shadowed by a member with a matching signature.
 */
fun UserManagerInterface.onIeCodeValidated(response: PostMeIECodeValidateResponse) {}
fun UserManagerInterface.onRefreshRequested() {}
fun UserManagerInterface.onClearRequested() {}
fun UserManagerInterface.onPreCheckoutReceived(response: PostMePreCheckoutResponse) {}
fun UserManagerInterface.onReloadRequested() {}
/**
 * A null model is forwarded as is; nothing in this file checks for it, so every handler taking
 * UserModel? must accept null.
 */
fun UserManagerInterface.onProfileUpdated(model: UserModel?) {}
fun UserManagerInterface.onRegisterStripeStatus(response: RegisterStripePaymentStatusResponse) {}
/**
 * This function, onStripeIntentReceived and onStripeIntentResponse all take
 * StripeCreatePaymentIntentResponse, so the event is told apart only by which function is called,
 * not by the argument type.
 */
fun UserManagerInterface.onStripeIntentCreated(intentData: StripeCreatePaymentIntentResponse) {}
fun UserManagerInterface.onEmailVerified(response: PostVerifyEmailResponse) {}
fun UserManagerInterface.onPhoneVerified(response: PostVerifyPhoneResponse) {}
fun UserManagerInterface.onPhysicalCardConfirmed(response: PostWalletAddPhysicalCardConfirmationResponse) {}
fun UserManagerInterface.onPhysicalCardValidated(response: PostWalletAddPhysicalCardValidationResponse) {}
fun UserManagerInterface.onStripeIntentReceived(response: StripeCreatePaymentIntentResponse) {}
fun UserManagerInterface.onWalletCardStripeStatus(response: PostWalletCardStripePaymentStatusResponse) {}
fun UserManagerInterface.onWalletRefresh() {}
fun UserManagerInterface.onAccountLoaded(model: UserModel?) {}
fun UserManagerInterface.onUserChanged(model: UserModel?) {}
fun UserManagerInterface.onWalletCardDeleted(response: DeleteWalletCardResponse) {}
/**
 * The star-projected list lets any element type through; a handler can read items only as Any? and
 * must cast them itself.
 */
fun UserManagerInterface.onListReceived(list: List<*>?) {}
fun UserManagerInterface.onCouponsReceived(couponsResponse: GetMeCouponsResponse) {}
fun UserManagerInterface.onLoopPackagesReceived(packagesResponse: GetLoopPackagesResponse) {}
fun UserManagerInterface.onLoopRegisterOptionsReceived(optionsResponse: LoopRegisterOptionsResponse) {}
fun UserManagerInterface.onUserUpdated(model: UserModel?) {}
fun UserManagerInterface.onIeCardChanged(model: IECardModel?) {}
fun UserManagerInterface.onUserLoaded(model: UserModel?) {}
fun UserManagerInterface.onUserReceived(model: UserModel?) {}
fun UserManagerInterface.onUserSynced(model: UserModel?) {}
fun UserManagerInterface.onUserSaved(model: UserModel?) {}
fun UserManagerInterface.onWalletBalanceReceived(response: GetWalletCardBalanceResponse) {}
fun UserManagerInterface.onWalletCardsReceived(response: GetWalletCardsResponse) {}
fun UserManagerInterface.onBuyOptionsReceived(response: GetWalletCardsBuyOptionsResponse) {}
fun UserManagerInterface.onCheckoutStatusReceived(response: CheckoutStripePaymentStatusResponse) {}
/**
 * The string may be null, and its type says nothing about what it holds, so its meaning is fixed
 * only by the caller of notifyStringReceived.
 */
fun UserManagerInterface.onStringReceived(value: String?) {}
fun UserManagerInterface.onSessionCleared() {}
fun UserManagerInterface.onUserRefreshed(model: UserModel?) {}
fun UserManagerInterface.onLoopProcedureOptionsReceived(optionsResponse: LoopProcedureOptionsResponse) {}
fun UserManagerInterface.onStripeIntentResponse(response: StripeCreatePaymentIntentResponse) {}
fun UserManagerInterface.onLoopStripeStatusReceived(response: LoopPackagesStripePaymentStatusResponse) {}
/**
 * Three handlers (received, updated and loaded) share LoopProcedureOptionsResponse, so the
 * compiler cannot catch a call to the wrong one of them.
 */
fun UserManagerInterface.onLoopProcedureOptionsUpdated(optionsResponse: LoopProcedureOptionsResponse) {}
fun UserManagerInterface.onLoopProcedureOptionsLoaded(optionsResponse: LoopProcedureOptionsResponse) {}
fun UserManagerInterface.onLoopStripeIntentCreated(response: LoopStripeCreatePaymentIntentResponse) {}
fun UserManagerInterface.onProfileLoaded(model: UserModel?) {}

/**
 * The unqualified call binds to the receiver. A member of UserManagerInterface with this name and
 * a matching parameter wins over the extension above, so renaming either side quietly routes the
 * event to the empty default.
 */
fun UserManagerInterface.notifyProfileUpdated(model: UserModel?) { onProfileUpdated(model) }
fun UserManagerInterface.notifyRegisterStripeStatus(response: RegisterStripePaymentStatusResponse) { onRegisterStripeStatus(response) }
fun UserManagerInterface.notifyStripeIntentCreated(response: StripeCreatePaymentIntentResponse) { onStripeIntentCreated(response) }
fun UserManagerInterface.notifyEmailVerified(response: PostVerifyEmailResponse) { onEmailVerified(response) }
fun UserManagerInterface.notifyPhoneVerified(response: PostVerifyPhoneResponse) { onPhoneVerified(response) }
fun UserManagerInterface.notifyPhysicalCardConfirmed(response: PostWalletAddPhysicalCardConfirmationResponse) { onPhysicalCardConfirmed(response) }
fun UserManagerInterface.notifyPhysicalCardValidated(response: PostWalletAddPhysicalCardValidationResponse) { onPhysicalCardValidated(response) }
fun UserManagerInterface.notifyStripeIntentReceived(response: StripeCreatePaymentIntentResponse) { onStripeIntentReceived(response) }
fun UserManagerInterface.notifyWalletCardStripeStatus(response: PostWalletCardStripePaymentStatusResponse) { onWalletCardStripeStatus(response) }
fun UserManagerInterface.notifyWalletRefresh() { onWalletRefresh() }
fun UserManagerInterface.notifyAccountLoaded(model: UserModel?) { onAccountLoaded(model) }
/**
 * Unlike the forwarding functions, this passes the receiver as an explicit argument to
 * dispatchStart rather than calling an on* function.
 */
fun UserManagerInterface.notifyStart() { dispatchStart(this) }
/**
 * Pairs with notifyStart, though nothing in this file makes the two be called together or in that
 * order.
 */
fun UserManagerInterface.notifyFinish() { dispatchFinish(this) }
fun UserManagerInterface.notifyUserChanged(model: UserModel?) { onUserChanged(model) }
fun UserManagerInterface.notifyWalletCardDeleted(response: DeleteWalletCardResponse) { onWalletCardDeleted(response) }
/**
 * The error is handed on together with the receiver; no on* default exists for it in this file, so
 * its handling rests wholly on dispatchError.
 */
fun UserManagerInterface.notifyError(error: TrinumError) { dispatchError(this, error) }
fun UserManagerInterface.notifyListReceived(list: List<*>?) { onListReceived(list) }
fun UserManagerInterface.notifyCouponsReceived(response: GetMeCouponsResponse) { onCouponsReceived(response) }
fun UserManagerInterface.notifyLoopPackagesReceived(response: GetLoopPackagesResponse) { onLoopPackagesReceived(response) }
fun UserManagerInterface.notifyLoopRegisterOptionsReceived(response: LoopRegisterOptionsResponse) { onLoopRegisterOptionsReceived(response) }
/**
 * onUserUpdated, onUserLoaded, onUserReceived, onUserSynced and onUserSaved all take UserModel?. A
 * wrong notify* choice among them still compiles and reaches the wrong handler.
 */
fun UserManagerInterface.notifyUserUpdated(model: UserModel?) { onUserUpdated(model) }
fun UserManagerInterface.notifyIeCardChanged(model: IECardModel?) { onIeCardChanged(model) }
fun UserManagerInterface.notifyUserLoaded(model: UserModel?) { onUserLoaded(model) }
fun UserManagerInterface.notifyUserReceived(model: UserModel?) { onUserReceived(model) }
fun UserManagerInterface.notifyUserSynced(model: UserModel?) { onUserSynced(model) }
fun UserManagerInterface.notifyUserSaved(model: UserModel?) { onUserSaved(model) }
fun UserManagerInterface.notifyWalletBalanceReceived(response: GetWalletCardBalanceResponse) { onWalletBalanceReceived(response) }
fun UserManagerInterface.notifyWalletCardsReceived(response: GetWalletCardsResponse) { onWalletCardsReceived(response) }
fun UserManagerInterface.notifyBuyOptionsReceived(response: GetWalletCardsBuyOptionsResponse) { onBuyOptionsReceived(response) }
fun UserManagerInterface.notifyCheckoutStatusReceived(response: CheckoutStripePaymentStatusResponse) { onCheckoutStatusReceived(response) }
fun UserManagerInterface.notifyStringReceived(value: String?) { onStringReceived(value) }
fun UserManagerInterface.notifySessionCleared() { onSessionCleared() }
fun UserManagerInterface.notifyUserRefreshed(model: UserModel?) { onUserRefreshed(model) }
fun UserManagerInterface.notifyLoopProcedureOptionsReceived(response: LoopProcedureOptionsResponse) { onLoopProcedureOptionsReceived(response) }
fun UserManagerInterface.notifyStripeIntentResponse(response: StripeCreatePaymentIntentResponse) { onStripeIntentResponse(response) }
fun UserManagerInterface.notifyLoopStripeStatusReceived(response: LoopPackagesStripePaymentStatusResponse) { onLoopStripeStatusReceived(response) }
fun UserManagerInterface.notifyLoopProcedureOptionsUpdated(response: LoopProcedureOptionsResponse) { onLoopProcedureOptionsUpdated(response) }
fun UserManagerInterface.notifyLoopProcedureOptionsLoaded(response: LoopProcedureOptionsResponse) { onLoopProcedureOptionsLoaded(response) }
/**
 * Loop payment intents have their own LoopStripeCreatePaymentIntentResponse type, so this event
 * cannot be mixed up at compile time with the three StripeCreatePaymentIntentResponse events.
 */
fun UserManagerInterface.notifyLoopStripeIntentCreated(response: LoopStripeCreatePaymentIntentResponse) { onLoopStripeIntentCreated(response) }
fun UserManagerInterface.notifyProfileLoaded(model: UserModel?) { onProfileLoaded(model) }
/**
 * Both arguments keep their order and nullability, so a null isProfileSet reaches the handler
 * unchanged rather than being read as false.
 */
fun UserManagerInterface.notifyUserFlagChanged(model: UserModel?, isProfileSet: Boolean?) { onUserFlagChanged(model, isProfileSet) }
fun UserManagerInterface.notifyIeCodeValidated(response: PostMeIECodeValidateResponse) { onIeCodeValidated(response) }
/**
 * The parameterless notify* functions carry no data; the handler learns only that the event
 * happened.
 */
fun UserManagerInterface.notifyRefreshRequested() { onRefreshRequested() }
fun UserManagerInterface.notifyClearRequested() { onClearRequested() }
fun UserManagerInterface.notifyPreCheckoutReceived(response: PostMePreCheckoutResponse) { onPreCheckoutReceived(response) }
/**
 * Like every forwarding function here, this returns once the handler returns, so any exception the
 * handler throws goes back to the caller of notify*.
 */
fun UserManagerInterface.notifyReloadRequested() { onReloadRequested() }
