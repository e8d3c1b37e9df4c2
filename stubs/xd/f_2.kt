// Stand-in for a minified class of lifecycle-viewmodel-compose (its viewModel() call), under the name the
// app's code names (Compose is a renderer and not on the class path). It hands on to the served
// androidx.lifecycle.ViewModelProvider and holds only the members app.signup.ui.UiHelpers uses.
package xd

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

object f_2 {
    /** The [clazz] view model of [owner]'s store under [key], made by [factory] with [extras] on first use. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun Q(
        clazz: KClass<*>,
        owner: ViewModelStoreOwner,
        key: String?,
        factory: ViewModelProvider.Factory,
        extras: CreationExtras,
        composer: x1.o_2
    ): ViewModel {
        val provider = ViewModelProvider(owner.viewModelStore, factory, extras)
        val modelClass = clazz.java as Class<ViewModel>
        return if (key != null) provider.get(key, modelClass) else provider.get(modelClass)
    }

    /** The payment screen's list of [items] (for app.payment3.FunctionDispatcher); there is no window here to draw it in. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun d(items: app.tracking.TrackableInstructionRegistry, modifier: j2.p_2, onClick: () -> Any?, composer: x1.o_2, changed: Int) {
    }

    /** An options header with [label] (for app.payment3.FunctionDispatcher); nothing is drawn. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun c(header: app.options.OptionHeader, label: String, onClick: () -> Any?, composer: x1.o_2, changed: Int) {
    }

    /** The text shown for [error] (for app.coroutine3.SuspendLambdaAdapter): its message, or its class name when it has none. */
    @JvmStatic
    fun N(error: Throwable): wm.c_2 = ErrorText(error.message ?: error.javaClass.name)

    /** A text that is the message [text]. */
    class ErrorText(@JvmField val text: String) : wm.c_2 {
        override fun toString(): String = text
    }
}
