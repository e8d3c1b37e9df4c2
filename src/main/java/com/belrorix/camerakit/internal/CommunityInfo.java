/*
 * Singleton that describes a fixed community state: no creator name, no scannable data and every
 * flag false, as toString shows. Any two CommunityInfo objects compare equal, and the hash is the
 * shared EmptyLifecycle hash multiplied by 923521, which is 31 to the fourth power.
 */
package com.belrorix.camerakit.internal;

public final class CommunityInfo {
    public static final CommunityInfo INSTANCE = new CommunityInfo();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommunityInfo)) {
            return false;
        }
        EmptyLifecycle creatorUserId = EmptyLifecycle.INSTANCE;
        if (!creatorUserId.equals(creatorUserId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = EmptyLifecycle.INSTANCE.hashCode();
        return hashCode * 923521;
    }

    @Override
    public final String toString() {
        return "CommunityInfo(creatorDisplayUserName=null, creatorUserId=" + EmptyLifecycle.INSTANCE + ", scannableData=null, isCommunity=false, isOfficialLensCreator=false, isStudioPreview=false)";
    }
}
