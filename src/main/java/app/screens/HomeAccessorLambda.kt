/*
 * Returns, by opcode, the fragment's activity view model store (0), creation extras (1) or
 * provider factory (2); any other opcode returns the fragment itself.
 */
package app.screens

import kotlin.jvm.internal.Lambda

class HomeAccessorLambda(
    val receiver: CandyBarDetailFragment,
    val opcode: Int
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any =
        when (opcode) {
            0 -> receiver.requireActivity().viewModelStore
            1 -> receiver.requireActivity().defaultViewModelCreationExtras
            2 -> receiver.requireActivity().defaultViewModelProviderFactory
            else -> receiver
        }
}
