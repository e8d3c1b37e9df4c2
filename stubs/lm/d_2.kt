// Stand-in for a minified class of lifecycle-viewmodel (its initializer factory builder), under the name
// the app's code names. It hands on to the served androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder.
package lm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import kotlin.reflect.KClass

/** Collects one initializer per view model class ([b]) and builds their factory ([c]). */
class d_2(@Suppress("UNUSED_PARAMETER") kind: Int) {
    private val builder = InitializerViewModelFactoryBuilder()

    /** Adds [initializer], called with the creation extras, as the way to make a [clazz]. */
    @Suppress("UNCHECKED_CAST")
    fun b(clazz: KClass<*>, initializer: Function1<CreationExtras, Any?>) {
        builder.addInitializer(clazz as KClass<ViewModel>) { initializer.invoke(this) as ViewModel }
    }

    /** The factory of every class added. */
    fun c(): ViewModelProvider.Factory = builder.build()
}
