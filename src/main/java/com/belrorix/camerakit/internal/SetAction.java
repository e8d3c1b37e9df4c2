// Stands for the camera SDK's cleanup action (minified, kind 20): disposes each disposable of a set once a load is done.
package com.belrorix.camerakit.internal;

import java.util.Set;

public final class SetAction implements Runnable {
    public final Set disposables;
    public final int kind;

    public SetAction(Set disposables, int kind) {
        this.disposables = disposables;
        this.kind = kind;
    }

    @Override
    public void run() {
        for (Object item : this.disposables) {
            if (item instanceof Disposable) {
                ((Disposable) item).dispose();
            }
        }
    }
}
