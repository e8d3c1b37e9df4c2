// Stand-in for Compose's ImageBitmapConfig, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): a bitmap config by number (see BitmapConfigs).
package graphics

class ImageConfig(@JvmField val value: Int)
