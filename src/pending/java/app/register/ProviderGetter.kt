package app.register

import kotlin.jvm.internal.Lambda

/**
 * Kinds 0 and 3 call primary, 1 and 4 call secondary, and 2 or any other value calls tertiary.
 * fragment.provider is read on each invoke, not when the getter is built.
 */
class ProviderGetter(private val fragment: UserRegistrationFragment, private val kind: Int) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        when (kind) {


            0 -> {
                var tmpInstance = fragment.provider.primary()
                return tmpInstance
            }
            1 -> {

                var tmpInstance = fragment.provider.secondary()
                return tmpInstance
            }
            2 -> {
                var tmpInstance = fragment.provider.tertiary()
                return tmpInstance

            }

            3 -> {
                var tmpInstance = fragment.provider.primary()
                return tmpInstance
            }
            4 -> {
                var tmpInstance = fragment.provider.secondary()
                return tmpInstance
            }

            else -> {
                var tmpInstance = fragment.provider.tertiary()
                return tmpInstance
            }
        }
    }
}
