// Stand-in for a class of the card payment SDK's attestation (a sign-in service, not rebuilt: it checks no device and reaches no server) (its providers), under the name the app's code names.
// It holds only the members dispatch.SelectorFunction uses.
package attestation

object AttestationModule {
    /** Whether events are logged. */
    @JvmField
    val loggerOptions: scoping.CachedProvider.Source = scoping.CachedProvider.Source { false }

    /** The attestation settings. */
    @JvmField
    val configProvider: scoping.CachedProvider.Source = scoping.CachedProvider.Source { config.AttestationConfig(false) }
}
