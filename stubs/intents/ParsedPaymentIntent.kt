// Stand-in for a class of the card payment SDK's models (the SDK is not rebuilt) (a payment intent made for a deferred payment), under the name the app's code names.
// It holds only the members app.multi.helper.MultiRoleHelper uses.
package intents

/** A payment intent parsed from its JSON; [mask] marks the fields left at their defaults. Only its [id] is kept when parcelled. */
class ParsedPaymentIntent(
    @JvmField val id: String?,
    @JvmField val paymentMethodTypes: List<String>,
    @JvmField val amount: Long,
    @JvmField val canceledAt: Long,
    @JvmField val cancellationReason: Any?,
    @JvmField val captureMode: CaptureMode,
    @JvmField val clientSecret: String?,
    @JvmField val confirmationMethod: Any?,
    @JvmField val countryCode: String?,
    @JvmField val created: Long,
    @JvmField val currency: String,
    @JvmField val description: String?,
    @JvmField val isLiveMode: Boolean,
    @JvmField val paymentMethod: Any?,
    @JvmField val paymentMethodId: String?,
    @JvmField val receiptEmail: String?,
    @JvmField val status: Any?,
    @JvmField val setupFutureUsage: Any?,
    @JvmField val lastPaymentError: Any?,
    @JvmField val shipping: Any?,
    @JvmField val unactivatedPaymentMethods: List<String>,
    @JvmField val linkFundingSources: List<String>,
    @JvmField val nextActionData: Any?,
    @JvmField val onBehalfOf: String?,
    @JvmField val noPaymentMethodTypes: Boolean,
    @JvmField val mask: Int
) : app.parcel.values.ParcelableValue {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeValue(id)
    }

    companion object {
        @JvmField
        val CREATOR = object : android.os.Parcelable.Creator<ParsedPaymentIntent?> {
            override fun createFromParcel(source: android.os.Parcel): ParsedPaymentIntent? = null
            override fun newArray(size: Int) = arrayOfNulls<ParsedPaymentIntent?>(size)
        }
    }
}
