/*
 * Measure policy with two modes chosen by the mode int. In mode 0 (MEASURE_CHILDREN) it passes
 * every child the incoming constraints and places the results through an AltCinemaViewModel; in
 * any other mode it uses NoOpPlacer. Both modes size the layout from values computed from the
 * constraints alone. The four intrinsic-size methods delegate to the matching LayoutUtilsKt list
 * helpers, passing this policy along.
 */
package app.compose3;

import app.viewmodels.AltCinemaViewModel;
import app.viewmodels.LayoutUtilsKt;

import java.util.ArrayList;
import java.util.List;

public final class BillboardPresenter implements g3.o0_2 {

    public static final BillboardPresenter MEASURE_CHILDREN;
    public static final BillboardPresenter EMPTY_LAYOUT;

    /**
     * Chooses the branch in i: 0 measures the children, and every other value, not just 1, takes
     * the default branch.
     */
    public final int mode;

    static {
        MEASURE_CHILDREN = new BillboardPresenter(0);
        EMPTY_LAYOUT = new BillboardPresenter(1);
    }

    public BillboardPresenter(int value) {
        this.mode = value;
    }

    @Override
    public final int a(final g3.s_2 intrinsicMeasureScope, final List list, final int n) {
        return LayoutUtilsKt.maxIntrinsicWidthList(this, intrinsicMeasureScope, list, n);
    }

    @Override
    public final int b(final g3.s_2 intrinsicMeasureScope, final List list, final int n) {
        return LayoutUtilsKt.minIntrinsicWidthList(this, intrinsicMeasureScope, list, n);
    }

    @Override
    public final int g(final g3.s_2 intrinsicMeasureScope, final List list, final int n) {
        return LayoutUtilsKt.maxIntrinsicHeightList(this, intrinsicMeasureScope, list, n);
    }

    @Override
    public final int h(final g3.s_2 intrinsicMeasureScope, final List list, final int n) {
        return LayoutUtilsKt.minIntrinsicHeightList(this, intrinsicMeasureScope, list, n);
    }

    @Override
    public final g3.p0_2 i(final g3.q0_2 measureScope, final List list, final long n) {
        switch (this.mode) {
            case 0 -> {
                final int size = list.size();
                // The list is presized to the child count, and results are added in child order,
                // so index k holds child k's result for the placer.
                final ArrayList c = new ArrayList(size);
                for (int i = 0; i<size; i++) {
                    // Each child gets the same constraints value n, unchanged.
                    c.add(((g3.n0_2) list.get(i)).x(n));
                }
                // The size arguments depend only on n, so the children's results never change the
                // layout's own size.
                return measureScope.q(f4.a_2.h(n), f4.a_2.g(n), dt.v_2.a, new AltCinemaViewModel(4, c));
            }
            default -> {
                // Same size as the other branch, but no child is touched and NoOpPlacer does the
                // placing.
                return measureScope.q(f4.a_2.h(n), f4.a_2.g(n), dt.v_2.a, NoOpPlacer.INSTANCE);
            }
        }
    }
}
