// Stand-in for a minified class of Glide (the Glide instance with its context), under the name the
// app's code names; it hands on to the served Glide. It holds only the members
// app.multi.helper.MultiRoleHelper uses.
package com.bumptech.glide

class b_2(@JvmField val context: android.content.Context) {
    /** The served Glide of [context]. */
    val glide: Glide
        get() = Glide.get(context)
}
