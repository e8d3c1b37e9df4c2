// Stand-in for a minified class of Compose's saveable state (the registry of one keyed part, as the
// holder g2.d_2 keeps it), under the name the app's code names (Compose is a renderer and is not rebuilt
// in this form). app.user.ActionDispatcher puts it in the holder; no member of it is called.
package g2

class i_2
