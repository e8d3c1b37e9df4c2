// Stands for the camera SDK's merged serial-executor task (kind-chosen); kind 19 asks the leaf pick-first balancer to connect, as its picker queues it.
package tasks;

import com.belrorix.camerakit.internal.PickFirstLeafBalancer;

public final class Observable3Task implements Runnable {
    public final Object target;
    public final int kind;

    public Observable3Task(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 19:
                ((PickFirstLeafBalancer) this.target).requestConnection();
                return;
            default:
                throw new IllegalStateException("Observable3Task kind " + this.kind);
        }
    }
}
