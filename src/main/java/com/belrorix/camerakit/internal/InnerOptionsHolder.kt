// The SDK's holder of an OptionsHolder whose value is read as it stands (OptionsHolder kind 14), named
// apart from the context holder that CameraKitComponentProvider reads.
package com.belrorix.camerakit.internal

class InnerOptionsHolder(@JvmField val inner: OptionsHolder)
