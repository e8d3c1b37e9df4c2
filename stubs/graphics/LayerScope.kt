// Stand-in for Compose's GraphicsLayerScope, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): the properties a graphics layer is given.
package graphics

import units.Density

interface LayerScope : Density {
    fun setAlpha(alpha: Float)

    fun setShadowElevation(elevation: Float)

    fun setShape(shape: Any?)

    fun setClip(clip: Boolean)

    fun setAmbientShadowColor(color: Long)

    fun setSpotShadowColor(color: Long)
}
