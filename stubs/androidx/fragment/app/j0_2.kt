// Stand-in for a class of the fragment library under its minified name (j0): the adapter that
// turns a Kotlin (requestKey, result) function into a FragmentResultListener, as
// app.screens.SpecialGuestFragment hands it to setFragmentResultListener.
package androidx.fragment.app

import android.os.Bundle

class j0_2(private val listener: (String, Bundle) -> Unit) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        listener(requestKey, result)
    }
}
