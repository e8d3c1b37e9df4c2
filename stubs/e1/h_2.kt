// Stand-in for a minified class of Compose (an effect's end, DisposableEffectResult), under the name the
// app's code names (Compose UI is a renderer and is not rebuilt): kind 1 ends the effect that keeps
// [registry] in [holder] under [key] (app.user.ActionDispatcher); no member of it is called.
package e1

class h_2(@JvmField val holder: g2.d_2, @JvmField val key: Any?, @JvmField val registry: Any?, @JvmField val kind: Int)
