// Stand-ins for the 3-D Secure 2 SDK's challenge results, under the names the app's code names (the
// payment processor's SDK is not rebuilt; no challenge runs here): each holds the intent data and the
// challenge screen's UI type, and the completed, failed, cancelled and timed-out ones their transaction
// status code. They are app.payments.PaymentConfig values; they carry no launcher result or config.
package challenge

import android.os.Parcel
import app.models.ResultModel
import app.payments.PaymentConfig
import app.payments.SdkConfig
import model.PaymentIntentData

abstract class ChallengeOutcome(
    private val intent: PaymentIntentData,
    private val ui: ChallengeUiType?,
) : PaymentConfig() {
    override fun intentData(): PaymentIntentData = intent

    override fun uiType(): ChallengeUiType? = ui

    override fun getResult(): ResultModel? = null

    override fun getConfig(): SdkConfig? = null

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(intent.clientSecret)
        dest.writeString(intent.apiKey)
        dest.writeString(intent.accountId)
        dest.writeString(ui?.code)
    }
}

class PaymentSuccess(val typeCode: String, intent: PaymentIntentData, ui: ChallengeUiType?) : ChallengeOutcome(intent, ui)

class PaymentFailure(val typeCode: String, intent: PaymentIntentData, ui: ChallengeUiType?) : ChallengeOutcome(intent, ui)

class PaymentCancelled(val typeCode: String, intent: PaymentIntentData, ui: ChallengeUiType?) : ChallengeOutcome(intent, ui)

class PaymentTimedOut(val typeCode: String, intent: PaymentIntentData, ui: ChallengeUiType?) : ChallengeOutcome(intent, ui)

/** The challenge ended on a protocol error. */
class PaymentErrored(intent: PaymentIntentData, ui: ChallengeUiType?) : ChallengeOutcome(intent, ui)

/** The challenge ended on a runtime error. */
class PaymentErrored2(intent: PaymentIntentData, ui: ChallengeUiType?) : ChallengeOutcome(intent, ui)
