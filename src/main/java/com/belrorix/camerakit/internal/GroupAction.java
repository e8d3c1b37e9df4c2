package com.belrorix.camerakit.internal;

/**
 * The SDK's group action: the lens action of showing the lenses of one group.
 */
public final class GroupAction extends BaseConfig {
    public final String groupId;

    public GroupAction(String groupId) {
        this.groupId = groupId;
    }
}
