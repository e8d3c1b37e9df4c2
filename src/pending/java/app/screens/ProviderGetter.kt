package app.screens

import kotlin.jvm.internal.Lambda

/**
 * Returns one of three values of the fragment's activity, chosen by [provider].
 */
class ProviderGetter(val fragment: ProfileFragment, val provider: Int) : Lambda<Any?>(0), () -> Any? {
    /**
     * Codes 0 and 1 select k and h; any other value selects g. requireActivity throws when the
     * fragment is detached.
     */
    override fun invoke(): Any? = when (provider) {
        0 -> fragment.requireActivity().k()
        1 -> fragment.requireActivity().h()
        else -> fragment.requireActivity().g()
    }
}
