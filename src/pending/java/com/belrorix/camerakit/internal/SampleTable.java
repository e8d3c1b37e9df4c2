/*
 * Holds a sample size, a sample count and a data object, built four ways: an empty table, a parse
 * of the moov buffer checked against the track format, a string with two ints, or a length plus a
 * three-bit count. When sampleSize is -1, getFixedSampleSize takes each size from the data object
 * instead of the stored value.
 */
package com.belrorix.camerakit.internal;

import android.util.Log;

import java.util.ArrayList;

public final class SampleTable implements SampleSource {

  public static final TaggedDelegate asteriskPattern;

  public static final TaggedDelegate colonPattern;

  public final Object data;

  public int sampleSize;

  public int sampleCount;

  static {
    CharacterMatcher colonCharacterMatcher = new CharacterMatcher(':');
    colonPattern = new TaggedDelegate(new SwitchingAdapter(colonCharacterMatcher, 14), 20);
    CharacterMatcher asteriskCharacterMatcher = new CharacterMatcher('*');
    asteriskPattern = new TaggedDelegate(new SwitchingAdapter(asteriskCharacterMatcher, 14), 20);
  }

  /**
   * typeIndex 1 and 2 both build an empty 256-slot array; any other value builds an empty
   * ArrayList and leaves sampleCount at its default 0.
   */
  public SampleTable(int typeIndex) {
    switch (typeIndex) {
      case 1:
        this.data = new SampleTable[256];
        this.sampleSize = 0;
        this.sampleCount = 0;
        break;
      case 2:
        this.data = new SampleTable[256];
        this.sampleSize = 0;
        this.sampleCount = 0;
        break;
      default:
        this.data = new ArrayList();
        this.sampleSize = 0;
        break;
    }
  }

  @Override
  public int getFixedSampleSize() {
    int sampleSize = this.sampleSize;
    // -1 means each sample's size is read from the data
    return sampleSize == -1 ? ((nv0) this.data).t() : sampleSize;
  }

  @Override
  public int getSampleCount() {
    return this.sampleCount;
  }

  @Override
  public int getSampleSize() {
    return this.sampleSize;
  }

  public SampleTable(PyHolder moov, TrackFormat stsdBoxInfo) {
    this.data = moov.buffer;
    nv0 extractorInput = (nv0) this.data;
    extractorInput.m(12);
    int NextNr = extractorInput.t();
    // For raw PCM the read size must be a non-zero multiple of the frame size from encoding and
    // channel count; otherwise it is logged and replaced, so 6 with frame size 4 becomes 4.
    if ("audio/raw".equals(stsdBoxInfo.containerMimeType)) {
      int pcmFrameSize = Build2.getPcmFrameSize(stsdBoxInfo.pcmEncoding, stsdBoxInfo.channelCount);
      if (NextNr == 0 || NextNr % pcmFrameSize != 0) {
        Log.w("AtomParsers", "Audio sample size mismatch. stsd sample size: " + pcmFrameSize + ", stsz sample size: " + NextNr);
        NextNr = pcmFrameSize;
      }
    }
    // Zero becomes the -1 sentinel that getFixedSampleSize checks.
    this.sampleSize = NextNr == 0 ? -1 : NextNr;
    this.sampleCount = ((nv0) this.data).t();
  }

  public SampleTable(String samplingStrategyPy, int start, int length) {
    this.sampleSize = start;
    this.sampleCount = length;
    this.data = samplingStrategyPy;
  }

  public SampleTable(int length, int encoding, int typeIndex) {
    // typeIndex 2 and every other value take identical steps, so the result never depends on it.
    switch (typeIndex) {
      case 2:
        this.data = null;
        this.sampleSize = length;
        // the low three bits hold the count, where 0 stands for 8
        encoding &= 7;
        // Encoding 13 keeps 5; encoding 16 keeps 0 and so becomes 8.
        this.sampleCount = encoding != 0 ? encoding : 8;
        break;
      default:
        this.data = null;
        this.sampleSize = length;
        encoding &= 7;
        this.sampleCount = encoding != 0 ? encoding : 8;
        break;
    }
  }
}
