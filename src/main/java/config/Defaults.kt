package config

/** The default values that a client uses where its settings give none. */
class Defaults {
    companion object {
        @JvmField
        val standard = Defaults()
    }
}
