// Stands for the SDK's action that puts a touch handler on a set of views (g9_2): when run, each view in
// the set hands its touches to the handler; consume makes every touch count as handled.
package com.belrorix.camerakit.internal;

import android.view.View;
import java.util.Set;

public final class g9_2 implements IoRunnable {
    public final wo0 a;
    public final Set<?> b;
    public final boolean c;

    public g9_2(wo0 handler, Set<?> views, boolean consume) {
        this.a = handler;
        this.b = views;
        this.c = consume;
    }

    @Override
    public void run() {
        for (Object item : b) {
            ((View) item).setOnTouchListener((view, event) -> a.a(view, event) || c);
        }
    }
}
