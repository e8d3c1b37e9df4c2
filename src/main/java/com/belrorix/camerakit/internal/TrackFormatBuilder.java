package com.belrorix.camerakit.internal;

import java.util.List;

/**
 * The camera SDK's track format builder: the settable fields a TrackFormat is made from. Numbers
 * start at -1, the value TrackFormat reads as "not set".
 */
public final class TrackFormatBuilder {
    public String id;
    public String label;
    public String codecs;
    public int bitrate = -1;
    public int maxBitrate = -1;
    public int averageBitrate = -1;
    public String sampleMimeType;
    public EntryList drmInitData;
    public String containerMimeType;
    public int maxInputSize = -1;
    public List initializationData;
    public Metadata metadata;
    public long subsampleOffsetUs = -1;
    public int width = -1;
    public int height = -1;
    public float frameRate = -1.0f;
    public int rotationDegrees = -1;
    public float pixelAspectRatio = -1.0f;
    public byte[] projectionData;
    public int stereoMode = -1;
    public ColorInfo colorInfo;
    public int channelCount = -1;
    public int sampleRate = -1;
    public int pcmEncoding = -1;
    public int encoderDelay = -1;
    public int encoderPadding = -1;
    public int accessibilityChannel = -1;
    public int cryptoType;
}
