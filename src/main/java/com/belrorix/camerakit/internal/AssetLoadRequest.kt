// The SDK's request to load one asset (Operator's asset-list mapping): which asset, how urgent, and
// whether it is only a prefetch. Named apart from the AssetRequest message and the AssetSource base.
package com.belrorix.camerakit.internal

class AssetLoadRequest(
    @JvmField val source: DescribedAssetSource,
    @JvmField val priority: AssetPriority,
    @JvmField val prefetch: Boolean,
)

/** Where one asset comes from: its descriptor and an optional checksum. */
class DescribedAssetSource(@JvmField val descriptor: AssetDescriptor, @JvmField val checksum: OptionalValue<*>)

/** How urgently an asset is loaded. */
enum class AssetPriority { NORMAL }

/** One asset that a lens lists as needed. */
interface AssetDescriptor
