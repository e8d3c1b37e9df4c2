// Stand-in for Compose's Placeable.PlacementScope, under the name the app's code imports (Compose is a
// renderer and is not rebuilt): it places children inside a parent [parentWidth] pixels wide, laid
// out right to left when [rtl] is set. place puts a child at x as given; placeRelative mirrors x in a
// right-to-left parent.
package app.compose

open class PlacementScope(@JvmField val parentWidth: Int, @JvmField val rtl: Boolean) {
    fun place(placeable: Placeable, x: Int, y: Int, zIndex: Float) {
        placeable.placeAt(x, y, zIndex)
    }

    companion object {
        @JvmStatic
        fun place(scope: PlacementScope, placeable: Placeable, x: Int, y: Int) {
            scope.place(placeable, x, y, 0.0f)
        }

        @JvmStatic
        fun placeRelative(scope: PlacementScope, placeable: Placeable, x: Int, y: Int) {
            scope.place(placeable, if (scope.rtl) scope.parentWidth - placeable.width - x else x, y, 0.0f)
        }
    }
}
