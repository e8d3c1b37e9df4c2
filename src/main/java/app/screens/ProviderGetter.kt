package app.screens

import kotlin.jvm.internal.Lambda

/**
 * Returns one of three values of the fragment's activity, chosen by [provider].
 */
class ProviderGetter(val fragment: ProfileFragment, val provider: Int) : Lambda<Any?>(0), () -> Any? {
    /**
     * The activity's view model parts: 0 its store, 1 its creation extras, any other value its
     * factory. requireActivity throws when the fragment is detached.
     */
    override fun invoke(): Any? = when (provider) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    }
}
