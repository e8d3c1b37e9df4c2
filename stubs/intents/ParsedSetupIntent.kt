// Stand-in for a class of the card payment SDK's models (the SDK is not rebuilt) (a setup intent made for a deferred setup), under the name the app's code names.
// It holds only the members app.multi.helper.MultiRoleHelper uses.
package intents

/** A setup intent parsed from its JSON; only its [id] is kept when parcelled (it is rebuilt from JSON, not from a parcel). */
class ParsedSetupIntent(
    @JvmField val id: String?,
    @JvmField val created: Long,
    @JvmField val countryCode: String?,
    @JvmField val isLiveMode: Boolean,
    @JvmField val paymentMethodTypes: List<String>,
    @JvmField val usage: Any?,
    @JvmField val unactivatedPaymentMethods: List<String>,
    @JvmField val linkFundingSources: List<String>,
    @JvmField val noPaymentMethodTypes: Boolean
) : app.parcel.values.ParcelableValue {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeValue(id)
    }

    companion object {
        @JvmField
        val CREATOR = object : android.os.Parcelable.Creator<ParsedSetupIntent?> {
            override fun createFromParcel(source: android.os.Parcel): ParsedSetupIntent? = null
            override fun newArray(size: Int) = arrayOfNulls<ParsedSetupIntent?>(size)
        }
    }
}
