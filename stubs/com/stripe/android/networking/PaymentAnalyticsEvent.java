// Stand-in for the card payment SDK's analytics event names, under the name the app's code names
// (the payment processor's SDK is not rebuilt). It holds only the events the app's code names.
package com.stripe.android.networking;

/** An event of the card payment flow that the SDK reports. */
public enum PaymentAnalyticsEvent {
    Auth3ds2ChallengeCanceled,
    Auth3ds2ChallengeCompleted,
    Auth3ds2ChallengeErrored,
    Auth3ds2ChallengePresented,
    Auth3ds2ChallengeTimedOut,
    AuthSourceRedirect,
    CardMetadataExpectedExtraDigitsButUserEntered16ThenSwitchedFields,
    CardMetadataPublishableKeyAvailable,
    CardMetadataPublishableKeyUnavailable,
    ConfirmReturnUrlCustom,
    ConfirmReturnUrlDefault,
    ConfirmReturnUrlNull,
    CustomerDetachPaymentMethod,
    CustomerRetrieve,
    CustomerRetrievePaymentMethods,
    PaymentIntentConfirm,
    PaymentLauncherConfirmStarted,
    PaymentLauncherNextActionStarted,
    PaymentMethodCreate,
    PaymentMethodUpdate,
    SetupIntentConfirm
}
