/*
 * Supplies one value, chosen by kind, each time getValue2 is called. Most kinds build a new
 * CameraHost around the tracker's current lensCore, each with its own int. Kind 4 instead moves
 * the tracker's scheduler state to SchedulerKinds.CURRENT and returns Boolean.TRUE. Nothing is
 * cached, so every call builds a fresh host.
 */
package com.belrorix.camerakit.internal;

public final class LensCoreSupplier extends AbstractSupplier implements ValueProvider3 {
    /**
     * Fixed at construction. Kinds 0, 1, 2 and 3 give the host ints 2, 4, 12 and 14, kind 4 gives
     * the scheduler update, and any other value gives 19.
     */
    public final int kind;
    public final LensCoreHolder tracker;

    public LensCoreSupplier(LensCoreHolder tracker, int i) {
        super(0);
        this.kind = i;
        this.tracker = tracker;
    }

    @Override
    public final Object getValue2() {
        switch (this.kind) {
            case 0:
                // lensCore is read when getValue2 runs, not at construction, so the host is built
                // on whatever core the tracker holds at that moment.
                LensCore lensCore = this.tracker.lensCore;
                CameraHost cameraHost = new CameraHost(lensCore, 2);
                LogTree[] trees = LogForest.trees;
                // Each host branch calls toString on the host and tags LogTree with
                // "DefaultLensCore" before returning the host.
                cameraHost.toString();
                LogTree.tag("DefaultLensCore");
                return cameraHost;
            case 1:
                LensCore lensCore2 = this.tracker.lensCore;
                CameraHost cameraHost2 = new CameraHost(lensCore2, 4);
                LogTree[] trees2 = LogForest.trees;
                cameraHost2.toString();
                LogTree.tag("DefaultLensCore");
                return cameraHost2;
            case 2:
                LensCore lensCore3 = this.tracker.lensCore;
                CameraHost cameraHost3 = new CameraHost(lensCore3, 12);
                LogTree[] trees3 = LogForest.trees;
                cameraHost3.toString();
                LogTree.tag("DefaultLensCore");
                return cameraHost3;
            case 3:
                LensCore lensCore4 = this.tracker.lensCore;
                CameraHost cameraHost4 = new CameraHost(lensCore4, 14);
                LogTree[] trees4 = LogForest.trees;
                cameraHost4.toString();
                LogTree.tag("DefaultLensCore");
                return cameraHost4;
            case 4:
                this.tracker.schedulerState.update(SchedulerKinds.CURRENT);
                return Boolean.TRUE;
            default:
                LensCore lensCore5 = this.tracker.lensCore;
                CameraHost cameraHost5 = new CameraHost(lensCore5, 19);
                LogTree[] trees5 = LogForest.trees;
                cameraHost5.toString();
                LogTree.tag("DefaultLensCore");
                return cameraHost5;
        }
    }
}
