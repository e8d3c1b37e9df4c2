// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt): the contract that opens the bank account screen (its stand-in
// activity) with the given input and reads back the result it sets. It does no payment work.
package com.stripe.android.payments.bankaccount.navigation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.activity.result.contract.ActivityResultContract;
import com.stripe.android.payments.bankaccount.ui.CollectBankAccountActivity;

public class CollectBankAccountContract extends ActivityResultContract<Object, Object> {
    static final String EXTRA_ARGS = "args";
    static final String EXTRA_RESULT = "result";

    @Override
    public Intent createIntent(Context context, Object input) {
        Intent intent = new Intent(context, CollectBankAccountActivity.class);
        if (input instanceof android.os.Parcelable) {
            intent.putExtra(EXTRA_ARGS, (android.os.Parcelable) input);
        }
        return intent;
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        Bundle extras = intent == null ? null : intent.getExtras();
        return extras == null ? null : extras.get(EXTRA_RESULT);
    }
}
