// Stands for the SDK's second ref-counted connection (ResourceTask's other kind): its connectable source and the timeout that disconnects it once no subscriber is left.
package com.belrorix.camerakit.internal;

public final class RefCountFlow {
    /** A connectable source that can drop its finished connection. */
    public interface Source {
        void reset();
    }

    public final Source source;
    public ResourceTask state;

    public RefCountFlow(Source source) {
        this.source = source;
    }

    public final void timeout(ResourceTask task) {
        synchronized (this) {
            if (task.count == 0 && task == this.state) {
                this.state = null;
                Object current = task.get();
                DisposableHelper.dispose(task);
                if (current == null) {
                    task.connected = true;
                } else {
                    this.source.reset();
                }
            }
        }
    }
}
