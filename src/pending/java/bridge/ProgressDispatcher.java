/*
 * A Runnable that delivers one progress value to every ProgressListener of the owner's
 * ObservableHost, passing each listener the host's instance.
 */
package bridge;

import listeners.ProgressListener;
import observable.ObservableHost;

public final class ProgressDispatcher implements Runnable {

    public final ProgressSource owner;
    public final float progress;

    public ProgressDispatcher(ProgressSource owner, float progress) {
        this.owner = owner;
        this.progress = progress;
    }

    @Override
    public final void run() {
        // The host is read when run executes, not at construction.
        ObservableHost host = owner.host;
        for (ProgressListener listener : host.getListeners()) {
            listener.parseGradient(host.getInstance(), progress);
        }
    }

}
