// Stand-in for Compose's two-axis velocity tracker under the minified name the app's code imports
// (Compose is a renderer and is not rebuilt): the time of the last move sample (b), the x (c) and
// y (d) axis trackers, and the pointer position summed from the moves' deltas (a, a packed
// geometry.Offset).
package com.belrorix.camerakit.internal;

import geometry.Offset;
import java.util.Arrays;
import pointer.PointerChange;
import velocity.AxisVelocityTracker;

public final class c92 {
    public long a;
    public long b;
    public final AxisVelocityTracker c = new AxisVelocityTracker();
    public final AxisVelocityTracker d = new AxisVelocityTracker();

    /** Adds the change's move as a sample; a pointer that just went down starts a new track. */
    public void addPointerInputChange(PointerChange change) {
        if (change.getDown() && !change.getPreviousDown()) {
            a = change.getPosition();
            for (AxisVelocityTracker tracker : new AxisVelocityTracker[] {c, d}) {
                Arrays.fill(tracker.samples, null);
                tracker.index = 0;
            }
            b = 0L;
        }
        a = Offset.pack(
                Offset.x(a) + Offset.x(change.getPosition()) - Offset.x(change.getPreviousPosition()),
                Offset.y(a) + Offset.y(change.getPosition()) - Offset.y(change.getPreviousPosition()));
        b = change.getUptime();
        c.addDataPoint(change.getUptime(), Offset.x(a));
        d.addDataPoint(change.getUptime(), Offset.y(a));
    }
}
