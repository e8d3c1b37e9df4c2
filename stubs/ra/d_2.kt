// Stand-in for a minified view model of an embedded SDK, under the name the app's code names (not
// served in this form): [r0] holds the items it lists.
package ra

import androidx.lifecycle.MutableLiveData

class d_2 {
    @JvmField
    val r0 = MutableLiveData<List<*>?>()
}
