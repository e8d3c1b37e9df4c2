// Stand-in for Compose's locale value under the minified name the app's code imports (Compose is
// not on the class path): it is saved as its language tag.
package app.region

class RegionValue(@JvmField val value: String)
