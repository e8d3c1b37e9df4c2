/*
 * Immutable description of one media track's format, copied field by field from a
 * TrackFormatBuilder. The constructor normalizes several builder values. Codecs pass through
 * Util.normalizeCodecs, and a null initialization list becomes empty. A rotation, encoder delay or
 * encoder padding of -1 becomes 0, and a pixel aspect ratio of -1 becomes 1. A crypto type of 0
 * becomes 1 when metadata is present. equals compares every field except effectiveBitrate and the
 * hash cache, using cached hashes as a quick mismatch test. hashCode computes its value once and
 * caches it.
 */
package com.belrorix.camerakit.internal;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import support.SharedHelpers;
import util.HashUtil;

public final class TrackFormat {
    public final int accessibilityChannel;
    public final int averageBitrate;
    public final int bitrate;
    public final int channelCount;
    public final String codecs;
    public final String containerMimeType;
    /**
     * 0 means not yet computed, and hashCode fills it in. A format whose real hash is 0 is
     * recomputed on every call.
     */
    public int cachedHashCode;
    public final int effectiveBitrate;
    public final int encoderDelay;
    public final int encoderPadding;
    public final int maxBitrate;
    public final EntryList drmInitData;
    public final float frameRate;
    public final float pixelAspectRatio;
    public final int pcmEncoding;
    public final int rotationDegrees;
    public final int cryptoType;
    public final int sampleRate;
    public final int stereoMode;

    public final int maxInputSize;
    public final int height;
    public final int width;

    public final String label;
    public final byte[] projectionData;
    public final String sampleMimeType;
    public final String id;
    public final ColorInfo colorInfo;
    /**
     * Each entry is a byte[]. equalsInitializationData casts entries to that type.
     */
    public final List initializationData;
    public final Metadata metadata;
    public final long subsampleOffsetUs;

    static {
        // Builds and discards one instance from a fresh builder when the class loads.
        new TrackFormat(new TrackFormatBuilder());
    }

    public TrackFormat(final TrackFormatBuilder builder) {
        super();
        id = builder.id;
        label = builder.label;
        codecs = Util.normalizeCodecs(builder.codecs);
        bitrate = builder.bitrate;
        maxBitrate = builder.maxBitrate;
        averageBitrate = builder.averageBitrate;
        // Average bitrate when it is set, otherwise the maximum. Example: average -1 and max
        // 128000 gives 128000.
        effectiveBitrate = ((averageBitrate != -1) ? averageBitrate : maxBitrate);
        sampleMimeType = builder.sampleMimeType;
        drmInitData = builder.drmInitData;
        containerMimeType = builder.containerMimeType;
        maxInputSize = builder.maxInputSize;
        final List initializationData = builder.initializationData;
        List emptyList;
        if (initializationData == null) {
            emptyList = Collections.emptyList();
        } else {
            emptyList = initializationData;
        }
        this.initializationData = emptyList;
        metadata = builder.metadata;
        subsampleOffsetUs = builder.subsampleOffsetUs;
        width = builder.width;
        height = builder.height;
        frameRate = builder.frameRate;
        int rotationDegrees;
        if ((rotationDegrees = builder.rotationDegrees) == -1) {
            rotationDegrees = 0;
        }
        this.rotationDegrees = rotationDegrees;
        float pixelAspectRatio;
        if ((pixelAspectRatio = builder.pixelAspectRatio) == -1.0f) {
            pixelAspectRatio = 1.0f;
        }
        this.pixelAspectRatio = pixelAspectRatio;
        projectionData = builder.projectionData;
        stereoMode = builder.stereoMode;
        colorInfo = builder.colorInfo;
        channelCount = builder.channelCount;
        sampleRate = builder.sampleRate;
        pcmEncoding = builder.pcmEncoding;
        int encoderDelay;
        if ((encoderDelay = builder.encoderDelay) == -1) {
            encoderDelay = 0;
        }
        this.encoderDelay = encoderDelay;
        int encoderPadding;
        if ((encoderPadding = builder.encoderPadding) == -1) {
            encoderPadding = 0;
        }
        this.encoderPadding = encoderPadding;
        accessibilityChannel = builder.accessibilityChannel;
        final int cryptoType = builder.cryptoType;
        if (cryptoType == 0 && metadata != null) {
            this.cryptoType = 1;
        } else {
            this.cryptoType = cryptoType;
        }
    }

    public final boolean equalsInitializationData(final TrackFormat trackFormat) {
        // Lists match only when they have the same size and each pair at the same index has equal
        // byte content. Order matters, but the arrays need not be the same objects.
        if (initializationData.size() != trackFormat.initializationData.size()) {
            return false;
        }
        for (int i = 0; i < initializationData.size(); ++i) {
            if (!Arrays.equals((byte[])initializationData.get(i), (byte[])trackFormat.initializationData.get(i))) {
                return false;
            }
        }
        return true;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        final Class<?> class2 = o.getClass();
        boolean b = false;
        // Exact class comparison rather than instanceof.
        if (TrackFormat.class != class2) {
            return false;
        }
        o = (TrackFormat)o;
        // If both hashes are already cached and they differ, the formats cannot be equal, so the
        // long comparison is skipped. A zero cache on either side means unknown and falls through.
        final int cachedHashCode = this.cachedHashCode;
        if (cachedHashCode != 0) {
            final int cachedHashCode2 = ((TrackFormat)o).cachedHashCode;
            if (cachedHashCode2 != 0 && cachedHashCode != cachedHashCode2) {
                return b;
            }
        }
        // Floats are compared with Float.compare, so NaN equals NaN while 0.0 and -0.0 differ.
        // projectionData and initializationData are compared by content, not by reference.
        if (this.bitrate == ((TrackFormat)o).bitrate && this.maxBitrate == ((TrackFormat)o).maxBitrate && this.averageBitrate == ((TrackFormat)o).averageBitrate && this.maxInputSize == ((TrackFormat)o).maxInputSize && this.subsampleOffsetUs == ((TrackFormat)o).subsampleOffsetUs && this.width == ((TrackFormat)o).width && this.height == ((TrackFormat)o).height && this.rotationDegrees == ((TrackFormat)o).rotationDegrees && this.stereoMode == ((TrackFormat)o).stereoMode && this.channelCount == ((TrackFormat)o).channelCount && this.sampleRate == ((TrackFormat)o).sampleRate && this.pcmEncoding == ((TrackFormat)o).pcmEncoding && this.encoderDelay == ((TrackFormat)o).encoderDelay && this.encoderPadding == ((TrackFormat)o).encoderPadding && this.accessibilityChannel == ((TrackFormat)o).accessibilityChannel && this.cryptoType == ((TrackFormat)o).cryptoType && Float.compare(this.frameRate, ((TrackFormat)o).frameRate) == 0 && Float.compare(this.pixelAspectRatio, ((TrackFormat)o).pixelAspectRatio) == 0 && Util.equalsNullable(this.id, ((TrackFormat)o).id) && Util.equalsNullable(this.label, ((TrackFormat)o).label) && Util.equalsNullable(this.sampleMimeType, ((TrackFormat)o).sampleMimeType) && Util.equalsNullable(this.containerMimeType, ((TrackFormat)o).containerMimeType) && Util.equalsNullable(this.codecs, ((TrackFormat)o).codecs) && Arrays.equals(this.projectionData, ((TrackFormat)o).projectionData) && Util.equalsNullable(this.drmInitData, ((TrackFormat)o).drmInitData) && Util.equalsNullable(this.colorInfo, ((TrackFormat)o).colorInfo) && Util.equalsNullable(this.metadata, ((TrackFormat)o).metadata) && this.equalsInitializationData((TrackFormat)o)) {
            b = true;
        }
        return b;
    }

    public final int hashCode() {
        if (this.cachedHashCode == 0) {
            int i = 0;
            final String id = this.id;
            int hashCode;
            if (id == null) {
                hashCode = 0;
            } else {
                hashCode = id.hashCode();
            }
            // The hash starts from 527 (17 * 31) plus the id hash, and each later field is added
            // after multiplying by 31. Example: a null id gives (0 + 527) * 31 = 16337. A factor
            // of 961 (31 * 31) advances two steps with nothing added between them.
            final int n = (hashCode + 527) * 31;
            final String label = this.label;
            int hashCode2;
            if (label == null) {
                hashCode2 = 0;
            } else {
                hashCode2 = label.hashCode();
            }
            final int n2 = (n + hashCode2) * 31;
            final String codecs = this.codecs;
            int hashCode3;
            if (codecs == null) {
                hashCode3 = 0;
            } else {
                hashCode3 = codecs.hashCode();
            }
            final int n3 = ((((n2 + hashCode3) * 31 + this.bitrate) * 961 + this.maxBitrate) * 31 + this.averageBitrate) * 31;
            final String sampleMimeType = this.sampleMimeType;
            int hashCode4;
            if (sampleMimeType == null) {
                hashCode4 = 0;
            } else {
                hashCode4 = sampleMimeType.hashCode();
            }
            final int n4 = n3 + hashCode4;
            final EntryList drmInitData = this.drmInitData;
            int hashCode5;
            if (drmInitData == null) {
                hashCode5 = 0;
            } else {
                // drmInitData contributes the array hash of its entries, not its own hashCode.
                hashCode5 = Arrays.hashCode(drmInitData.entries);
            }
            final int n5 = (31 * n4 + hashCode5) * 961;
            final String containerMimeType = this.containerMimeType;
            if (containerMimeType != null) {
                i = containerMimeType.hashCode();
            }
            // subsampleOffsetUs is cast to int, dropping its upper 32 bits. frameRate and
            // pixelAspectRatio are folded in through HashUtil.hashFloat with the running value and
            // 31. projectionData, colorInfo, metadata and initializationData are left out of the
            // hash. This does not break consistency with equals, because formats that are equal
            // still hash alike.
            this.cachedHashCode = (((((((HashUtil.hashFloat((HashUtil.hashFloat((((((n5 + i) * 31 + this.maxInputSize) * 31 + (int) this.subsampleOffsetUs) * 31 + this.width) * 31 + this.height) * 31, this.frameRate, 31) + this.rotationDegrees) * 31, this.pixelAspectRatio, 31) + this.stereoMode) * 31 + this.channelCount) * 31 + this.sampleRate) * 31 + this.pcmEncoding) * 31 + this.encoderDelay) * 31 + this.encoderPadding) * 31 + this.accessibilityChannel) * 31 + this.cryptoType;
        }
        return this.cachedHashCode;
    }

    public final String toString() {
        // The third slot is always the literal null, and effectiveBitrate is shown rather than
        // bitrate. The order is id, label, null, container type, sample type, effective bitrate,
        // codecs, then [width, height, frame rate] and [channel count, sample rate].
        final StringBuilder append = new StringBuilder("Format(").append(this.id).append(", ").append(this.label).append(", null, ").append(this.containerMimeType).append(", ").append(this.sampleMimeType).append(", ").append(this.effectiveBitrate).append(", ").append(this.codecs).append(", [").append(this.width).append(", ").append(this.height).append(", ").append(this.frameRate).append("], [").append(this.channelCount).append(", ");
        return SharedHelpers.appendIntAndSuffix(append, this.sampleRate, "])");
    }
}
