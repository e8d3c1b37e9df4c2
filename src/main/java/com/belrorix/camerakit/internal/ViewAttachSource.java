/*
 * Serves two roles over one ViewGroup. As a Condition, it passes while the group is attached to a
 * window. As a Combiner, it maps any Observable3 to the group's attach events, with the initial
 * state emitted.
 */
package com.belrorix.camerakit.internal;

import android.view.ViewGroup;

public final class ViewAttachSource implements Condition, Combiner {
    public final ViewGroup viewGroup;

    public ViewAttachSource(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }

    @Override
    public Object apply(Object obj) {
        NullChecks.checkNotNullParam((Observable3) obj, "it");
        ViewGroup viewGroup = this.viewGroup;
        NullChecks.requireNotNull(viewGroup, "$this$attaches");
        // The incoming observable is only null-checked. The result depends solely on viewGroup,
        // with emitInitialState set to true.
        return new ViewAttachObservable(viewGroup, true);
    }

    @Override
    public boolean test(Object obj) {
        NullChecks.checkNotNullParam((kotlin.Unit) obj, "it");
        return this.viewGroup.isAttachedToWindow();
    }
}
