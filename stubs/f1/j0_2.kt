// Stand-in for a minified class of Compose (an effect's end, DisposableEffectResult), under the name the
// app's code names (Compose UI is a renderer and is not rebuilt): kind 11 is the end of the bank account
// form's launcher effect (app.user.ActionDispatcher); no member of it is called.
package f1

class j0_2(@JvmField val kind: Int, @JvmField val state: Any?, @JvmField val form: Any?)
