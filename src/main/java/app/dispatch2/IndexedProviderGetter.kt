/*
 * Returns, by methodId, the host activity's ViewModel store (0), its default creation extras (1)
 * or its default factory (any other id); requireActivity throws when the fragment is detached.
 */
package app.dispatch2

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

internal class IndexedProviderGetter(val caller: Fragment, val methodId: Int):
    Lambda<Any>(0),
    () -> Any {

    override fun invoke(): Any {
        when (methodId) {
            0 ->  return  caller.requireActivity().viewModelStore
            1 -> return caller.requireActivity().defaultViewModelCreationExtras
            else ->  return caller.requireActivity().defaultViewModelProviderFactory
        }
    }
}
