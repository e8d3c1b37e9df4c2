// Stands for the SDK's log forest: the trees that LogTree's calls are handed to (none planted: lines go nowhere).
package com.belrorix.camerakit.internal;

public final class LogForest {
    public static final LogTree[] trees = new LogTree[0];
    public static final LogTree[] TREES = trees;

    private LogForest() {
    }
}
