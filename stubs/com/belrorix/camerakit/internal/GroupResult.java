// Stands for the SDK's result of a lens group lookup; NONE is the result for the empty group id (no group to look up).
package com.belrorix.camerakit.internal;

public final class GroupResult {
    public static final GroupResult NONE = new GroupResult();

    private GroupResult() {
    }

    @Override
    public String toString() {
        return "GroupResult.NONE";
    }
}
