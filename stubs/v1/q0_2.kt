// Stand-in for a minified class of Compose Material, under the name the app's code names (Compose is a
// renderer and not on the class path). It holds only the members app.ui3.AppUiUtils uses.
package v1

/** A colour scheme: [e] is the colour of content on the surface, packed as a Compose colour. */
class q0_2(@JvmField val onSurface: Long, @JvmField val primary: Long, @JvmField val onSurfaceDisabled: Long) {
    fun e(): Long = onSurface

    fun f(): Long = primary

    fun h(): Long = onSurfaceDisabled

    /** The surface colour: white, as on a light scheme (for app.signup.ui.UiHelpers). */
    @JvmField
    var surface: Long = 0xFFFFFFFFL shl 32

    fun g(): Long = surface

    /** Whether this is a light scheme: its surface is a light colour. */
    fun i(): Boolean = q2.i0_2.m(surface) > 0.5f
}
