// Stand-in for Compose's colour value class, under the name the app's code names (Compose is not
// served in this form). It holds only the members app.systembars uses.
package app.graphics

/** A colour packed as Compose packs an sRGB colour: its ARGB bits in the upper 32 bits. */
class ColorValue(@JvmField val value: Long)
