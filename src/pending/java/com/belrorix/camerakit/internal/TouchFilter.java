/*
 * Pair mapper that decides from a view and a motion event whether a touch is accepted. It accepts
 * when the camera callback handles the touch or when any target is enabled; otherwise it returns
 * the includeAll flag.
 */
package com.belrorix.camerakit.internal;

import android.view.MotionEvent;
import android.view.View;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class TouchFilter extends AbstractSupplier implements PairMapper {

    public final CameraCallback predicate;

    public final Set targets;

    public final boolean includeAll;

    /**
     * includeAll is the fallback result when the callback declines and no target is enabled,
     * including when targets is empty.
     */
    public TouchFilter(CameraCallback predicate, Set targets, boolean includeAll) {
        super(2);
        this.predicate = predicate;
        this.targets = targets;
        this.includeAll = includeAll;
    }

    @Override
    public final Object combine(Object o, Object o1) {
        View view = (View) o;
        MotionEvent event = (MotionEvent) o1;
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(event, "event");
        boolean result;
        // The callback gets the first chance; if it returns true, the targets are not examined.
        if (!this.predicate.onTouch(view, event)) {
            Set targets = this.targets;
            // Any enabled target consumes the touch
            if (!(targets instanceof Collection) || !targets.isEmpty()) {
                Iterator iterator = targets.iterator();
                while (iterator.hasNext()) {
                    Target target = (Target) iterator.next();
                    if (target.config.enabled) {
                        return true;
                    }
                }
            }
            // Reached when targets is empty or every target is disabled. For example, targets
            // {disabled, disabled} with includeAll false gives false.
            result = this.includeAll;
        } else {
            result = true;
        }
        return result;
    }
}
