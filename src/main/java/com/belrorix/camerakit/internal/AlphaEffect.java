/*
 * Holds a message type whose parsing keeps no fields: mergeFrom reads each tag and passes it to
 * parseUnknownField, for any type value, and returns the same instance. The type value only
 * selects a switch branch.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.internal.InvalidMessageException;

public final class AlphaEffect extends Effect {

  /**
   * Every switch branch in mergeFrom, including default, runs the same loop, so this value does
   * not change how input is parsed.
   */
  public final int type;

  public AlphaEffect(final int type, boolean plain) {
    super();
    this.type = type;
  }

  // Reads tags and skips their fields until the input ends.
  @Override
  public final Effect mergeFrom(CodedInput input) throws InvalidMessageException {
    switch (this.type) {
      case 0: {
        int tag;
        do {
          // A tag of 0 ends the loop, as does parseUnknownField returning false, which stops the
          // merge before the input is exhausted.
          tag = input.readTag();
        } while (tag != 0 && this.parseUnknownField(input, tag));
        return this;
      }
      case 1: {
        int tag;
        do {
          tag = input.readTag();
        } while (tag != 0 && this.parseUnknownField(input, tag));
        return this;
      }
      case 2: {
        int tag;
        do {
          tag = input.readTag();
        } while (tag != 0 && this.parseUnknownField(input, tag));
        return this;
      }
      case 3: {
        int tag;
        do {
          tag = input.readTag();
        } while (tag != 0 && this.parseUnknownField(input, tag));
        return this;
      }
      case 4: {
        int tag;
        do {
          tag = input.readTag();
        } while (tag != 0 && this.parseUnknownField(input, tag));
        return this;
      }
      default: {
        int tag;
        do {
          tag = input.readTag();
        } while (tag != 0 && this.parseUnknownField(input, tag));
        return this;
      }
    }
  }

  /**
   * Also clears unknownFields and sets memoizedSize to -1, the protobuf-lite marker for a
   * serialized size not yet computed.
   */
  public AlphaEffect(final int type) {
    super();
    this.type = type;
    this.unknownFields = null;
    this.memoizedSize = -1;
  }

}
