/*
 * Extends Density with thirteen abstract members that implementers must supply. Six more members
 * have default bodies.
 */
package androidx.compose.ui.graphics

import androidx.compose.ui.layout.PlacementScopeMarker
import androidx.compose.ui.unit.Density

@PlacementScopeMarker
public interface GraphicsLayerScope : Density {
    /**
     * I0, e, h, j, m and m0 have empty default bodies, so calling them does nothing unless an
     * implementation overrides them.
     */
    public fun I0() {
    }

    public fun e(value: Int) {
    }

    public fun h(value: Long) {
    }

    public fun j() {
    }

    public fun m(value: Long) {
    }

    public fun m0() {
    }

    public fun b(value: Float)

    public fun f()

    public fun g()

    public fun k(value: Float)

    public fun l(value: Boolean)

    public fun l1(shape: Shape)

    public fun n(value: Float)

    public fun o(value: Float)

    public fun p(value: Float)

    public fun s(value: Float)

    public fun s0(value: Long)

    public fun w()

    public fun y()
}
