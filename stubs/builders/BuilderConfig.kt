// Stand-in for a configuration of the card payment SDK, under the name the minified code imports (the
// payment processor's SDK is not rebuilt): a title and a style, or no style.
package builders

class BuilderConfig(@JvmField val title: String?, @JvmField val style: ConfigStyle?)
