package com.belrorix.camerakit.internal

import org.junit.Assert.assertEquals
import org.junit.Test

class LensAssetRequestTest {

    @Test
    fun aLensAssetRequestIsKeyedAsTheAssetEntryOfItsLens() {
        val item = AssetsManifestItem(NonEmptyString("asset-1"), emptyMap<Any, Any>(), 5, 1)
        val lensId = NonEmptyString("lens-7")

        // LensCachingTransformer keys its cached stream by the lens of each asset request.
        assertEquals(lensId.hashCode().toString(), Constants.ASSET_HASH_KEY.get(LensAssetRequest(item, lensId)))
    }
}
