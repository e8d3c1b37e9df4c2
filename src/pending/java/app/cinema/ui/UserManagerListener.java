/*
 * Each UserManager callback becomes exactly one static helper call, with this as the first
 * argument and the callback's own arguments after it in the same order. Lifecycle and error events
 * take the BaseManagerCallbacksKt route. Request results take the UserManagerCallbacksKt route,
 * and no two callbacks share a helper there. Nothing is checked, copied or caught on the way. A
 * null payload therefore reaches its helper as null, and any exception a helper throws propagates
 * out of the callback to whoever invoked it.
 */
package app.cinema.ui;

import app.callbacks3.BaseManagerCallbacksKt;
import callbacks.UserManagerCallbacksKt;

import com.teldarex.trinum.trinumdal.managers.UserManager;
import com.teldarex.trinum.trinumdal.models.IECardModel;
import com.teldarex.trinum.trinumdal.models.UserModel;
import com.teldarex.trinum.trinumdal.responses.CheckoutStripePaymentStatusResponse;
import com.teldarex.trinum.trinumdal.responses.DeleteWalletCardResponse;
import com.teldarex.trinum.trinumdal.responses.GetLoopPackagesResponse;
import com.teldarex.trinum.trinumdal.responses.GetMeCouponsResponse;
import com.teldarex.trinum.trinumdal.responses.GetWalletCardBalanceResponse;
import com.teldarex.trinum.trinumdal.responses.GetWalletCardsBuyOptionsResponse;
import com.teldarex.trinum.trinumdal.responses.GetWalletCardsResponse;
import com.teldarex.trinum.trinumdal.responses.LoopPackagesStripePaymentStatusResponse;
import com.teldarex.trinum.trinumdal.responses.LoopProcedureOptionsResponse;
import com.teldarex.trinum.trinumdal.responses.LoopRegisterOptionsResponse;
import com.teldarex.trinum.trinumdal.responses.LoopStripeCreatePaymentIntentResponse;
import com.teldarex.trinum.trinumdal.responses.PostMeIECodeValidateResponse;
import com.teldarex.trinum.trinumdal.responses.PostMePreCheckoutResponse;
import com.teldarex.trinum.trinumdal.responses.PostVerifyEmailResponse;
import com.teldarex.trinum.trinumdal.responses.PostVerifyPhoneResponse;
import com.teldarex.trinum.trinumdal.responses.PostWalletAddPhysicalCardConfirmationResponse;
import com.teldarex.trinum.trinumdal.responses.PostWalletAddPhysicalCardValidationResponse;
import com.teldarex.trinum.trinumdal.responses.PostWalletCardStripePaymentStatusResponse;
import com.teldarex.trinum.trinumdal.responses.RegisterStripePaymentStatusResponse;
import com.teldarex.trinum.trinumdal.responses.StripeCreatePaymentIntentResponse;
import com.teldarex.trinum.trinumdal.service.TrinumError;

import java.util.List;

/**
 * Adapter from UserManager's callback interface to static helpers. It keeps no state: every
 * override passes this and the payload straight through, so all behaviour lives in the helpers.
 * The class is final, so these pairings cannot be overridden.
 */
public final class UserManagerListener implements UserManager.UserManagerInterface {
   /**
    * The two lifecycle hooks and onError go to BaseManagerCallbacksKt. Every other callback goes
    * to UserManagerCallbacksKt.
    */
   @Override
   public final void finishService() {
      // finishService and initService carry no data, so their helpers get only the listener, and
      // which helper runs is the only sign of which lifecycle step fired.
      BaseManagerCallbacksKt.dispatchFinish(this);
   }

   @Override
   public final void initService() {
      BaseManagerCallbacksKt.dispatchStart(this);
   }

   @Override
   public final void onDeleteMeIECode(UserModel me) {
      // Several callbacks deliver a bare UserModel. Because each is routed to a different helper,
      // the helper that is called is the only thing that keeps those results apart; here it is
      // notifyUserSaved.
      UserManagerCallbacksKt.notifyUserSaved(this, me);
   }

   @Override
   public final void onDeleteWalletCard(DeleteWalletCardResponse response) {
      // The delete response is forwarded whole and not inspected, so whatever it reports is left
      // to notifyWalletCardDeleted; only failures delivered through onError take the dispatchError
      // path.
      UserManagerCallbacksKt.notifyWalletCardDeleted(this, response);
   }

   /**
    * Only the TrinumError is passed on. From the arguments alone, the helper cannot tell which
    * request failed.
    */
   @Override
   public final void onError(TrinumError error) {
      BaseManagerCallbacksKt.dispatchError(this, error);
   }

   /**
    * Raw List: element types are not checked here, and the list reaches notifyListLoaded as
    * received.
    */
   @Override
   public final void onGetActivePurchaseHistory(List response) {
      UserManagerCallbacksKt.notifyListLoaded(this, response);
   }

   @Override
   public final void onGetCoupons(GetMeCouponsResponse response) {
      UserManagerCallbacksKt.notifyCouponsLoaded(this, response);
   }

   @Override
   public final void onGetLoopPackages(GetLoopPackagesResponse response) {
      UserManagerCallbacksKt.notifyLoopPackagesLoaded(this, response);
   }

   @Override
   public final void onGetLoopRegisterOptions(LoopRegisterOptionsResponse response) {
      UserManagerCallbacksKt.notifyLoopRegisterOptionsLoaded(this, response);
   }

   @Override
   public final void onGetMe(UserModel user) {
      // onGetMe hands its user to notifyUserGot. onPostLogin, onPostRegister and onPutMe pass the
      // same UserModel type to other helpers.
      UserManagerCallbacksKt.notifyUserGot(this, user);
   }

   @Override
   public final void onGetMeIECard(IECardModel cc) {
      // The IECardModel arrives under the parameter name cc and reaches notifyIeCardUpdated
      // unchanged.
      UserManagerCallbacksKt.notifyIeCardUpdated(this, cc);
   }

   @Override
   public final void onGetMeIECode(UserModel user) {
      // onGetMeIECode, onGetMeIEDetails and onGetMeIEPoints share one signature and call
      // notifyUserInfo, notifyUserProfile and notifyUserSettings respectively. Swapping any two of
      // these calls would still compile but would send results to the wrong helper.
      UserManagerCallbacksKt.notifyUserInfo(this, user);
   }

   @Override
   public final void onGetMeIEDetails(UserModel user) {
      UserManagerCallbacksKt.notifyUserProfile(this, user);
   }

   @Override
   public final void onGetMeIEPoints(UserModel user) {
      UserManagerCallbacksKt.notifyUserSettings(this, user);
   }

   @Override
   public final void onGetPurchaseHistory(UserModel response) {
      // onGetPurchaseHistory delivers a UserModel, unlike the raw List from
      // onGetActivePurchaseHistory, and goes to notifyUserSession.
      UserManagerCallbacksKt.notifyUserSession(this, response);
   }

   @Override
   public final void onGetWalletCardBalance(GetWalletCardBalanceResponse response) {
      UserManagerCallbacksKt.notifyWalletBalanceLoaded(this, response);
   }

   @Override
   public final void onGetWalletCards(GetWalletCardsResponse response) {
      UserManagerCallbacksKt.notifyWalletCardsLoaded(this, response);
   }

   @Override
   public final void onGetWalletCardsBuyOptions(GetWalletCardsBuyOptionsResponse response) {
      UserManagerCallbacksKt.notifyBuyOptionsLoaded(this, response);
   }

   @Override
   public final void onPostCheckoutStripePaymentStatus(CheckoutStripePaymentStatusResponse response) {
      // Checkout is one of four Stripe payment-status callbacks, along with loop packages,
      // register and wallet card. Each has its own response type and its own helper.
      UserManagerCallbacksKt.notifyCheckoutStatusLoaded(this, response);
   }

   @Override
   public final void onPostCouponActivate(String response) {
      // The coupon activation result is a plain String and is forwarded without parsing. An empty
      // or null string reaches notifyStringReceived as it is.
      UserManagerCallbacksKt.notifyStringReceived(this, response);
   }

   /**
    * This callback has no payload, so the helper only gets this. The same holds for the other
    * no-argument callbacks below.
    */
   @Override
   public final void onPostDeleteMyAccount() {
      UserManagerCallbacksKt.notifyRefreshed(this);
   }

   @Override
   public final void onPostLogin(UserModel user) {
      // The login result has the same type as onGetMe's, but it is passed to notifyUserLoadedState
      // rather than notifyUserGot.
      UserManagerCallbacksKt.notifyUserLoadedState(this, user);
   }

   /**
    * Migration, renewal and sign-up all deliver LoopProcedureOptionsResponse, but each goes to its
    * own helper. Only the callback, not the payload, tells the three flows apart.
    */
   @Override
   public final void onPostLoopMigrationOptions(LoopProcedureOptionsResponse response) {
      UserManagerCallbacksKt.notifyLoopProcedureOptions(this, response);
   }

   /**
    * StripeCreatePaymentIntentResponse arrives through three callbacks: loop packages, general and
    * wallet card. Each has its own helper, because the payload type alone does not show which flow
    * created the intent.
    */
   @Override
   public final void onPostLoopPackagesStripeCreatePaymentIntent(StripeCreatePaymentIntentResponse response) {
      UserManagerCallbacksKt.notifyStripeIntentCreated(this, response);
   }

   @Override
   public final void onPostLoopPackagesStripePaymentStatus(LoopPackagesStripePaymentStatusResponse response) {
      // This status callback follows the loop-package intent delivered through
      // onPostLoopPackagesStripeCreatePaymentIntent. Both go to helpers of their own.
      UserManagerCallbacksKt.notifyLoopPackagesStatus(this, response);
   }

   @Override
   public final void onPostLoopRenewalOptions(LoopProcedureOptionsResponse response) {
      UserManagerCallbacksKt.notifyLoopProcedureOptionsLoaded(this, response);
   }

   @Override
   public final void onPostLoopSignUpOptions(LoopProcedureOptionsResponse response) {
      UserManagerCallbacksKt.notifyLoopProcedureOptionsUpdated(this, response);
   }

   @Override
   public final void onPostLoopStripeCreatePaymentIntent(LoopStripeCreatePaymentIntentResponse response) {
      // This intent has its own LoopStripeCreatePaymentIntentResponse type, unlike the three
      // StripeCreatePaymentIntentResponse callbacks, and goes to notifyLoopIntentLoaded.
      UserManagerCallbacksKt.notifyLoopIntentLoaded(this, response);
   }

   @Override
   public final void onPostMeAvatar(UserModel user) {
      // The avatar result is a UserModel passed to notifyUserDeleted. Anything done with it is
      // defined entirely in that helper.
      UserManagerCallbacksKt.notifyUserDeleted(this, user);
   }

   /**
    * output is a boxed Boolean and is passed on boxed, so a null reaches notifyUserFlag unchanged.
    */
   @Override
   public final void onPostMeIECode(UserModel user, Boolean output) {
      UserManagerCallbacksKt.notifyUserFlag(this, user, output);
   }

   @Override
   public final void onPostMeIECodeValidate(PostMeIECodeValidateResponse response) {
      UserManagerCallbacksKt.onIeCodeValidated(this, response);
   }

   @Override
   public final void onPostMeIENipGenerate() {
      // onPostMeIENipGenerate and onPostMeIENipUpdate both carry no payload and call different
      // helpers, so only the callback tells generation from update.
      UserManagerCallbacksKt.notifyCinemaCleared(this);
   }

   @Override
   public final void onPostMeIENipUpdate() {
      UserManagerCallbacksKt.notifyRefreshRequested(this);
   }

   @Override
   public final void onPostMePreCheckout(PostMePreCheckoutResponse response) {
      // From here on, several helpers use an on prefix instead of notify. They are called the same
      // way, with the listener followed by the payload.
      UserManagerCallbacksKt.onPreCheckoutReceived(this, response);
   }

   @Override
   public final void onPostRecoverPass() {
      // onPostRecoverPass has no payload, so notifyPaymentRefresh receives only the listener.
      UserManagerCallbacksKt.notifyPaymentRefresh(this);
   }

   @Override
   public final void onPostRegister(UserModel user) {
      UserManagerCallbacksKt.notifyUserRefreshed(this, user);
   }

   @Override
   public final void onPostRegisterStripePaymentStatus(RegisterStripePaymentStatusResponse response) {
      UserManagerCallbacksKt.onRegisterStripeStatusReceived(this, response);
   }

   @Override
   public final void onPostStripeCreatePaymentIntent(StripeCreatePaymentIntentResponse response) {
      // The general Stripe intent goes to onStripeIntentReceived and the wallet-card intent below
      // goes to onStripeIntentResponse. Both take the same response type, so exchanging these two
      // calls would still compile.
      UserManagerCallbacksKt.onStripeIntentReceived(this, response);
   }

   @Override
   public final void onPostVerifyEmail(PostVerifyEmailResponse response) {
      UserManagerCallbacksKt.onEmailVerifiedReceived(this, response);
   }

   @Override
   public final void onPostVerifyPhone(PostVerifyPhoneResponse response) {
      UserManagerCallbacksKt.onPhoneVerifiedReceived(this, response);
   }

   @Override
   public final void onPostWalletAddPhysicalCardConfirmation(PostWalletAddPhysicalCardConfirmationResponse response) {
      // Confirmation and validation of a physical card are separate callbacks, each with its own
      // response type and helper.
      UserManagerCallbacksKt.onPhysicalCardConfirmedReceived(this, response);
   }

   @Override
   public final void onPostWalletAddPhysicalCardValidation(PostWalletAddPhysicalCardValidationResponse response) {
      UserManagerCallbacksKt.onPhysicalCardValidatedReceived(this, response);
   }

   @Override
   public final void onPostWalletCardCreatePaymentIntent(StripeCreatePaymentIntentResponse response) {
      UserManagerCallbacksKt.onStripeIntentResponse(this, response);
   }

   @Override
   public final void onPostWalletCardPaymentStatus(PostWalletCardStripePaymentStatusResponse response) {
      // This status callback follows the intent delivered through
      // onPostWalletCardCreatePaymentIntent.
      UserManagerCallbacksKt.onWalletCardStripeStatusReceived(this, response);
   }

   @Override
   public final void onPutFCM() {
      // onPutFCM carries no payload, so notifyWalletRefreshed receives only the listener.
      UserManagerCallbacksKt.notifyWalletRefreshed(this);
   }

   @Override
   public final void onPutMe(UserModel user) {
      // The updated UserModel from onPutMe goes to notifyUserUpdated, a helper that no other
      // UserModel callback uses.
      UserManagerCallbacksKt.notifyUserUpdated(this, user);
   }
}
