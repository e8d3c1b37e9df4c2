// Stands for the camera SDK's content loader settings: the back-off used when there is no network.
package com.belrorix.camerakit.internal

class ContentConfig(@JvmField val retryPolicy: LensBundle)
