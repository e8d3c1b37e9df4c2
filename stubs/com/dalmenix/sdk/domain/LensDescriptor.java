// Stand-in for the lens engine's description of one lens to apply (part of the native core's stand-in, see LSCoreManagerWrapper).
package com.dalmenix.sdk.domain;

public final class LensDescriptor {
    private final String path;
    private final String lensId;
    private final LensFormat format;
    private final byte[] launchMetadata;
    private final ApiLevel apiLevel;
    private final UserDataAccess userDataAccess;
    private final long devFlags;
    private final int renderOrder;
    private final int chainGroup;

    private LensDescriptor(Builder builder) {
        this.path = builder.path;
        this.lensId = builder.lensId;
        this.format = builder.format;
        this.launchMetadata = builder.launchMetadata;
        this.apiLevel = builder.apiLevel;
        this.userDataAccess = builder.userDataAccess;
        this.devFlags = builder.devFlags;
        this.renderOrder = builder.renderOrder;
        this.chainGroup = builder.chainGroup;
    }

    public static Builder newBuilder(String path, String lensId, LensFormat format) {
        return new Builder(path, lensId, format);
    }

    public String getLensId() {
        return lensId;
    }

    @Override
    public String toString() {
        return "LensDescriptor(lensId=" + lensId + ", path=" + path + ", format=" + format + ", apiLevel=" + apiLevel + ")";
    }

    public static final class Builder {
        private final String path;
        private final String lensId;
        private final LensFormat format;
        private byte[] launchMetadata;
        private ApiLevel apiLevel = ApiLevel.PUBLIC;
        private UserDataAccess userDataAccess = UserDataAccess.RESTRICTED;
        private long devFlags;
        private int renderOrder;
        private int chainGroup;

        private Builder(String path, String lensId, LensFormat format) {
            this.path = path;
            this.lensId = lensId;
            this.format = format;
        }

        public Builder setLaunchMetadata(byte[] launchMetadata) {
            this.launchMetadata = launchMetadata;
            return this;
        }

        public Builder setLensApiLevel(ApiLevel apiLevel) {
            this.apiLevel = apiLevel;
            return this;
        }

        public Builder setPublicApiUserDataAccess(UserDataAccess userDataAccess) {
            this.userDataAccess = userDataAccess;
            return this;
        }

        public Builder setLensStudioDevFlags(long devFlags) {
            this.devFlags = devFlags;
            return this;
        }

        public Builder setRenderOrder(int renderOrder) {
            this.renderOrder = renderOrder;
            return this;
        }

        public Builder setChainGroup(int chainGroup) {
            this.chainGroup = chainGroup;
            return this;
        }

        public LensDescriptor build() {
            return new LensDescriptor(this);
        }
    }
}
