// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.paymentsheet.ActionCoroutine and app.screens.SwitchedInvoker0 use and
// does no payment work.
package com.stripe.android.challenge.confirmation;

import android.app.Activity;

public class IntentConfirmationChallengeActivity extends Activity {
    /** The challenge's view model, made on first use. */
    /** The factory the activity's view models are made with: each by its no-argument constructor. */
    public final androidx.lifecycle.ViewModelProvider.Factory I0 = new androidx.lifecycle.ViewModelProvider.NewInstanceFactory();

    public final kotlin.Lazy<Object> J0 = kotlin.LazyKt.lazy(app.challenge.IntentConfirmationChallengeViewModel::new);
}
