package app.payments;

import android.os.Parcelable;

import app.models.ResultModel;

/**
 * Parcelable, so it can be carried in a Bundle or Intent. Subclasses supply the result and config.
 */
public abstract class PaymentConfig implements Parcelable {

    public abstract ResultModel getResult();

    public abstract SdkConfig getConfig();

    /** The intent the result is for, with the key and account its requests use. */
    public abstract model.PaymentIntentData intentData();

    /** The UI type of the challenge screen that gave the result, if known. */
    public abstract challenge.ChallengeUiType uiType();
}
