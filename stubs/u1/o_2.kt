// Stand-in for a minified class of Compose (SelectionAdjustment), under the name the app's code names
// (Compose is a renderer and not on the class path). It holds only the members com.bumptech.glide.c_2 uses.
package u1

/** How a selection grows from a click: [d] by character, [e] by word, [f] by paragraph. */
enum class o_2 { d, e, f }
