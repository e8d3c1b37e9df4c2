/*
 * Immutable analytics record of one lens interaction: lens id, interaction name and value, session
 * and sequence counts, an int camera-type code and a timestamp returned by getTimeMillis. Equality
 * compares all seven fields and hashCode mixes the same seven, so equal records always hash alike.
 * toString renders the camera code as its enum-style name.
 */
package com.belrorix.camerakit.internal;

import app.viewmodels.LayoutUtilsKt;

public final class LensAnalytics extends BusinessMetric {

  public final String lensId;

  public final String interactionName;

  public final String interactionValue;

  public final int sessionTotalCount;

  public final int actionSequenceCount;

  public final int cameraType;

  public final long timestamp;

  public LensAnalytics(
      String lensId,
      String interactionName,
      String interactionValue,
      int sessionTotalCount,
      int actionSequenceCount,
      int cameraType,
      long timestamp) {
    va2.G(lensId, "lensId");
    va2.G(interactionName, "interactionName");
    va2.G(interactionValue, "interactionValue");
    qq1.m(cameraType, "cameraType");
    this.lensId = lensId;
    this.interactionName = interactionName;
    this.interactionValue = interactionValue;
    this.sessionTotalCount = sessionTotalCount;
    this.actionSequenceCount = actionSequenceCount;
    this.cameraType = cameraType;
    this.timestamp = timestamp;
  }

  @Override
  public final long getTimeMillis() {
    return this.timestamp;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof LensAnalytics)
        || !va2.v(this.lensId, ((LensAnalytics) o).lensId)
        || !va2.v(this.interactionName, ((LensAnalytics) o).interactionName)
        || !va2.v(this.interactionValue, ((LensAnalytics) o).interactionValue)
        || this.sessionTotalCount != ((LensAnalytics) o).sessionTotalCount
        || this.actionSequenceCount != ((LensAnalytics) o).actionSequenceCount
        || this.cameraType != ((LensAnalytics) o).cameraType
        || this.timestamp != ((LensAnalytics) o).timestamp) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // lensId's hash times 31 is chained through combineHash with the two strings, then the counts
    // and cameraType are folded in with further factors of 31. The timestamp is added after
    // folding it to 32 bits by XORing its high and low halves, as Long.hashCode does: 0x100000002
    // folds to 0x100000003, which casts to 3.
    return LayoutUtilsKt.hashIntPair(this.cameraType,
            (this.actionSequenceCount + (this.sessionTotalCount + ErrorReporter2.combineHash(ErrorReporter2.combineHash(this.lensId.hashCode() * 31, this.interactionName), this.interactionValue)) * 31) * 31, 31) +
            ((int) (this.timestamp ^ (this.timestamp >>> 32)));
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("LensAnalytics(lensId=");
    sb.append(this.lensId);
    sb.append(", interactionName=");
    sb.append(this.interactionName);
    sb.append(", interactionValue=");
    sb.append(this.interactionValue);
    sb.append(", sessionTotalCount=");
    sb.append(this.sessionTotalCount);
    sb.append(", actionSequenceCount=");
    sb.append(this.actionSequenceCount);
    sb.append(", cameraType=");
    int i = this.cameraType;
    // Codes 1 to 4 map to UNKNOWN, FRONT, BACK and UNRECOGNIZED, so cameraType 3 prints
    // CAMERA_KIT_CAMERA_TYPE_BACK; any other value, 0 included, prints the text null.
    sb.append(i != 1
            ? i != 2 ? i != 3 ? i != 4 ? "null" : "UNRECOGNIZED" : "CAMERA_KIT_CAMERA_TYPE_BACK" : "CAMERA_KIT_CAMERA_TYPE_FRONT" : "CAMERA_KIT_CAMERA_TYPE_UNKNOWN");
    sb.append(", timestamp=");
    return LayoutUtilsKt.appendLongAndChar(sb, this.timestamp, ')');
  }
}
