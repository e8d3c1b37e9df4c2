// Stand-in for a minified class of lifecycle-viewmodel-compose (LocalViewModelStoreOwner), under the
// name the app's code names (Compose is a renderer and not on the class path). With no provider in
// this stand-in, the owner read is the local's default: none.
package o6

import androidx.lifecycle.ViewModelStoreOwner
import x1.CompositionLocal

object a_2 {
    /** The view model store owner in scope. */
    @JvmField
    val b = CompositionLocal { null }

    /** The owner in scope, or null when none is provided. */
    @JvmStatic
    fun a(composer: x1.o_2): ViewModelStoreOwner? = composer.j(b) as ViewModelStoreOwner?
}
