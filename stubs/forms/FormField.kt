// Stand-in for a form field of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt): its text input.
package forms

import androidx.lifecycle.MutableLiveData

class FormField {
    @JvmField
    val input = MutableLiveData<String>()
}
