package config

import provider.ValueSource

/** The parts that a client is built from. */
class ClientComponents(
    @JvmField val state: Any?,
    @JvmField val component: Any?,
    @JvmField val defaults: Defaults,
    @JvmField val settings: ClientSettings,
    @JvmField val source: ValueSource<*>,
)
