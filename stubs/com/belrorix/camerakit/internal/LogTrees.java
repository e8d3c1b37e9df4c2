// Stands for the SDK's log forest as the legal-prompt screens name it: the same trees as LogForest.
package com.belrorix.camerakit.internal;

public final class LogTrees {
    public static final LogTree[] trees = LogForest.trees;

    private LogTrees() {
    }
}
