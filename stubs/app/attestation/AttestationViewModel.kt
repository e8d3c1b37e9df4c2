// Stand-in for the card payment SDK's attestation view model, under the name the app's code names
// (the payment processor's SDK is not rebuilt). It holds only the members app.paymentsheet.ActionCoroutine
// uses and attests nothing: starting reports that attestation is not available.
package app.attestation

import kotlinx.coroutines.flow.MutableSharedFlow

class AttestationViewModel {
    /** Results of the attestation, handed back as the activity's result. */
    val resultFlow = MutableSharedFlow<Any?>(replay = 1)

    suspend fun start() {
        resultFlow.emit(Failed("Attestation is not available"))
    }

    /** The attestation did not take place. */
    class Failed(val message: String) : java.io.Serializable
}
