package app.register

import kotlin.jvm.internal.Lambda

/**
 * The activity-scoped view model producers: kinds 0 and 3 give the activity's store, 1 and 4 its
 * creation extras, and 2 or any other value its factory. The activity is read on each invoke, not
 * when the getter is built.
 */
class ProviderGetter(private val fragment: UserRegistrationFragment, private val kind: Int) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        when (kind) {


            0 -> {
                var tmpInstance = fragment.requireActivity().viewModelStore
                return tmpInstance
            }
            1 -> {

                var tmpInstance = fragment.requireActivity().defaultViewModelCreationExtras
                return tmpInstance
            }
            2 -> {
                var tmpInstance = fragment.requireActivity().defaultViewModelProviderFactory
                return tmpInstance

            }

            3 -> {
                var tmpInstance = fragment.requireActivity().viewModelStore
                return tmpInstance
            }
            4 -> {
                var tmpInstance = fragment.requireActivity().defaultViewModelCreationExtras
                return tmpInstance
            }

            else -> {
                var tmpInstance = fragment.requireActivity().defaultViewModelProviderFactory
                return tmpInstance
            }
        }
    }
}
