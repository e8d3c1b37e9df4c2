/*
 * Maps between playback times and data positions using a 100-entry table whose values lie on a 0
 * to 256 scale. frameAt turns a time into a data position and shift turns a data position back
 * into a time. Both interpolate linearly between neighbouring table entries using startTimeUs,
 * dataSize, durationUs and mode. setMode rewrites those fields for each mode, and the AudioTrack
 * constructor starts through it.
 */
package com.belrorix.camerakit.internal;

import android.media.AudioTrack;

/**
 * A {@link TimeSource} that maps between times and data positions through a seek table.
 */
public final class SeekTableSeekMap implements TimeSource {

    /**
     * The last index, 99, interpolates towards 256 as the end of the table.
     */
    private static final int SEEK_TABLE_SIZE = 100;

    // Holds the long[] seek table, or the timestamp poller when built from an AudioTrack.
    public final Object seekTable;
    public long durationUs;
    public long dataSize;

    public int mode;
    public long startTimeUs;
    public long endPositionUs;

    /**
     * With a known size the end is startTimeUs + dataSize, so a start of 1000 with a size of 5000
     * gives 6000; a size of -1 leaves the end at -1.
     */
    public SeekTableSeekMap(long startTimeUs, int mode,
        long durationUs, long dataSize, long[] seekTable) {
        this.startTimeUs = startTimeUs;
        this.mode = mode;
        this.durationUs = durationUs;
        this.seekTable = seekTable;
        this.dataSize = dataSize;

        if (dataSize != -1) {
            endPositionUs = startTimeUs + dataSize;
        } else {
            endPositionUs = -1;
        }
    }

    /**
     * On SDK 19 and later this stores a poller and enters mode 0 through resetSeekTable. Earlier
     * versions get no table and mode 3, which sets durationUs to 10,000,000.
     */
    public SeekTableSeekMap(AudioTrack audioTrack) {
        if (Util.SDK_INT >= 19) {
            this.seekTable = new AudioTimestampPoller(audioTrack);
            resetSeekTable();
        } else {
            this.seekTable = null;
            setMode(3);
        }
    }

    @Override
    public boolean isLive() {
        return seekTable != null;
    }

    @Override
    public long getPosition() {
        return endPositionUs;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    public void resetSeekTable() {
        if (seekTable != null) {
            setMode(0);
        }
    }

    /**
     * Any mode outside 0 to 4 throws IllegalStateException. Mode 0 clears dataSize, sets the end
     * to -1 and takes the current System.nanoTime in microseconds as the start.
     */
    public void setMode(int mode) {
        this.mode = mode;
        switch (mode) {
            case 0:
                dataSize = 0;
                endPositionUs = -1;
                startTimeUs = System.nanoTime() / 1000;
                durationUs = 10000;
                break;
            case 1:
                durationUs = 10000;
                break;
            case 2:
            case 3:
                durationUs = 10000000;
                break;
            case 4:
                durationUs = 500000;
                break;
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public BinaryPair frameAt(long timeUs) {
        long remainingDurationUs = durationUs;
        int mode = this.mode;
        long startTimeUs = this.startTimeUs;
        long dataSize = this.dataSize;

        if (!isLive()) {
            // Without a seek table every time maps to the start position.
            SeekPoint startPoint = new SeekPoint(0, startTimeUs + mode);
            return new BinaryPair(startPoint, startPoint);
        }
        // Clamps the time into 0 to durationUs and turns it into a percentage. Example: with
        // durationUs 10,000,000 a time of 2,550,000 gives 25.5, so index 25. If table[25] is 60
        // and table[26] is 70, the value is 65, and with a dataSize of 25,600 the offset is
        // round(65/256*25600) = 6500.
        timeUs = Math.max(0, Math.min(timeUs, remainingDurationUs));
        double position = (timeUs * 100d) / remainingDurationUs;
        double percent = 0;
        if (!(position <= 0)) {
            if (position >= 100) {
                percent = 256;
            } else {
                int index = (int) position;
                long[] seekTable = (long[]) this.seekTable;
                if (seekTable == null) {
                    throw new IllegalStateException();
                }
                double leftPosition = seekTable[index];
                double rightPosition = (index == 99 ? 256 : seekTable[index + 1]);
                percent = leftPosition + (position - index) * (rightPosition - leftPosition);
            }
        }
        // The offset is held between mode and dataSize - 1 and then moved by startTimeUs.
        long dataPosition = Math.max(mode, Math.min(Math.round(percent / 256 * dataSize),
            dataSize - 1)) + startTimeUs;
        SeekPoint seekPoint = new SeekPoint(timeUs, dataPosition);
        return new BinaryPair(seekPoint, seekPoint);
    }

    @Override
    public long shift(long timeUs) {
        long offsetUs = timeUs - startTimeUs;

        // Offsets at or below mode map to time 0.
        if (!isLive() || offsetUs <= mode) {
            return 0;
        }
        long[] seekTable = (long[]) this.seekTable;
        if (seekTable == null) {
            throw new IllegalStateException();
        }
        // Reverses frameAt by scaling the offset to the 0 to 256 range, locating a table segment,
        // and interpolating time inside it. Example: segment 25 spans 2,500,000 to 2,600,000 µs
        // with values 60 and 70, so 65 gives 2,550,000.
        double percent = (offsetUs * 256.0) / dataSize;
        int seekPoint = Util.binarySearch(seekTable, (long) percent, true);
        long startPoint = (durationUs * seekPoint) / 100;
        long startPosition = seekTable[seekPoint];
        long endPoint = (durationUs * (seekPoint + 1)) / 100;
        long endPosition;
        if (seekPoint == SEEK_TABLE_SIZE - 1) {
            endPosition = 256;
        } else {
            endPosition = seekTable[seekPoint + 1];
        }
        // Equal segment ends give a fraction of 0, which avoids dividing by zero.
        return startPoint + Math.round(((endPoint - startPoint)
            * ((endPosition == startPosition) ? 0.0 : ((percent - startPosition)
            / (endPosition - startPosition)))));
    }
}
