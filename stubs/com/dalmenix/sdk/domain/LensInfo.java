// Stand-in for the lens engine's report of a loaded lens: its id, preset images and capabilities
// (part of the native core's stand-in, see LSCoreManagerWrapper).
package com.dalmenix.sdk.domain;

import java.util.List;

public final class LensInfo {
    private final String lensId;
    private final List<String> presetImages;
    private final boolean touchApi;
    private final boolean presetApi;
    private final boolean externalImage;
    private final boolean touchBlocking;
    private final boolean audioEffect;
    private final boolean audioAnalysis;
    private final boolean bitmojiRequired;
    private final boolean redirectToBitmojiApp;

    public LensInfo(String lensId, List<String> presetImages, boolean touchApi, boolean presetApi,
                    boolean externalImage, boolean touchBlocking, boolean audioEffect, boolean audioAnalysis,
                    boolean bitmojiRequired, boolean redirectToBitmojiApp) {
        this.lensId = lensId;
        this.presetImages = presetImages;
        this.touchApi = touchApi;
        this.presetApi = presetApi;
        this.externalImage = externalImage;
        this.touchBlocking = touchBlocking;
        this.audioEffect = audioEffect;
        this.audioAnalysis = audioAnalysis;
        this.bitmojiRequired = bitmojiRequired;
        this.redirectToBitmojiApp = redirectToBitmojiApp;
    }

    public String getLensId() {
        return lensId;
    }

    public List<String> getPresetImages() {
        return presetImages;
    }

    public boolean supportsTouchApi() {
        return touchApi;
    }

    public boolean supportsPresetApi() {
        return presetApi;
    }

    public boolean supportsExternalImage() {
        return externalImage;
    }

    public boolean isTouchBlocking() {
        return touchBlocking;
    }

    public boolean hasAudioEffect() {
        return audioEffect;
    }

    public boolean hasAudioAnalysis() {
        return audioAnalysis;
    }

    public boolean isBitmojiRequired() {
        return bitmojiRequired;
    }

    public boolean isRedirectToBitmojiAppRequired() {
        return redirectToBitmojiApp;
    }
}
