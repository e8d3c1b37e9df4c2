// Stand-in for the card payment SDK's form tracker, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.SuspendActionLambda uses.
package reporting

import androidx.lifecycle.SavedStateHandle

/** Follows which payment form the sheet shows and whether the user has touched it. */
class FormTracker(
    @JvmField val savedStateHandle: SavedStateHandle,
    @JvmField val reporter: SheetReporter,
    @JvmField val formHolder: FormHolder,
) {
    @JvmField var interacted = false

    fun setInteracted(interacted: Boolean) {
        this.interacted = interacted
    }
}

/** Holds the form the sheet shows. */
class FormHolder(@JvmField var selectedForm: SelectedForm)

/** A payment form, named by its payment method's code. */
class SelectedForm(@JvmField val code: String)
