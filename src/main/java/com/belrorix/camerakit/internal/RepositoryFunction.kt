// The SDK's lazily read configuration value (OptionsHolder kind 13 -> kind 4: the lens content cache size
// ratio), read from a ConfigurationRepository when first asked for.
package com.belrorix.camerakit.internal

class RepositoryFunction(@JvmField val repository: ConfigurationRepository, @JvmField val kind: Int) :
    AbstractSupplier(0), ValueProvider3 {

    override fun getValue2(): Any? =
        repository.createProvider(AnimatorTarget.INSTANCE)
            .resolveFloat(FeatureFlagKey.LENSES_CONTENT_CACHE_SIZE_RATIO)
            .blockingFirst()
}
