// Stand-in for the lens engine's recording state (part of the native core's stand-in, see
// LSCoreManagerWrapper).
package com.dalmenix.sdk.domain;

public enum RecordingState {
    PREVIEW
}
