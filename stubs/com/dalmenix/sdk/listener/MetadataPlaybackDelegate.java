// Stand-in for the lens engine's metadata playback callback: it asks for the metadata file to play
// (part of the native core's stand-in, see LSCoreManagerWrapper).
package com.dalmenix.sdk.listener;

public interface MetadataPlaybackDelegate {
    String provideMetadataFilePath();
}
