// Stand-in for the Kotlin reflection type of a function reference (kotlin.reflect.KFunction), under the
// short name that the minified code names (zt.e_2). It holds only what com.bumptech.glide.c_2 uses.
package zt;

/** A function reference: a function with its receiver bound. */
public interface e_2 {
}
