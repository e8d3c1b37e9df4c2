/*
 * Holds 47 optional scalar values (booleans, int32 and int64, field numbers 1 to 47) and reads and
 * writes them in the protocol buffer wire format. Two int masks record which values are present.
 * getSerializedSize, mergeFrom and writeTo each test or set the same bit for a given field, so all
 * three must change together when a field is added or renumbered. mergeFrom stores a value and
 * sets its bit in one step. writeTo emits only fields whose bit is set. getSerializedSize predicts
 * the byte count of that output plus whatever the superclass reports.
 */
package com.belrorix.camerakit.internal;

public final class EventMetrics extends Effect {

    /**
     * Presence bits for field numbers 1 to 32, where field n uses bit 1 << (n - 1); so 16 marks
     * batteryLevel (field 5) and Integer.MIN_VALUE, the sign bit, marks totalBytes (field 32).
     */
    public int bitField0_;
    /**
     * Presence bits for field numbers 33 to 47, where field n uses bit 1 << (n - 33); for example
     * 1 marks width (33) and 16384 marks isFlashOn (47), and bits above 16384 are unused.
     */
    public int bitField1_;

    /**
     * Value fields are public and start at their zero value. Assigning one directly does not set
     * its presence bit, so writeTo and getSerializedSize skip it until the matching bit is set as
     * well.
     */
    public boolean isForeground = false;
    public boolean isBackground = false;
    public boolean isCharging = false;
    public boolean isLowPower = false;
    public int batteryLevel = 0;
    public int thermalState = 0;

    public boolean isWifi = false;
    public boolean isCellular = false;
    public boolean isRoaming = false;
    public boolean isDebug = false;
    public boolean isSimulated = false;

    /**
     * Field 12; mergeFrom accepts only 0 to 4 here and ignores other values.
     */
    public int networkType = 0;
    public int cameraFacing = 0;
    public long sessionId = 0L;
    public int lensCount = 0;
    public int lensIndex = 0;

    public boolean isTorchEnabled = false;
    public boolean isHdr = false;
    public int exposureMode = 0;
    public int focusMode = 0;
    public int whiteBalanceMode = 0;

    public long timestampMillis = 0L;
    public int maxRetries = 0;
    public int batchSize = 0;
    public long startTimeMillis = 0L;
    public boolean wasRecorded = false;

    public int codecType = 0;
    public long frameCount = 0L;
    public long durationMillis = 0L;
    public long bytesSent = 0L;
    public long bytesReceived = 0L;
    public long totalBytes = 0L;

    public int width = 0;
    public int height = 0;
    public int bitrate = 0;
    public int frameRate = 0;
    public long firstFrameTimeNanos = 0L;
    public long lastFrameTimeNanos = 0L;

    public long sampleCount = 0L;
    public long frameIntervalNanos = 0L;
    public long jitterNanos = 0L;
    public long queueDelayNanos = 0L;
    public long cpuTimeNanos = 0L;
    public long memoryBytes = 0L;

    public int orientation = 0;
    public boolean isMuted = false;
    public boolean isFlashOn = false;

    public EventMetrics() {
    }

    /**
     * Starts from the superclass size and adds, for each field whose bit is set, the bytes for its
     * tag and value; a set field counts even when it holds zero or false. With only bits 1 and 16
     * of bitField0_ set, the result is the superclass size plus the boolean size for field 1 plus
     * computeInt32Size(5, batteryLevel).
     */
    @Override
    public final int getSerializedSize() {
        int size = super.getSerializedSize();
        // Read once into a local, so every test below sees the same mask for the whole call.
        int field = this.bitField0_;

        // Booleans go through InternalUtils.addBoolSize, which takes the running total and returns
        // the new one instead of being added to it; the flag's own value is not passed.
        if ((field & 1) != 0) {
            size = InternalUtils.addBoolSize(1, size);
        }
        if ((field & 2) != 0) {
            size = InternalUtils.addBoolSize(2, size);
        }
        if ((field & 4) != 0) {
            size = InternalUtils.addBoolSize(3, size);
        }
        if ((field & 8) != 0) {
            size = InternalUtils.addBoolSize(4, size);
        }
        if ((field & 16) != 0) {
            size += ProtoWriter.computeInt32Size(5, this.batteryLevel);
        }
        if ((field & 32) != 0) {
            size += ProtoWriter.computeInt32Size(6, this.thermalState);
        }
        // Field 7 uses bit 64: each bit doubles the previous one, so in the first mask field n
        // always maps to 1 << (n - 1).
        if ((field & 64) != 0) {
            size = InternalUtils.addBoolSize(7, size);
        }
        if ((field & 128) != 0) {
            size = InternalUtils.addBoolSize(8, size);
        }
        if ((field & 256) != 0) {
            size = InternalUtils.addBoolSize(9, size);
        }
        if ((field & 512) != 0) {
            size = InternalUtils.addBoolSize(10, size);
        }
        if ((field & 1024) != 0) {
            size = InternalUtils.addBoolSize(11, size);
        }
        if ((field & 2048) != 0) {
            size += ProtoWriter.computeInt32Size(12, this.networkType);
        }
        if ((field & 4096) != 0) {
            size += ProtoWriter.computeInt32Size(13, this.cameraFacing);
        }
        // Field 14 is the first int64; from here on 64-bit values are sized with computeInt64Size.
        if ((field & 8192) != 0) {
            size += ProtoWriter.computeInt64Size(14, this.sessionId);
        }
        if ((field & 16384) != 0) {
            size += ProtoWriter.computeInt32Size(15, this.lensCount);
        }
        if ((field & 32768) != 0) {
            size += ProtoWriter.computeInt32Size(16, this.lensIndex);
        }
        // Field 17 (isTorchEnabled) is bit 65536, that is 1 << 16; the field-to-bit pairing
        // continues unchanged past 16 fields.
        if ((field & 65536) != 0) {
            size = InternalUtils.addBoolSize(17, size);
        }
        if ((field & 131072) != 0) {
            size = InternalUtils.addBoolSize(18, size);
        }
        if ((field & 262144) != 0) {
            size += ProtoWriter.computeInt32Size(19, this.exposureMode);
        }
        if ((field & 524288) != 0) {
            size += ProtoWriter.computeInt32Size(20, this.focusMode);
        }
        if ((field & 1048576) != 0) {
            size += ProtoWriter.computeInt32Size(21, this.whiteBalanceMode);
        }
        if ((field & 2097152) != 0) {
            size += ProtoWriter.computeInt64Size(22, this.timestampMillis);
        }
        if ((field & 4194304) != 0) {
            size += ProtoWriter.computeInt32Size(23, this.maxRetries);
        }
        if ((field & 8388608) != 0) {
            size += ProtoWriter.computeInt32Size(24, this.batchSize);
        }
        if ((field & 16777216) != 0) {
            size += ProtoWriter.computeInt64Size(25, this.startTimeMillis);
        }
        // wasRecorded (field 26) is the only boolean among fields 22 to 32; the rest of that range
        // are int32 or int64.
        if ((field & 33554432) != 0) {
            size = InternalUtils.addBoolSize(26, size);
        }
        if ((field & 67108864) != 0) {
            size += ProtoWriter.computeInt32Size(27, this.codecType);
        }
        if ((field & 134217728) != 0) {
            size += ProtoWriter.computeInt64Size(28, this.frameCount);
        }
        if ((field & 268435456) != 0) {
            size += ProtoWriter.computeInt64Size(29, this.durationMillis);
        }
        if ((field & 536870912) != 0) {
            size += ProtoWriter.computeInt64Size(30, this.bytesSent);
        }
        if ((field & 1073741824) != 0) {
            size += ProtoWriter.computeInt64Size(31, this.bytesReceived);
        }
        // Integer.MIN_VALUE is the sign bit and the 32nd, last bit of bitField0_, so field 32
        // needs this constant rather than a positive literal.
        if ((field & Integer.MIN_VALUE) != 0) {
            size += ProtoWriter.computeInt64Size(32, this.totalBytes);
        }

        // Fields 33 to 47 use a second mask because one int holds only 32 presence bits.
        int field2 = this.bitField1_;
        if ((field2 & 1) != 0) {
            size += ProtoWriter.computeInt32Size(33, this.width);
        }
        if ((field2 & 2) != 0) {
            size += ProtoWriter.computeInt32Size(34, this.height);
        }
        if ((field2 & 4) != 0) {
            size += ProtoWriter.computeInt32Size(35, this.bitrate);
        }
        if ((field2 & 8) != 0) {
            size += ProtoWriter.computeInt32Size(36, this.frameRate);
        }
        if ((field2 & 16) != 0) {
            size += ProtoWriter.computeInt64Size(37, this.firstFrameTimeNanos);
        }
        if ((field2 & 32) != 0) {
            size += ProtoWriter.computeInt64Size(38, this.lastFrameTimeNanos);
        }
        if ((field2 & 64) != 0) {
            size += ProtoWriter.computeInt64Size(39, this.sampleCount);
        }
        if ((field2 & 128) != 0) {
            size += ProtoWriter.computeInt64Size(40, this.frameIntervalNanos);
        }
        if ((field2 & 256) != 0) {
            size += ProtoWriter.computeInt64Size(41, this.jitterNanos);
        }
        if ((field2 & 512) != 0) {
            size += ProtoWriter.computeInt64Size(42, this.queueDelayNanos);
        }
        if ((field2 & 1024) != 0) {
            size += ProtoWriter.computeInt64Size(43, this.cpuTimeNanos);
        }
        if ((field2 & 2048) != 0) {
            size += ProtoWriter.computeInt64Size(44, this.memoryBytes);
        }
        if ((field2 & 4096) != 0) {
            size += ProtoWriter.computeInt32Size(45, this.orientation);
        }
        // isMuted and isFlashOn, fields 46 and 47, are the last known fields and the only booleans
        // in the second mask.
        if ((field2 & 8192) != 0) {
            size = InternalUtils.addBoolSize(46, size);
        }
        if ((field2 & 16384) != 0) {
            size = InternalUtils.addBoolSize(47, size);
        }

        // Nothing here caches the total; it is recomputed on every call from the current masks and
        // values.
        return size;
    }

    /**
     * Reads tag after tag, stores each recognised field into this instance and sets its bit.
     * Existing values are overwritten and bits are never cleared, so merging two inputs gives the
     * union of their fields, with the later value winning. It returns at a zero tag or when an
     * unrecognised tag is not handled.
     */
    @Override
    public final Effect mergeFrom(CodedInput input) throws InvalidMessageException {
        while (true) {
            // Each tag is field number << 3 | wire type, and every known field here uses wire type
            // 0 (varint): tag 8 is field 1, 128 is field 16 and 376 is field 47.
            int tag = input.readTag();
            switch (tag) {
                // No valid field has number 0, so a zero tag ends the loop and returns this
                // instance.
                case 0:
                    return this;
                case 8:
                    // The presence bit is set even when the value read is false, so an explicit
                    // false is written back out later.
                    this.isForeground = input.readBool();
                    this.bitField0_ |= 1;
                    break;
                case 16:
                    this.isBackground = input.readBool();
                    this.bitField0_ |= 2;
                    break;
                case 24:
                    this.isCharging = input.readBool();
                    this.bitField0_ |= 4;
                    break;
                case 32:
                    this.isLowPower = input.readBool();
                    this.bitField0_ |= 8;
                    break;
                case 40:
                    this.batteryLevel = input.readInt32();
                    this.bitField0_ |= 16;
                    break;
                case 48:
                    this.thermalState = input.readInt32();
                    this.bitField0_ |= 32;
                    break;
                case 56:
                    this.isWifi = input.readBool();
                    this.bitField0_ |= 64;
                    break;
                case 64:
                    this.isCellular = input.readBool();
                    this.bitField0_ |= 128;
                    break;
                case 72:
                    this.isRoaming = input.readBool();
                    this.bitField0_ |= 256;
                    break;
                case 80:
                    this.isDebug = input.readBool();
                    this.bitField0_ |= 512;
                    break;
                case 88:
                    this.isSimulated = input.readBool();
                    this.bitField0_ |= 1024;
                    break;
                case 96:
                    // Values outside 0 to 4 are dropped. networkType keeps its previous value and
                    // bit 2048 is not set, so this input leaves no trace in writeTo.
                    int networkType = input.readInt32();
                    if (networkType == 0 || networkType == 1 || networkType == 2 || networkType == 3 || networkType == 4) {
                        this.networkType = networkType;
                        this.bitField0_ |= 2048;
                    }
                    break;
                case 104:
                    // Unlike networkType, cameraFacing is stored for any int it reads.
                    this.cameraFacing = input.readInt32();
                    this.bitField0_ |= 4096;
                    break;
                case 112:
                    this.sessionId = input.readInt64();
                    this.bitField0_ |= 8192;
                    break;
                case 120:
                    this.lensCount = input.readInt32();
                    this.bitField0_ |= 16384;
                    break;
                case 128:
                    this.lensIndex = input.readInt32();
                    this.bitField0_ |= 32768;
                    break;
                case 136:
                    this.isTorchEnabled = input.readBool();
                    this.bitField0_ |= 65536;
                    break;
                case 144:
                    this.isHdr = input.readBool();
                    this.bitField0_ |= 131072;
                    break;
                case 152:
                    this.exposureMode = input.readInt32();
                    this.bitField0_ |= 262144;
                    break;
                case 160:
                    this.focusMode = input.readInt32();
                    this.bitField0_ |= 524288;
                    break;
                case 168:
                    this.whiteBalanceMode = input.readInt32();
                    this.bitField0_ |= 1048576;
                    break;
                case 176:
                    this.timestampMillis = input.readInt64();
                    this.bitField0_ |= 2097152;
                    break;
                case 184:
                    this.maxRetries = input.readInt32();
                    this.bitField0_ |= 4194304;
                    break;
                case 192:
                    this.batchSize = input.readInt32();
                    this.bitField0_ |= 8388608;
                    break;
                case 200:
                    this.startTimeMillis = input.readInt64();
                    this.bitField0_ |= 16777216;
                    break;
                case 208:
                    this.wasRecorded = input.readBool();
                    this.bitField0_ |= 33554432;
                    break;
                case 216:
                    this.codecType = input.readInt32();
                    this.bitField0_ |= 67108864;
                    break;
                case 224:
                    this.frameCount = input.readInt64();
                    this.bitField0_ |= 134217728;
                    break;
                case 232:
                    this.durationMillis = input.readInt64();
                    this.bitField0_ |= 268435456;
                    break;
                case 240:
                    this.bytesSent = input.readInt64();
                    this.bitField0_ |= 536870912;
                    break;
                case 248:
                    this.bytesReceived = input.readInt64();
                    this.bitField0_ |= 1073741824;
                    break;
                // Field 32's bit is the sign bit of bitField0_, hence Integer.MIN_VALUE.
                case 256:
                    this.totalBytes = input.readInt64();
                    this.bitField0_ |= Integer.MIN_VALUE;
                    break;
                // From field 33 on, presence moves to bitField1_ and starts again at bit 1.
                case 264:
                    this.width = input.readInt32();
                    this.bitField1_ |= 1;
                    break;
                case 272:
                    this.height = input.readInt32();
                    this.bitField1_ |= 2;
                    break;
                case 280:
                    this.bitrate = input.readInt32();
                    this.bitField1_ |= 4;
                    break;
                case 288:
                    this.frameRate = input.readInt32();
                    this.bitField1_ |= 8;
                    break;
                case 296:
                    this.firstFrameTimeNanos = input.readInt64();
                    this.bitField1_ |= 16;
                    break;
                case 304:
                    this.lastFrameTimeNanos = input.readInt64();
                    this.bitField1_ |= 32;
                    break;
                case 312:
                    this.sampleCount = input.readInt64();
                    this.bitField1_ |= 64;
                    break;
                case 320:
                    this.frameIntervalNanos = input.readInt64();
                    this.bitField1_ |= 128;
                    break;
                case 328:
                    this.jitterNanos = input.readInt64();
                    this.bitField1_ |= 256;
                    break;
                case 336:
                    this.queueDelayNanos = input.readInt64();
                    this.bitField1_ |= 512;
                    break;
                case 344:
                    this.cpuTimeNanos = input.readInt64();
                    this.bitField1_ |= 1024;
                    break;
                case 352:
                    this.memoryBytes = input.readInt64();
                    this.bitField1_ |= 2048;
                    break;
                case 360:
                    this.orientation = input.readInt32();
                    this.bitField1_ |= 4096;
                    break;
                // Tags 368 and 376 are 46 << 3 and 47 << 3, the highest field numbers this message
                // knows.
                case 368:
                    this.isMuted = input.readBool();
                    this.bitField1_ |= 8192;
                    break;
                case 376:
                    this.isFlashOn = input.readBool();
                    this.bitField1_ |= 16384;
                    break;
                // Unknown tags go to parseUnknownField, including a known field number sent with
                // another wire type (field 1 with wire type 2 is tag 10). If that call returns
                // false, the merge stops and returns this with whatever was read so far.
                default:
                    if (parseUnknownField(input, tag)) break;
                    return this;
            }
        }
    }

    /**
     * Emits each set field in ascending field number, testing the same bits as getSerializedSize,
     * then lets the superclass write last. A field holding false or zero is still written because
     * only its bit is tested.
     */
    @Override
    public final void writeTo(ProtoWriter output) {
        int field = this.bitField0_;
        if ((field & 1) != 0) {
            output.writeBool(1, this.isForeground);
        }
        if ((field & 2) != 0) {
            output.writeBool(2, this.isBackground);
        }
        if ((field & 4) != 0) {
            output.writeBool(3, this.isCharging);
        }
        if ((field & 8) != 0) {
            output.writeBool(4, this.isLowPower);
        }
        if ((field & 16) != 0) {
            // Int32 fields are written as a tag with wire type 0 followed by the bare varint,
            // matching what readInt32 consumes in mergeFrom.
            int v = this.batteryLevel;
            output.writeTag(5, 0);
            output.writeInt32NoTag(v);
        }
        if ((field & 32) != 0) {
            int v = this.thermalState;
            output.writeTag(6, 0);
            output.writeInt32NoTag(v);
        }
        if ((field & 64) != 0) {
            output.writeBool(7, this.isWifi);
        }
        if ((field & 128) != 0) {
            output.writeBool(8, this.isCellular);
        }
        if ((field & 256) != 0) {
            output.writeBool(9, this.isRoaming);
        }
        if ((field & 512) != 0) {
            output.writeBool(10, this.isDebug);
        }
        if ((field & 1024) != 0) {
            output.writeBool(11, this.isSimulated);
        }
        if ((field & 2048) != 0) {
            int v = this.networkType;
            output.writeTag(12, 0);
            output.writeInt32NoTag(v);
        }
        if ((field & 4096) != 0) {
            int v = this.cameraFacing;
            output.writeTag(13, 0);
            output.writeInt32NoTag(v);
        }
        // Int64 fields use writeInt64, which takes the field number and writes the tag itself.
        if ((field & 8192) != 0) {
            output.writeInt64(14, this.sessionId);
        }
        if ((field & 16384) != 0) {
            int v = this.lensCount;
            output.writeTag(15, 0);
            output.writeInt32NoTag(v);
        }
        if ((field & 32768) != 0) {
            int v = this.lensIndex;
            output.writeTag(16, 0);
            output.writeInt32NoTag(v);
        }
        if ((field & 65536) != 0) {
            output.writeBool(17, this.isTorchEnabled);
        }
        if ((field & 131072) != 0) {
            output.writeBool(18, this.isHdr);
        }
        if ((field & 262144) != 0) {
            int v = this.exposureMode;
            output.writeTag(19, 0);
            output.writeInt32NoTag(v);
        }
        if ((field & 524288) != 0) {
            int v = this.focusMode;
            output.writeTag(20, 0);
            output.writeInt32NoTag(v);
        }
        if ((field & 1048576) != 0) {
            int v = this.whiteBalanceMode;
            output.writeTag(21, 0);
            output.writeInt32NoTag(v);
        }
        if ((field & 2097152) != 0) {
            output.writeInt64(22, this.timestampMillis);
        }
        if ((field & 4194304) != 0) {
            int v = this.maxRetries;
            output.writeTag(23, 0);
            output.writeInt32NoTag(v);
        }
        if ((field & 8388608) != 0) {
            int v = this.batchSize;
            output.writeTag(24, 0);
            output.writeInt32NoTag(v);
        }
        if ((field & 16777216) != 0) {
            output.writeInt64(25, this.startTimeMillis);
        }
        if ((field & 33554432) != 0) {
            output.writeBool(26, this.wasRecorded);
        }
        if ((field & 67108864) != 0) {
            int v = this.codecType;
            output.writeTag(27, 0);
            output.writeInt32NoTag(v);
        }
        if ((field & 134217728) != 0) {
            output.writeInt64(28, this.frameCount);
        }
        if ((field & 268435456) != 0) {
            output.writeInt64(29, this.durationMillis);
        }
        if ((field & 536870912) != 0) {
            output.writeInt64(30, this.bytesSent);
        }
        if ((field & 1073741824) != 0) {
            output.writeInt64(31, this.bytesReceived);
        }
        // Same sign-bit test as in getSerializedSize, for field 32.
        if ((field & Integer.MIN_VALUE) != 0) {
            output.writeInt64(32, this.totalBytes);
        }

        // The local now holds the second mask, so the tests below refer to fields 33 to 47.
        field = this.bitField1_;
        if ((field & 1) != 0) {
            int v = this.width;
            output.writeTag(33, 0);
            output.writeInt32NoTag(v);
        }
        if ((field & 2) != 0) {
            int v = this.height;
            output.writeTag(34, 0);
            output.writeInt32NoTag(v);
        }
        if ((field & 4) != 0) {
            int v = this.bitrate;
            output.writeTag(35, 0);
            output.writeInt32NoTag(v);
        }
        if ((field & 8) != 0) {
            int v = this.frameRate;
            output.writeTag(36, 0);
            output.writeInt32NoTag(v);
        }
        if ((field & 16) != 0) {
            output.writeInt64(37, this.firstFrameTimeNanos);
        }
        if ((field & 32) != 0) {
            output.writeInt64(38, this.lastFrameTimeNanos);
        }
        if ((field & 64) != 0) {
            output.writeInt64(39, this.sampleCount);
        }
        if ((field & 128) != 0) {
            output.writeInt64(40, this.frameIntervalNanos);
        }
        if ((field & 256) != 0) {
            output.writeInt64(41, this.jitterNanos);
        }
        if ((field & 512) != 0) {
            output.writeInt64(42, this.queueDelayNanos);
        }
        if ((field & 1024) != 0) {
            output.writeInt64(43, this.cpuTimeNanos);
        }
        if ((field & 2048) != 0) {
            output.writeInt64(44, this.memoryBytes);
        }
        if ((field & 4096) != 0) {
            int v = this.orientation;
            output.writeTag(45, 0);
            output.writeInt32NoTag(v);
        }
        // The last two booleans close the known fields before the superclass output.
        if ((field & 8192) != 0) {
            output.writeBool(46, this.isMuted);
        }
        if ((field & 16384) != 0) {
            output.writeBool(47, this.isFlashOn);
        }

        // The superclass output comes after all known fields, while getSerializedSize counts it
        // first; the order does not change the total.
        super.writeTo(output);
    }
}
