/*
 * Holds an immutable record of a text change: the text, start and end positions and two flags,
 * with equality, hashing and toString over all five fields. FunctionTable's map copies these
 * fields into a TextChangeUpdate.
 */
package com.belrorix.camerakit.internal;

import io.sentry.n3;

public final class TextChangedEvent extends Value {

  public final String text;
  public final int start;
  public final int end;
  public final boolean done;
  public final boolean shouldNotify;

  public TextChangedEvent(String text, int start, int end, boolean done, boolean shouldNotify) {
    super();
    // text must be non-null, because hashCode calls text.hashCode() without a check.
    Preconditions.checkNotNullValue(text, "text");
    this.text = text;
    this.start = start;
    this.end = end;
    this.done = done;
    this.shouldNotify = shouldNotify;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof TextChangedEvent) {
        TextChangedEvent other = (TextChangedEvent) obj;
        return Preconditions.areEqual(this.text, other.text)
            && this.start == other.start
            && this.end == other.end
            && this.done == other.done
            && this.shouldNotify == other.shouldNotify;
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Uses a 31-multiplier hash over the fields in declaration order, with booleans counting as 1
    // or 0, so equal events as defined by equals hash alike.
    return (((((((this.text.hashCode() * 31) + this.start) * 31) + this.end) * 31)
                + (this.done ? 1 : 0))
            * 31)
        + (this.shouldNotify ? 1 : 0);
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder("TextChanged(text=");
    builder.append(this.text);
    builder.append(", start=");
    builder.append(this.start);
    builder.append(", end=");
    builder.append(this.end);
    builder.append(", done=");
    builder.append(this.done);
    builder.append(", shouldNotify=");
    return n3.H(builder, this.shouldNotify, ')');
  }
}
