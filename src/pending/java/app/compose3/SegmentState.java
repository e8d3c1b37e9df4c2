/*
 * Keeps text layout inputs and a cached ComponentHolder that updateLayout rebuilds on demand. The
 * caller supplies only the text, style, auto-size flag, density and font resolver. The constructor
 * fixes maxLines to unlimited, minLines and overflowCount to 1, and spans to dt.u_2.a.
 * pendingLayout and lastConstraints form the mutable cache, and both are null until the first
 * updateLayout call.
 */
package app.compose3;

import app.core.ComponentHolder;
import app.fonts.FontResolver;
import app.textlayout.RichText;
import app.textlayout.TextLayouts;
import app.textlayout.TextStyleSpec;
import app.units.DensityScale;
import app.units.Direction;

import java.util.List;

public final class SegmentState {

    public final RichText text;
    public final TextStyleSpec fontFamily;
    public final int maxLines;
    public final int minLines;
    public final boolean autoSize;
    public final int overflowCount;
    public final DensityScale density;
    public final FontResolver fontLoader;
    public final List spans;
    public ComponentHolder pendingLayout;
    public Direction lastConstraints;

    public SegmentState(
            final RichText text,
            final TextStyleSpec fontFamily,
            final boolean b,
            final DensityScale density,
            final FontResolver fontLoader,
            final int spanCount
    ) {
        this.text = text;
        this.fontFamily = fontFamily;
        this.maxLines = Integer.MAX_VALUE;
        this.minLines = 1;
        this.autoSize = b;
        this.overflowCount = 1;
        this.density = density;
        this.fontLoader = fontLoader;
        this.spans = dt.u_2.a;
    }

    // Rebuilds the layout when none exists, the direction changed or the old one is stale.
    public final void updateLayout(final Direction direction) {
        final ComponentHolder pendingLayout = this.pendingLayout;
        ComponentHolder computePendingLayout;
        // The first call always rebuilds because pendingLayout starts null; directions are
        // compared by reference, so only the same Direction object counts as unchanged.
        if (pendingLayout == null || direction != this.lastConstraints || pendingLayout.b()) {
            // lastConstraints changes only when the layout is rebuilt, which keeps it in step with
            // the cached holder.
            this.lastConstraints = direction;
            computePendingLayout = new ComponentHolder(text, TextLayouts.resolve(fontFamily, direction), spans, density, fontLoader);
        } else {
            computePendingLayout = pendingLayout;
        }
        this.pendingLayout = computePendingLayout;
    }
}
