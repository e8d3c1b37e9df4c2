// Stand-ins for the minified members of Material's BottomSheetBehavior that its window-insets code
// uses (merged into app.camera.ActionHolder): w = insetTop, o = paddingBottomSystemWindowInsets,
// v = insetBottom, p/q = paddingLeft/RightSystemWindowInsets, s/t/u = marginLeft/Right/TopSystemWindowInsets,
// m = gestureInsetBottom, J() = updatePeekHeight(false). They hand on to the served behaviour's own
// private fields and method, reached by their real names.
package com.google.android.material.bottomsheet

private fun field(name: String): java.lang.reflect.Field =
    BottomSheetBehavior::class.java.getDeclaredField(name).apply { isAccessible = true }

var BottomSheetBehavior<*>.w: Int
    get() = field("insetTop").getInt(this)
    set(value) = field("insetTop").setInt(this, value)

var BottomSheetBehavior<*>.v: Int
    get() = field("insetBottom").getInt(this)
    set(value) = field("insetBottom").setInt(this, value)

var BottomSheetBehavior<*>.m: Int
    get() = field("gestureInsetBottom").getInt(this)
    set(value) = field("gestureInsetBottom").setInt(this, value)

val BottomSheetBehavior<*>.o: Boolean get() = field("paddingBottomSystemWindowInsets").getBoolean(this)
val BottomSheetBehavior<*>.p: Boolean get() = field("paddingLeftSystemWindowInsets").getBoolean(this)
val BottomSheetBehavior<*>.q: Boolean get() = field("paddingRightSystemWindowInsets").getBoolean(this)
val BottomSheetBehavior<*>.s: Boolean get() = field("marginLeftSystemWindowInsets").getBoolean(this)
val BottomSheetBehavior<*>.t: Boolean get() = field("marginRightSystemWindowInsets").getBoolean(this)
val BottomSheetBehavior<*>.u: Boolean get() = field("marginTopSystemWindowInsets").getBoolean(this)

fun BottomSheetBehavior<*>.J() {
    BottomSheetBehavior::class.java.getDeclaredMethod("updatePeekHeight", Boolean::class.javaPrimitiveType)
        .apply { isAccessible = true }
        .invoke(this, false)
}
